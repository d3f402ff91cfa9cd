/* Stand-in for Walle (com.meituan.android.walle), not served by any registry: reads the channel that Walle writes into
 * the APK signing block as JSON ("channel"); the default when the APK has no such block (or cannot be read). */
package com.meituan.android.walle;

import android.content.Context;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static String getChannel(Context context, String defaultChannel) {
        try {
            String json = readBlock(context.getApplicationInfo().sourceDir);
            if (json != null) {
                String channel = new org.json.JSONObject(json).optString("channel", null);
                if (channel != null) return channel;
            }
        } catch (Exception ignored) {
        }
        return defaultChannel;
    }

    /** The Walle value of the APK signing block of the zip at {@code path}, or null. */
    private static String readBlock(String path) throws Exception {
        if (path == null) return null;
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            ByteBuffer tail = ByteBuffer.allocate((int) Math.min(f.length(), 0xFFFF + 22)).order(ByteOrder.LITTLE_ENDIAN);
            f.seek(f.length() - tail.capacity());
            f.readFully(tail.array());
            int eocd = -1;
            for (int i = tail.capacity() - 22; i >= 0; i--) if (tail.getInt(i) == 0x06054b50) { eocd = i; break; }
            if (eocd < 0) return null;
            long cdOffset = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            f.seek(cdOffset - 24);
            f.readFully(footer.array());
            if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) return null;
            long size = footer.getLong(0);
            ByteBuffer block = ByteBuffer.allocate((int) size - 24).order(ByteOrder.LITTLE_ENDIAN);
            f.seek(cdOffset - size);
            f.readFully(block.array());
            while (block.remaining() >= 12) {
                long len = block.getLong();
                int id = block.getInt();
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) len - 4];
                    block.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                block.position(block.position() + (int) len - 4);
            }
        }
        return null;
    }

    private WalleChannelReader() {
    }
}
