/*
 * Empty application state type with no fields.
 */
package media.util;

public class AppState {
}
