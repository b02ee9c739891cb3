package im.socket.protocol;

/**
 * Queues packets for writing to the socket.
 */
public interface PacketSender<P extends Packet> {

    /**
     * Returns false, and sends nothing, when the connection is not established.
     */
    boolean send(P packet);
}
