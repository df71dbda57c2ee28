/*
 * An empty interface, the type that DbDriver.open returns.
 */
package sqlite;

public interface DbConnection {
}
