/*
 * Listener for connection lifecycle and packet events; components accept it through
 * CallbackHolder.
 */
package im.socket.connection;

import im.socket.protocol.Packet;

import java.nio.ByteBuffer;

public interface SocketCallback<P extends Packet> {

    void onConnecting();

    void onConnected();

    void onDisconnected();

    void onError(Exception ex);

    void onHeartBeat();

    void onMessageSent(P message);

    void onMessageAcked(P message);

    /**
     * Takes the raw, undecoded bytes, while onMessage takes a packet that is already decoded.
     */
    void onMessageReceived(ByteBuffer data);

    /** A received packet, already decoded. */
    void onMessage(P message);

    void onMessageFailed(P message);

    void onMessageTimeout(P message);

}
