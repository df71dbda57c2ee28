/*
 * A thread for one job; cancel only interrupts, so the job must check for it.
 */
package app.worker;

public class Worker extends Thread {

    public Worker(Runnable job) {
        super(job);
    }

    public void cancel() {
        interrupt();
    }
}
