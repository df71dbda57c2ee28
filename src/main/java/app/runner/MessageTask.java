/*
 * Either shows a notice or broadcasts a text over websockets, depending on the mode. Modes 0 and 1
 * both show the same formatted notice with the message as its argument. Any other mode sends the
 * message to every open socket of the current SocketServer and removes closed sockets from the
 * server's list as it goes.
 */
package app.runner;

import com.qianxsj.android.tw.R;

import app.notice.Notifier;
import app.server.ServerManager;
import app.server.SocketServer;

import fi.iki.elonen.NanoWSD;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageTask implements Runnable {

    public final String message;
    public final int mode;

    public MessageTask(String message, int mode) {
        this.mode = mode;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The message is passed as the format argument of the string resource.
                Notifier.show(ResUtil.getString(R.string.remove_ads_num, message));
                break;
            case 1:
                Notifier.show(ResUtil.getString(R.string.remove_ads_num, message));
                break;
            default:
                // When no server is running, nothing is sent.
                SocketServer server = ServerManager.instance.server;
                if (server != null) {
                    ArrayList sockets = server.sockets;
                    try {
                        // Removing sockets through the iterator keeps the loop valid, which
                        // removing from the list directly would not.
                        Iterator<NanoWSD.WebSocket> iterator = ((ArrayList<NanoWSD.WebSocket>) sockets).iterator();
                        while (iterator.hasNext()) {
                            NanoWSD.WebSocket socket = iterator.next();
                            if (socket.isOpen()) {
                                // A failed send is printed, and the later sockets still get the
                                // message.
                                try {
                                    socket.send(message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // drop closed sockets without breaking the iteration
                                iterator.remove();
                            }
                        }
                    } catch (Exception e) {
                        // An exception from the iteration itself, for example a
                        // ConcurrentModificationException if the list changes meanwhile, ends the
                        // broadcast for the remaining sockets and is only printed.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
