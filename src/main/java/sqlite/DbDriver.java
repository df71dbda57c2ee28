/*
 * Declares opening a DbConnection for a file name.
 */
package sqlite;

public interface DbDriver {

    DbConnection open(String fileName);
}
