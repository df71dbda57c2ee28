/*
 * Holds a current Message, which starts null, plus two Channel instances made once per state and
 * never replaced.
 */
package remote;

import app.task.Channel;
import message.Message;

// Player-side state: handler reaches the player listeners, channel the analytics listeners.
public class RemoteState {

    public Message message;
    public final Channel handler = new Channel();
    public final Channel channel = new Channel();
}
