/*
 * An HTTP and WebSocket server. Two paths answer with JSON, and other requests fall through to
 * NanoWSD. Each upgraded connection becomes a Client, which adds itself to sockets when opened and
 * removes itself on close or error.
 */
package app.server;

import android.os.Build;

import com.fongmi.android.tv.bean.Backup;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import fi.iki.elonen.NanoWSD;

public class SocketServer extends NanoWSD {

    /**
     * Shared by every Client; each access to it locks on the list itself.
     */
    public final ArrayList sockets = new ArrayList();

    public SocketServer(String host, int port) {
        super(host, port);
    }

    // Other devices of the network find this one (/device) and pull its backup (/backup).
    @Override
    protected Response serveHttp(IHTTPSession session) {
        // Matches the path exactly; the name is the device model from Build.MODEL.
        if (session.getUri().equals("/device")) return newFixedLengthResponse(Response.Status.OK, "application/json", new JSONObject(Map.of("name", Build.MODEL)).toString());
        // The backup body is built fresh on every request.
        if (session.getUri().equals("/backup")) return newFixedLengthResponse(Response.Status.OK, "application/json", Backup.create().toString());
        // Every other request is left to NanoWSD's own handling.
        return super.serveHttp(session);
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new Client(handshake);
    }

    private class Client extends WebSocket {

        Client(IHTTPSession handshake) {
            super(handshake);
        }

        /**
         * Called on both the close and the exception paths; removing a client that is not listed
         * does nothing.
         */
        private void leave() {
            synchronized (sockets) {
                sockets.remove(this);
            }
        }

        @Override
        protected void onOpen() {
            // Added on open rather than at handshake, so only opened sockets are listed.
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
