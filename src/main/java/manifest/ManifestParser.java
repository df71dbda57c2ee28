/*
 * Pulls XML events to the end of the document, looking only at start tags, and builds a Manifest
 * from what it finds. The base URI is fixed per parser instance, so every BaseURL in one document
 * resolves against the same base. Read errors and a missing root both surface as malformed
 * ParsingFailures.
 */
package manifest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import errors.ParsingFailure;

public class ManifestParser {

    private final String baseUri;

    public ManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    // The root element names the manifest type; each BaseURL text is resolved against the base URI.
    public Object parse(XmlPullParser parser) throws XmlPullParserException, ParsingFailure {
        String type = null;
        List<String> urls = new ArrayList<>();
        try {
            // Start tags at any depth count; text, end tags and other events are skipped.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                // The first start tag sets the type; a BaseURL that is itself the root becomes the
                // type and adds no URL.
                if (type == null) type = parser.getName();
                else if ("BaseURL".equals(parser.getName())) urls.add(URI.create(baseUri).resolve(parser.nextText().trim()).toString());
            }
        } catch (IOException e) {
            // I/O errors while pulling become a malformed failure with no message;
            // XmlPullParserException is not caught and passes through unchanged.
            throw ParsingFailure.malformed(null, e);
        }
        // Only a document with no start tag at all reaches this, since the first tag always sets
        // type.
        if (type == null) throw ParsingFailure.malformed("No root element", null);
        return new Manifest(type, urls);
    }
}
