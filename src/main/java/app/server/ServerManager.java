/*
 * Keeps at most one running SocketServer, held by the shared instance.
 */
package app.server;

import java.io.IOException;

public final class ServerManager {

    public static final ServerManager instance = new ServerManager();
    public SocketServer server;

    // host null listens on every interface; timeout 0 keeps idle sockets open.
    public void start(String host, int port) throws IOException {
        // The old server is stopped first, so its port is released before binding again.
        stop();
        SocketServer socketServer = new SocketServer(host, port);
        socketServer.start(0, true);
        // Assigned only after start succeeds; if start throws, server stays null.
        server = socketServer;
    }

    public void stop() {
        if (server != null) server.stop();
        server = null;
    }
}
