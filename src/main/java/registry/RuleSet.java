/*
 * Holds an array of Rule objects; the varargs array is stored as passed, not copied.
 */
package registry;

import rule.Rule;

public class RuleSet {

    public final Rule[] rules;

    public RuleSet(Rule... rules) {
        this.rules = rules;
    }
}
