/*
 * Empty type whose instances, such as STOP, are returned from a load failure callback.
 */
package loadresult;

public class LoadErrorDecision {
}
