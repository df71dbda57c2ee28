package app.runner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.*;

import app.server.ServerManager;
import app.server.SocketServer;
import okhttp3.*;

@RunWith(RobolectricTestRunner.class)
public class MessageTaskTest {

    @Test
    public void adsRemovedNoticeShowsTheCount() {
        new MessageTask("3", 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已移除 3 条广告", ShadowToast.getTextOfLatestToast());
    }

    private static void await(SocketServer server, int count) throws InterruptedException {
        for (int i = 0; i < 500 && server.sockets.size() != count; i++) Thread.sleep(10);
        assertEquals(count, server.sockets.size());
    }

    @Test
    public void pushReachesOpenClientsAndDropsClosedOnes() throws Exception {
        new MessageTask("no server", 2).run();
        ServerManager.instance.start("127.0.0.1", 0);
        SocketServer server = ServerManager.instance.server;
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        Request request = new Request.Builder().url("ws://127.0.0.1:" + server.getListeningPort()).build();
        WebSocket client = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            public void onMessage(WebSocket socket, String text) { received.add(text); }
        });
        await(server, 1);
        new MessageTask("hello", 2).run();
        assertEquals("hello", received.poll(5, TimeUnit.SECONDS));
        Object closed = server.sockets.get(0);
        client.close(1000, null);
        await(server, 0);
        server.sockets.add(closed);
        new MessageTask("again", 2).run();
        assertTrue(server.sockets.isEmpty());
        ServerManager.instance.stop();
    }
}
