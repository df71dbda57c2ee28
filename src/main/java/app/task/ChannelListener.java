/*
 * Callbacks for a codec error and for a decoder release, each with its session.
 */
package app.task;

public interface ChannelListener {

    void onCodecError(Session at, Exception error);

    void onDecoderReleased(Session at, String name);
}
