package media;

import java.util.ArrayList;
import java.util.Map;

// Metadata entries in stream order, each a frame id with its text or bytes.
public class TrackMetadata extends ArrayList<Map.Entry<String, Object>> {
}
