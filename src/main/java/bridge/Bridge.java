/*
 * Holds a single public LinkCallback, null until it is assigned.
 */
package bridge;

import link.LinkCallback;

// Relays messages to the receiver's side.
public class Bridge {

    public LinkCallback receiver;
}
