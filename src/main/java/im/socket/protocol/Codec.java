package im.socket.protocol;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Turns packets into the bytes of one frame and back.
 */
public interface Codec<P extends Packet> {

    /**
     * Returns exactly one whole frame, header included.
     */
    byte[] encode(P packet);

    /**
     * Reads one whole frame from the buffer (in read mode) and returns its packet, or returns null
     * and leaves the buffer as it was when the frame is not complete yet.
     *
     * @throws IOException when the bytes are not a frame of this protocol
     */
    P decode(ByteBuffer buffer) throws IOException;
}
