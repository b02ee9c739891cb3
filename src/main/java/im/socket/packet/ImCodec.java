package im.socket.packet;

import com.oblaria.imclient.model.body.wx.WxChatItemInfoReq;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;
import com.oblaria.imclient.model.body.wx.WxFocusNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatReq;
import com.oblaria.imclient.model.body.wx.WxGroupMsgReq;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxFriendChatReq;
import com.oblaria.imclient.model.body.wx.WxFriendErrorNtf;
import com.oblaria.imclient.model.body.wx.WxFriendMsgReq;
import com.oblaria.imclient.model.body.wx.WxFriendMsgResp;
import com.oblaria.imclient.model.body.wx.WxFriendOnlineReq;
import com.oblaria.imclient.model.body.wx.WxFriendOnlineResp;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupOperNtf;
import com.oblaria.imclient.model.body.wx.WxHandshakeReq;
import com.oblaria.imclient.model.body.wx.WxHandshakeResp;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetReq;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp;
import com.oblaria.imclient.model.body.wx.WxUserOperNtf;
import com.oblaria.imclient.model.body.wx.WxUserSysNtf;

import app.base.call.ui.model.CallNotification;
import app.base.call.ui.model.CallRequest;

import im.socket.bus.GsonJsonConverter;
import im.socket.bus.JsonConverter;
import im.socket.protocol.Codec;

import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The frame of the IM socket: a 2-byte command, a 4-byte body length (both big-endian), then the
 * body as UTF-8 JSON (Gson); a packet without a body has length 0. The command tells the body's
 * class; a body of a command not listed here stays a JSON string.
 */
public class ImCodec implements Codec<ImRequest> {

    public static final short HANDSHAKE_REQ = 1;
    public static final short HANDSHAKE_RESP = 2;
    public static final short HEARTBEAT = 3;

    public static final int HEADER_LENGTH = 6;
    /**
     * 8 * 1024 * 1024 = 8388608 bytes; a larger length is refused before any array is allocated
     * for it.
     */
    public static final int MAX_BODY_LENGTH = 8 * 1024 * 1024;

    /**
     * Filled only in the static initializer and only read after, so threads share them without a
     * lock.
     */
    private static final Map<Short, Class<?>> BODY_TYPES = new HashMap<>();
    private static final Map<Class<?>, Short> COMMANDS = new HashMap<>();

    static {
        register(HANDSHAKE_REQ, WxHandshakeReq.class);
        register(HANDSHAKE_RESP, WxHandshakeResp.class);
        register((short) 603, WxFriendChatNtf.class);
        register((short) 607, WxGroupChatNtf.class);
        register((short) 700, WxUserOperNtf.class);
        register((short) 738, WxUserSysNtf.class);
        register((short) 750, WxGroupOperNtf.class);
        register((short) 777, WxFocusNtf.class);
        // One-to-one chat: send, its delivery error, and the history page asked for and answered.
        register((short) 602, WxFriendChatReq.class);
        register((short) 604, WxFriendErrorNtf.class);
        register((short) 649, WxFriendMsgReq.class);
        register((short) 650, WxFriendMsgResp.class);
        // A chat's pinned messages, asked for and answered.
        register((short) 651, WxTopMsgGetReq.class);
        register((short) 652, WxTopMsgGetResp.class);
        // A chat's state, and whether its friend is online, asked for and answered.
        register((short) 653, WxChatItemInfoReq.class);
        register((short) 654, WxChatItemInfoResp.class);
        register((short) 655, WxFriendOnlineReq.class);
        register((short) 656, WxFriendOnlineResp.class);
        // Group chat: send, and the history page asked for and answered.
        register((short) 606, WxGroupChatReq.class);
        register((short) 647, WxGroupMsgReq.class);
        register((short) 648, WxGroupMsgResp.class);
        // Calls: one asks to ring a friend (801); the server tells both sides the call's state
        // (802); a side answers it (803, the same body, so 803 is what a CallNotification is sent as).
        register((short) 801, CallRequest.class);
        register((short) 802, CallNotification.class);
        register((short) 803, CallNotification.class);
    }

    /**
     * A later call for the same class replaces its command; one for the same command replaces its
     * class.
     */
    private static void register(short command, Class<?> bodyType) {
        BODY_TYPES.put(command, bodyType);
        COMMANDS.put(bodyType, command);
    }

    /** The command that carries a body of this class. */
    public static short commandOf(Object body) {
        // Looks up the exact class: a subclass of a listed body has no command, and a null body
        // throws NullPointerException.
        Short command = COMMANDS.get(body.getClass());
        if (command == null) {
            throw new IllegalArgumentException("no socket command for " + body.getClass().getName());
        }
        return command;
    }

    private final JsonConverter json = new GsonJsonConverter();

    @Override
    public byte[] encode(ImRequest packet) {
        Object body = packet.getBody();
        // A String body is sent as it stands; any other object is turned into JSON.
        String text = body == null ? null : body instanceof String ? (String) body : json.toJson(body);
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        // ByteBuffer is big-endian by default; a heartbeat encodes as 00 03 00 00 00 00, a 6-byte
        // frame.
        return ByteBuffer.allocate(HEADER_LENGTH + bytes.length)
                .putShort(packet.getCommand())
                .putInt(bytes.length)
                .put(bytes)
                .array();
    }

    @Override
    public ImRequest decode(ByteBuffer buffer) throws IOException {
        if (buffer.remaining() < HEADER_LENGTH) return null;
        int start = buffer.position();
        // Absolute reads from start leave the position untouched, so a partial frame is left as it
        // was.
        short command = buffer.getShort(start);
        int length = buffer.getInt(start + 2);
        // A negative length comes from a set top bit; throwing drops the connection, since no
        // frame boundary can be trusted after it.
        if (length < 0 || length > MAX_BODY_LENGTH) {
            throw new ProtocolException("bad body length " + length + " for command " + command);
        }
        if (buffer.remaining() < HEADER_LENGTH + length) return null;
        byte[] bytes = new byte[length];
        // The position moves past the frame only once it is whole.
        buffer.position(start + HEADER_LENGTH);
        buffer.get(bytes);
        Object body = null;
        // A length of 0 gives a null body, whatever the command.
        if (length > 0) {
            String text = new String(bytes, StandardCharsets.UTF_8);
            Class<?> type = BODY_TYPES.get(command);
            try {
                body = type == null ? text : json.fromJson(text, type);
            } catch (RuntimeException e) {
                // The frame is already consumed, and the connection drops on this exception.
                throw new ProtocolException("bad body for command " + command + ": " + e);
            }
        }
        return new ImRequest(command, body);
    }
}
