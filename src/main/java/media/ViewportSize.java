/*
 * Empty type for viewport size changes; it carries no fields.
 */
package media;

public class ViewportSize {
}
