/*
 * Declares an empty node type that carries no fields or methods.
 */
package tree;

public class TreeNode {
}
