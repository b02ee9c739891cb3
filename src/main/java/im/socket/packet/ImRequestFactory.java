package im.socket.packet;

import im.socket.protocol.Packet;
import im.socket.protocol.PacketFactory;

/**
 * Builds the packets sent over the IM socket.
 */
public class ImRequestFactory implements PacketFactory {

    /** A packet for the body, under the command ImCodec lists for the body's class. */
    public static ImRequest create(Object body) {
        // Throws IllegalArgumentException for a body class ImCodec does not list.
        return new ImRequest(ImCodec.commandOf(body), body);
    }

    @Override
    public Packet createHeartbeat() {
        // No body, so this encodes to a 6-byte frame.
        return new ImRequest(ImCodec.HEARTBEAT, null);
    }

    @Override
    public boolean isHeartbeat(Packet packet) {
        return packet.getCommand() == ImCodec.HEARTBEAT;
    }

    @Override
    public boolean isHandshakeAck(Packet packet) {
        return packet.getCommand() == ImCodec.HANDSHAKE_RESP;
    }
}
