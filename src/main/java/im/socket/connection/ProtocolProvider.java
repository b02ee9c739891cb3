package im.socket.connection;

import im.socket.protocol.Codec;
import im.socket.protocol.Packet;
import im.socket.protocol.PacketFactory;
import im.socket.protocol.PacketSender;

/**
 * Supplies the codec, factory and sender that one connection's packet type P uses.
 */
public interface ProtocolProvider<P extends Packet> {

    Codec<P> getCodec();

    PacketFactory getPacketFactory();

    /** The handshake: the first packet sent on every new connection. */
    P createMessage();

    PacketSender<P> getSender();
}
