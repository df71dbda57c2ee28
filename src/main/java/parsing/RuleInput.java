/*
 * Empty input type for parse rules.
 */
package parsing;

public class RuleInput {
}
