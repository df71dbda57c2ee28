/*
 * Pairs a RuleSet with its own mutable State, whose single value slot starts null.
 */
package engine;

import registry.RuleSet;

public class RuleContext {

    public final RuleSet ruleSet;
    public final State state = new State();

    public RuleContext(RuleSet ruleSet) {
        this.ruleSet = ruleSet;
    }

    public static class State {

        public Object value;
    }
}
