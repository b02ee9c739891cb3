package im.socket.packet;

import im.socket.protocol.Packet;

/**
 * An IM packet: a command number and its decoded body (one of the imclient body classes).
 */
public class ImRequest implements Packet {

    private final short command;
    /**
     * Null for a packet without a body; a JSON String for a command ImCodec does not list.
     */
    private final Object body;

    public ImRequest(short command, Object body) {
        this.command = command;
        this.body = body;
    }

    @Override
    public short getCommand() {
        return command;
    }

    public Object getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "ImRequest{command=" + command + ", body=" + body + '}';
    }
}
