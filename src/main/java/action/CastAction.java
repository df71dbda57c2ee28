/*
 * A serializable holder for the url, title, headers and format of a cast request.
 */
package action;

import java.io.Serializable;

public class CastAction implements Serializable {

    public String url;
    public String title;
    public String headers;
    public String format;

    // Each set bit of defaults gives that parameter its default, an empty string.
    public CastAction(String url, String title, String headers, String format, int defaults) {
        // Example: with defaults 5 (bits 1 and 4 set), url and headers become empty strings, while
        // title and format keep the values passed in.
        this.url = (defaults & 1) != 0 ? "" : url;
        this.title = (defaults & 2) != 0 ? "" : title;
        this.headers = (defaults & 4) != 0 ? "" : headers;
        this.format = (defaults & 8) != 0 ? "" : format;
    }
}
