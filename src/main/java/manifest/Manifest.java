package manifest;

import java.util.List;

public class Manifest {

    public final String baseUri;
    public final String type;
    public final List<String> urls;

    public Manifest(String baseUri, String type, List<String> urls) {
        this.baseUri = baseUri;
        this.type = type;
        this.urls = urls;
    }
}
