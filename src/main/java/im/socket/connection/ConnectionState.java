/*
 * Connection lifecycle states; MainThreadHandler reacts to every state except IDLE.
 */
package im.socket.connection;

public enum ConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}
