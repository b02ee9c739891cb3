/*
 * Lets a component accept a SocketCallback for packets of type P.
 */
package im.socket.connection;

import im.socket.protocol.Packet;

public interface CallbackHolder<P extends Packet> {

    void registerListener(SocketCallback<P> callback);

}
