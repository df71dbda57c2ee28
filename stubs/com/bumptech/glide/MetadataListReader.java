// Stand-in for emoji2's metadata reader: only the members this app calls.
// It finds the font's "meta" table.
package com.bumptech.glide;

import java.nio.ByteBuffer;

public final class MetadataListReader {

    /**
     * Returns the table's raw bytes, whereas emoji2's reader parses them into a MetadataList.
     */
    public static ByteBuffer read(ByteBuffer font) {
        int tables = font.getShort(4) & 0xffff;
        for (int i = 0, at = 12; i < tables; i++, at += 16) {
            if (font.getInt(at) != 0x6d657461) continue;
            ByteBuffer table = font.duplicate();
            table.position(font.getInt(at + 8)).limit(font.getInt(at + 8) + font.getInt(at + 12));
            return table.slice();
        }
        throw new IllegalStateException("Cannot read metadata.");
    }
}
