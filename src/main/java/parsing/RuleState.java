/*
 * Holds a rule's result and a pending count, both public and mutable.
 */
package parsing;

public class RuleState {

    public Object result;
    public int pending;
}
