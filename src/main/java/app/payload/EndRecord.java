package app.payload;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Holds the fields of a fixed 22-byte little-endian record followed by a variable-length comment.
 * It writes them into a single buffer, flipped so it is ready for reading.
 */
public class EndRecord implements Cloneable {
    public static final byte[] EMPTY = new byte[0];
    public int diskNumber;
    public int startDisk;
    public int entriesOnDisk;
    public int totalEntries;
    public long cdSize;
    public long cdOffset;
    public long spare;
    public byte[] comment = EMPTY;

    public int getSize() {
        // The 22 fixed bytes are a 4-byte signature, four shorts, two ints and a 2-byte comment
        // length, so a 5-byte comment gives 27.
        return this.comment.length + 22;
    }

    public ByteBuffer toBuffer(long cdOffset) {
        ByteBuffer buffer = ByteBuffer.allocate(getSize());
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(101010256);
        buffer.putShort((short) this.diskNumber);
        buffer.putShort((short) this.startDisk);
        buffer.putShort((short) this.entriesOnDisk);
        buffer.putShort((short) this.totalEntries);
        buffer.putInt((int) this.cdSize);
        // Writes the argument, not the cdOffset field. Counts and sizes are narrowed to short and
        // int, so larger values wrap.
        buffer.putInt((int) cdOffset);
        buffer.putShort((short) this.comment.length);
        buffer.put(this.comment);
        ((Buffer) buffer).flip();
        return buffer;
    }

    public void setComment(byte[] comment) {
        // Null and empty both map to the shared EMPTY array.
        this.comment = (comment == null || comment.length == 0) ? EMPTY : comment;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public EndRecord copy() {
        try {
            // A shallow copy, so the comment array is shared with the original.
            return (EndRecord) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }
}
