/*
 * Declares one method that runs a search for a keyword.
 */
package search;

public interface SearchScreen {

    void search(String keyword);
}
