/*
 * Builds a styled Typeface by copying the first font's content into a temporary cache file and
 * loading it from there. Any failure yields null, and the temporary file is removed in every case.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import font.FontResult;

public class TypefaceFactory {

    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        File file = null;
        // Only fonts[0] is used, and an empty array throws inside the try, so the method returns
        // null.
        try (InputStream in = context.getContentResolver().openInputStream(fonts[0].uri)) {
            file = File.createTempFile("font", ".ttf", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KiB chunks until read returns -1.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return Typeface.create(Typeface.createFromFile(file), style);
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after the typeface has loaded, and also when copying failed part way.
            if (file != null) file.delete();
        }
    }
}
