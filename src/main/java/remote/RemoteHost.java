/*
 * Owns one RemoteState, created with the host and never replaced.
 */
package remote;

public class RemoteHost {

    public final RemoteState state = new RemoteState();
}
