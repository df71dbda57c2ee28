/*
 * Holds one shared LoadErrorDecision constant, STOP, for failure callbacks to return.
 */
package loader;

import loadresult.LoadErrorDecision;

public final class LoadDecisions {

    public static final LoadErrorDecision STOP = new LoadErrorDecision();
}
