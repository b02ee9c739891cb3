/*
 * Receives connection lifecycle and packet events for packets of type P. Through ProtocolProvider
 * it also supplies the codec, the factory, the sender and the handshake packet. MainThreadHandler
 * forwards events to it.
 */
package im.socket.connection;

import im.socket.protocol.Packet;

import java.nio.ByteBuffer;

public interface ConnectionHandler<P extends Packet> extends ProtocolProvider<P> {

    ImConfig getConfig();

    void onConnecting();

    void onConnected();

    void onDisconnected();

    void onError(Exception ex);

    void onHeartBeat();

    void onMessageSent(P message);

    void onMessageAcked(P message);

    /** A received packet, already decoded. */
    void onMessage(P message);

    void onMessageFailed(P message);

    void onMessageTimeout(P message);

    void onRawData(ByteBuffer data);
}
