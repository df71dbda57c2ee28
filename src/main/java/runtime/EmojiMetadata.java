/*
 * Pairs a Typeface with a ByteBuffer of metadata, keeping both references as given.
 */
package runtime;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class EmojiMetadata {

    public final Typeface typeface;
    public final ByteBuffer metadata;

    public EmojiMetadata(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
