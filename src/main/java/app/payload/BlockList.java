/*
 * Holds keyed byte blocks in insertion order and serializes them as an 8-byte header, each stored
 * chunk, then a 24-byte footer. putEntry builds each chunk with a 12-byte little-endian header and
 * getEntry strips it off. computeLength, totalSize and toBuffers all size the output from the same
 * chunk arrays.
 */
package app.payload;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class BlockList implements Cloneable {
    public final List<Tuple<Integer, Chunk>> entries = new ArrayList<>();
    /**
     * Added to the result by totalSize only; toBuffers does not write it.
     */
    public final long baseSize;

    public static class Chunk {
        public byte[] data;

        public Chunk(byte[] data) {
            this.data = data;
        }

        /**
         * Assumes the 12-byte header that putEntry writes, so the value starts at byte 12.
         */
        public byte[] stripHeader() {
            int len = data.length - 12;
            byte[] result = new byte[len];
            System.arraycopy(data, 12, result, 0, len);
            return result;
        }
    }

    public BlockList(long baseSize) {
        this.baseSize = baseSize;
    }

    public long totalSize() {
        return baseSize + computeLength();
    }

    public void putEntry(int key, byte[] value) {
        // A chunk is an 8-byte length, a 4-byte key, then the value. The length counts key plus
        // value, so a 5-byte value gives a 17-byte chunk with length 9.
        int chunkLen = 12 + value.length;
        byte[] chunkData = new byte[chunkLen];
        ByteBuffer buffer = ByteBuffer.wrap(chunkData).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(chunkData.length - 8).putInt(key);
        buffer.put(value);
        Tuple<Integer, Chunk> entry = new Tuple<>(key, new Chunk(chunkData));
        // The first entry with this key is replaced in place and keeps its position; a new key is
        // appended at the end.
        ListIterator<Tuple<Integer, Chunk>> it = entries.listIterator();
        boolean replaced = false;
        while (it.hasNext()) {
            Tuple<Integer, Chunk> current = it.next();
            if (current.first == key) {
                it.set(entry);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            entries.add(entry);
        }
    }

    // 987894612 is the block id of the main payload
    public void setMainPayload(byte[] data) {
        if (data == null) {
            removeEntry(987894612);
        } else {
            putEntry(987894612, data);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public final byte[] getEntry(int key) {
        for (Tuple<Integer, Chunk> tuple : entries) {
            if (tuple.first == key) {
                return tuple.second.stripHeader();
            }
        }
        return null;
    }

    public long getBaseSize() {
        return baseSize;
    }

    /**
     * Removes every entry with the key, not just the first; an absent key leaves the list
     * unchanged.
     */
    public final void removeEntry(int key) {
        Iterator<Tuple<Integer, Chunk>> it = entries.iterator();
        while (it.hasNext()) {
            if (it.next().first == key) {
                it.remove();
            }
        }
    }

    public long computeLength() {
        // Starts at 32 for the 8-byte header and 24-byte footer that toBuffers adds, so chunks of
        // 17 and 20 bytes give 69.
        long totalLength = 32;
        for (Tuple<Integer, Chunk> tuple : entries) {
            totalLength += tuple.second.data.length;
        }
        return totalLength;
    }

    public byte[] getMainPayload() {
        return getEntry(987894612);
    }

    public ByteBuffer[] toBuffers() {
        ByteBuffer[] buffers = new ByteBuffer[entries.size() + 2];
        long totalLength = computeLength();
        // The length field leaves out its own 8 bytes, so 69 total bytes are written as 61 in both
        // header and footer.
        long chunkLength = totalLength - 8;

        ByteBuffer header = ByteBuffer.allocate(8)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putLong(chunkLength);
        buffers[0] = (ByteBuffer) ((Buffer) header).flip();

        int i = 1;
        for (Tuple<Integer, Chunk> tuple : entries) {
            // Wraps the stored arrays without copying them.
            buffers[i] = ByteBuffer.wrap(tuple.second.data);
            i++;
        }

        ByteBuffer footer = ByteBuffer.allocate(24)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putLong(chunkLength)
                .putLong(2334950737559900225L)
                .putLong(3617552046287187010L);
        buffers[i] = (ByteBuffer) ((Buffer) footer).flip();

        return buffers;
    }

    public BlockList copy() {
        // The tuples are new, but each Chunk is shared with the original list.
        BlockList copy = new BlockList(baseSize);
        for (Tuple<Integer, Chunk> tuple : entries) {
            copy.entries.add(new Tuple<>(tuple.first, tuple.second));
        }
        return copy;
    }
}
