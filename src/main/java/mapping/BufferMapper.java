/*
 * Maps the whole file behind a content URI read-only into memory, returning null on any failure.
 */
package mapping;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class BufferMapper {

    public static MappedByteBuffer mmap(Context context, Uri uri) {
        // Works only when the resolver hands back a FileInputStream; any other stream fails the
        // cast and yields null. Closing the channel afterwards leaves the returned mapping valid.
        try (FileInputStream in = (FileInputStream) context.getContentResolver().openInputStream(uri);
             FileChannel channel = in.getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }
}
