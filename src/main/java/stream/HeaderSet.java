/*
 * Builds an unmodifiable map from header name to a built list of values, reading a CompactMap
 * nested two MultiDelegate levels inside builder. canonicalName gives a case-insensitive lookup of
 * known header spellings.
 */
package stream;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.content.CompactMap;
import app.content.ListBuilder;
import app.content.MultiDelegate;

public class HeaderSet {

    private static final String[] NAMES = ("Accept,Accept-Encoding,Accept-Language,Allow,Authorization,Bandwidth,Blocksize,Cache-Control,Connection,"
            + "Content-Base,Content-Encoding,Content-Language,Content-Length,Content-Location,Content-Type,CSeq,Date,Expires,Location,"
            + "Proxy-Authenticate,Proxy-Require,Public,Range,Referer,Require,Retry-After,RTP-Info,Scale,Server,Session,Speed,Timestamp,"
            + "Transport,Unsupported,User-Agent,Via,WWW-Authenticate").split(",");

    public final Map<String, List<Object>> headers;

    public HeaderSet(MultiDelegate builder) {
        // LinkedHashMap keeps the iteration order of the source map.
        Map<String, List<Object>> map = new LinkedHashMap<>();
        // builder.value must be a MultiDelegate whose value is a CompactMap or null; anything else
        // throws ClassCastException.
        CompactMap values = (CompactMap) ((MultiDelegate) builder.value).value;
        if (values != null) {
            // Keys must be Strings and values ListBuilders; each list is built once, here.
            for (Map.Entry<Object, Object> entry : values.entrySet()) map.put((String) entry.getKey(), ((ListBuilder) entry.getValue()).build());
        }
        // Callers cannot change the map, though each list keeps whatever mutability build gives
        // it.
        headers = Collections.unmodifiableMap(map);
    }

    public static String canonicalName(String name) {
        // Linear scan: "content-type" returns "Content-Type", unknown names return unchanged, and
        // null returns null.
        for (String known : NAMES) if (known.equalsIgnoreCase(name)) return known;
        return name;
    }
}
