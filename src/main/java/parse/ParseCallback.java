/*
 * Receives a resolved URL, a from string and a raw header map.
 */
package parse;

import java.util.Map;

public interface ParseCallback {

    void onParsed(String url, String from, Map headers);
}
