package app.server;

import java.io.IOException;
import java.util.ArrayList;

import fi.iki.elonen.NanoWSD;

public class SocketServer extends NanoWSD {

    public final ArrayList sockets = new ArrayList();

    public SocketServer(String host, int port) {
        super(host, port);
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new Client(handshake);
    }

    private class Client extends WebSocket {

        Client(IHTTPSession handshake) {
            super(handshake);
        }

        private void leave() {
            synchronized (sockets) {
                sockets.remove(this);
            }
        }

        @Override
        protected void onOpen() {
            synchronized (sockets) {
                sockets.add(this);
            }
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            leave();
        }

        @Override
        protected void onException(IOException exception) {
            leave();
        }

        // Clients only listen: what they send and their pongs need no answer.
        @Override
        protected void onMessage(WebSocketFrame message) {
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }
    }
}
