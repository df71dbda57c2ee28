/*
 * Declares one apply method taking parse state, an index, input, a flag and a context, and
 * returning a boolean.
 */
package rule;

import engine.RuleContext;
import parsing.RuleInput;
import parsing.RuleState;

public interface Rule {

    boolean apply(RuleState state, int index, RuleInput input, boolean flag, RuleContext context);
}
