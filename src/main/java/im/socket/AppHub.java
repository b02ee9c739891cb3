/*
 * Keeps one process-wide socket connection at a time and passes its events on. connect replaces
 * any existing connection with a MainThreadHandler that wraps an inner Connection, which supplies
 * the codec, packet factory, config and handshake packet, and which relays each connection event
 * to every registered listener. Received packets go through dispatch, which also posts their
 * bodies on the bus. send and isConnected read the current connection without locking, while
 * connect and disconnect are synchronized.
 */
package im.socket;

import com.oblaria.imclient.model.DeviceType;
import com.oblaria.imclient.model.body.wx.WxHandshakeReq;

import org.greenrobot.eventbus.EventBus;

import im.socket.bus.EventBusPublisher;
import im.socket.bus.EventPublisher;
import im.socket.connection.ConnectionHandler;
import im.socket.connection.ImConfig;
import im.socket.connection.MainThreadHandler;
import im.socket.connection.SocketCallback;
import im.socket.packet.ImCodec;
import im.socket.packet.ImRequest;
import im.socket.packet.ImRequestFactory;
import im.socket.protocol.Codec;
import im.socket.protocol.PacketFactory;
import im.socket.protocol.PacketSender;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide IM hub: the event bus, the socket connection, its message listeners and the send
 * entry point. Listeners hear the socket's events on the main thread; each received body is also
 * posted on the event bus.
 */
public class AppHub {

    private static final AppHub INSTANCE = new AppHub();

    private final EventPublisher eventPublisher = new EventBusPublisher();
    /**
     * Because the list is copy-on-write, each delivery loop iterates over a snapshot, so a
     * listener may register or unregister others during a callback without disturbing that loop.
     */
    private final List<SocketCallback<ImRequest>> listeners = new CopyOnWriteArrayList<>();
    /**
     * The field is volatile because send and isConnected read it without the lock that connect and
     * disconnect hold; null means there is no connection.
     */
    private volatile MainThreadHandler<ImRequest> socket;

    public static AppHub getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static AppHub getClient() {
        return INSTANCE;
    }

    public EventPublisher getEventPublisher() {
        return eventPublisher;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public EventBus getBus() {
        return getEventBus();
    }

    public void addMessageListener(SocketCallback<ImRequest> listener) {
        // A null listener and an already registered listener are ignored, so registering twice
        // still delivers each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(SocketCallback<ImRequest> listener) {
        listeners.remove(listener);
    }

    /**
     * Connects to the server the config names, replacing any earlier connection; the handshake
     * carries the login token. The connection keeps reconnecting until disconnect().
     */
    public synchronized void connect(ImConfig config, String token) {
        // Closing the old connection first means the field never holds more than one handler, so a
        // second connect call tears down and reconnects.
        disconnect();
        socket = new MainThreadHandler<>(new Connection(config, token));
        socket.connect();
    }

    public synchronized void disconnect() {
        if (socket != null) {
            socket.disconnect();
            socket = null;
        }
    }

    /**
     * Hands a received, decoded packet to every registered listener, then posts its body on the
     * event bus.
     */
    public void dispatch(ImRequest packet) {
        // Listeners see the whole packet before its body goes to the bus; a packet without a body
        // reaches the listeners, but nothing is posted.
        for (SocketCallback<ImRequest> listener : listeners) {
            listener.onMessage(packet);
        }
        if (packet.getBody() != null) {
            eventPublisher.post(packet.getBody());
        }
    }

    public boolean isConnected() {
        // Reading the field once keeps a concurrent disconnect from nulling it between the check
        // and the call.
        MainThreadHandler<ImRequest> s = socket;
        return s != null && s.isConnected();
    }

    /**
     * Returns false, sending nothing, while the socket is not connected.
     */
    public boolean send(ImRequest request) {
        // The field is read once, as in isConnected, so a concurrent disconnect cannot cause a
        // null dereference; with no connection the result is false.
        MainThreadHandler<ImRequest> s = socket;
        return s != null && s.send(request);
    }

    /** One connection's protocol and config; its events go to the listeners. */
    private class Connection implements ConnectionHandler<ImRequest> {
        private final ImConfig config;
        private final String token;
        private final ImCodec codec = new ImCodec();
        private final ImRequestFactory factory = new ImRequestFactory();

        Connection(ImConfig config, String token) {
            this.config = config;
            this.token = token;
        }

        @Override
        public ImConfig getConfig() {
            return config;
        }

        @Override
        public Codec<ImRequest> getCodec() {
            return codec;
        }

        @Override
        public PacketFactory getPacketFactory() {
            return factory;
        }

        @Override
        public ImRequest createMessage() {
            // Wraps a handshake body holding the token given to connect and the Android device
            // type; each call builds a new packet.
            return ImRequestFactory.create(new WxHandshakeReq(token, DeviceType.ANDROID.getValue()));
        }

        @Override
        public PacketSender<ImRequest> getSender() {
            // Returns the outer field as it is now, so after a disconnect or a later connect it
            // gives null or the newer handler, not the one that wraps this connection.
            return socket;
        }

        @Override
        public void onConnecting() {
            for (SocketCallback<ImRequest> listener : listeners) listener.onConnecting();
        }

        @Override
        public void onConnected() {
            for (SocketCallback<ImRequest> listener : listeners) listener.onConnected();
        }

        @Override
        public void onDisconnected() {
            for (SocketCallback<ImRequest> listener : listeners) listener.onDisconnected();
        }

        @Override
        public void onError(Exception ex) {
            for (SocketCallback<ImRequest> listener : listeners) listener.onError(ex);
        }

        @Override
        public void onHeartBeat() {
            for (SocketCallback<ImRequest> listener : listeners) listener.onHeartBeat();
        }

        @Override
        public void onMessageSent(ImRequest message) {
            for (SocketCallback<ImRequest> listener : listeners) listener.onMessageSent(message);
        }

        @Override
        public void onMessageAcked(ImRequest message) {
            for (SocketCallback<ImRequest> listener : listeners) listener.onMessageAcked(message);
        }

        @Override
        public void onMessage(ImRequest message) {
            // Unlike the other events, received messages go through dispatch, so their bodies also
            // reach the event bus.
            dispatch(message);
        }

        @Override
        public void onMessageFailed(ImRequest message) {
            for (SocketCallback<ImRequest> listener : listeners) listener.onMessageFailed(message);
        }

        @Override
        public void onMessageTimeout(ImRequest message) {
            for (SocketCallback<ImRequest> listener : listeners) listener.onMessageTimeout(message);
        }

        @Override
        public void onRawData(ByteBuffer data) {
            // Raw bytes are relayed to the listeners' onMessageReceived, not onMessage, and are
            // never posted on the bus.
            for (SocketCallback<ImRequest> listener : listeners) listener.onMessageReceived(data);
        }
    }
}
