/*
 * Holds a parsed manifest: the root element's name and the resolved BaseURL strings.
 */
package manifest;

import java.util.List;

public class Manifest {

    public final String type;
    public final List<String> urls;

    public Manifest(String type, List<String> urls) {
        this.type = type;
        this.urls = urls;
    }
}
