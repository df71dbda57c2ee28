/*
 * Extends the base spider with its own single-thread executor. destroy hands a RunnableTask for
 * this spider to App.execute. release stops the executor with shutdownNow, which interrupts a
 * running task and drops queued ones.
 */
package com.fongmi.quickjs.crawler;

import com.fongmi.android.tv.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import runtime.RunnableTask;

public class Spider extends com.github.catvod.crawler.Spider {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void release(Spider spider) {
        spider.executor.shutdownNow();
    }

    @Override
    public void destroy() {
        App.execute(new RunnableTask(this, 28));
    }
}
