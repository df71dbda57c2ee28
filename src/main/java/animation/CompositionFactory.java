/*
 * Turns an animation source, either a zip bundle or a plain JSON stream, into a LoadResult.
 * Failures are never thrown: they come back as a result with a null value and the cause attached.
 * Both entry points close the stream they are given, read it as UTF-8 text, and parse that text
 * with the same parse step.
 */
package animation;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// Parses animations; a composition is the animation's JSON object.
public final class CompositionFactory {

    // A bundle holds the animation JSON beside its images and fonts.
    public static LoadResult fromZipStream(Context context, ZipInputStream zip, String cacheKey) {
        // The try-with-resources closes the caller's zip stream on every path.
        try (ZipInputStream in = zip) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; )
                if (entry.getName().endsWith(".json")) return parse(read(in));
            // Reached when the bundle contains no entry whose name ends in .json.
            return new LoadResult(null, new IllegalArgumentException("Unable to parse composition"));
        } catch (IOException e) {
            return new LoadResult(null, e);
        }
    }

    /**
     * The stream is closed once it has been read. cacheKey plays no part in the result.
     */
    public static LoadResult fromJsonInputStream(InputStream in, String cacheKey) {
        try (InputStream stream = in) {
            return parse(read(stream));
        } catch (IOException e) {
            return new LoadResult(null, e);
        }
    }

    private static LoadResult parse(String json) {
        // Any parse failure, including text that is not a JSON object, becomes the exception of
        // the result.
        try {
            return new LoadResult(new JSONObject(json), null);
        } catch (Exception e) {
            return new LoadResult(null, e);
        }
    }

    private static String read(InputStream in) throws IOException {
        // On a zip stream this reads only to the end of the current entry, so only the JSON
        // entry's bytes are decoded.
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
