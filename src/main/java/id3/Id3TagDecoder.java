package id3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Arrays;

import media.TrackMetadata;

// Decodes an ID3v2.2, v2.3 or v2.4 tag: text frames as strings, comments as their text, pictures as their image bytes,
// other frames as their raw bytes.
public class Id3TagDecoder {

    private static final Charset[] CHARSETS = {StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};

    // Picks the frames to decode; null decodes all.
    public final com.google.gson.internal.FramePredicate framePredicate;

    public Id3TagDecoder(com.google.gson.internal.FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    public TrackMetadata decode(int size, byte[] data) {
        int version = size < 10 ? 0 : data[3];
        if (version < 2 || version > 4 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') return null;
        int pos = 10;
        if (version > 2 && (data[5] & 0x40) != 0)
            pos += version == 3 ? 4 + readInt(data, pos, 4, 8) : readInt(data, pos, 4, 7);
        int idLength = version == 2 ? 3 : 4;
        int headerLength = version == 2 ? 6 : 10;
        TrackMetadata metadata = new TrackMetadata();
        while (pos + headerLength <= size && data[pos] != 0) {
            int at = pos;
            String id = new String(data, at, idLength, StandardCharsets.ISO_8859_1);
            int frameSize = readInt(data, at + idLength, version == 2 ? 3 : 4, version == 4 ? 7 : 8);
            pos += headerLength;
            if (frameSize <= 0 || pos + frameSize > size) break;
            if (framePredicate == null || framePredicate.evaluate(version, data[at], data[at + 1], data[at + 2], version == 2 ? 0 : data[at + 3]))
                metadata.add(new AbstractMap.SimpleImmutableEntry<>(id, decodeFrame(id, data, pos, pos + frameSize)));
            pos += frameSize;
        }
        return metadata;
    }

    private static Object decodeFrame(String id, byte[] data, int start, int end) {
        int encoding = data[start] & 0xFF;
        if (encoding > 3) return Arrays.copyOfRange(data, start, end);
        Charset charset = CHARSETS[encoding];
        boolean wide = encoding == 1 || encoding == 2;
        if (id.startsWith("T") && !id.startsWith("TXX"))
            return text(data, start + 1, end, charset);
        if (id.equals("COMM") || id.equals("COM")) {
            // language, then a description, then the text
            int description = terminator(data, start + 4, end, wide);
            return text(data, description + (wide ? 2 : 1), end, charset);
        }
        if (id.equals("APIC") || id.equals("PIC")) {
            // image type or MIME type, picture type, description, then the image
            int type = id.equals("PIC") ? start + 4 : terminator(data, start + 1, end, false) + 1;
            return Arrays.copyOfRange(data, Math.min(end, terminator(data, type + 1, end, wide) + (wide ? 2 : 1)), end);
        }
        return Arrays.copyOfRange(data, start, end);
    }

    private static String text(byte[] data, int start, int end, Charset charset) {
        return start >= end ? "" : new String(data, start, end - start, charset).replaceAll("\\u0000+$", "");
    }

    // The index of the string terminator from start, or end when there is none.
    private static int terminator(byte[] data, int start, int end, boolean wide) {
        for (int i = start; i < end; i += wide ? 2 : 1)
            if (data[i] == 0 && (!wide || (i + 1 < end && data[i + 1] == 0))) return i;
        return end;
    }

    private static int readInt(byte[] data, int pos, int length, int bitsPerByte) {
        int value = 0;
        for (int i = 0; i < length; i++) value = (value << bitsPerByte) | (data[pos + i] & 0xFF);
        return value;
    }
}
