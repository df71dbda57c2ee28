package animation;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// Parses animations; a composition is the animation's JSON object. Parsed ones are kept under their cache key.
public final class CompositionFactory {

    public static final Map<String, Object> CACHE = new HashMap<>();

    // A bundle holds the animation JSON beside its images and fonts.
    public static LoadResult fromZipStream(Context context, ZipInputStream zip, String cacheKey) {
        try (ZipInputStream in = zip) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; )
                if (entry.getName().endsWith(".json")) return parse(read(in), cacheKey);
            return new LoadResult(null, new IllegalArgumentException("Unable to parse composition"));
        } catch (IOException e) {
            return new LoadResult(null, e);
        }
    }

    public static LoadResult fromJsonInputStream(InputStream in, String cacheKey) {
        try (InputStream stream = in) {
            return parse(read(stream), cacheKey);
        } catch (IOException e) {
            return new LoadResult(null, e);
        }
    }

    private static LoadResult parse(String json, String cacheKey) {
        try {
            JSONObject composition = new JSONObject(json);
            if (cacheKey != null) synchronized (CACHE) { CACHE.put(cacheKey, composition); }
            return new LoadResult(composition, null);
        } catch (Exception e) {
            return new LoadResult(null, e);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
