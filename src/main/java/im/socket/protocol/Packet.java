package im.socket.protocol;

/**
 * A unit sent or received over the IM socket; the command number tells how to read its body.
 */
public interface Packet {

    /**
     * ImCodec writes this as the frame's first two bytes.
     */
    short getCommand();
}
