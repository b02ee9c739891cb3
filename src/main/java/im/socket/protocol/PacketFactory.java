package im.socket.protocol;

/**
 * The protocol's own packets, which the connection sends and recognises by itself.
 */
public interface PacketFactory {

    /** Sent when nothing was written for a heartbeat interval. */
    Packet createHeartbeat();

    /**
     * Packets this accepts are dropped by the read loop, not handed on.
     */
    boolean isHeartbeat(Packet packet);

    /** Whether a received packet is the server's answer to the handshake. */
    boolean isHandshakeAck(Packet packet);
}
