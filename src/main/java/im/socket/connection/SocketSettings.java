package im.socket.connection;

/**
 * Socket state shared across the app.
 */
public class SocketSettings {

    /** Set when the connection drops or fails, cleared when it is established again. */
    public static volatile boolean connectionLost;
}
