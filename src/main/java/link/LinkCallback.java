/*
 * Wraps each received message in an EventDispatchTask with this callback and a kind of 21 for a
 * Bridge owner or 22 otherwise, then posts it through App.
 */
package link;

import com.fongmi.android.tv.App;

import app.task.EventDispatchTask;
import bridge.Bridge;
import message.Message;

// Relays video-pipeline events to its owner, a Bridge or a RemoteHost, on the main thread.
public class LinkCallback {

    public final Object owner;

    public LinkCallback(Object owner) {
        this.owner = owner;
    }

    public void receive(Message message) {
        App.post(new EventDispatchTask(this, message, owner instanceof Bridge ? 21 : 22));
    }
}
