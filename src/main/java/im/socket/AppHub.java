package im.socket;

import org.greenrobot.eventbus.EventBus;

import im.socket.bus.EventBusPublisher;
import im.socket.bus.EventPublisher;
import im.socket.connection.SocketCallback;
import im.socket.packet.ImRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide IM hub: the event bus, the socket message listeners and the send entry point.
 * No socket client is attached yet, so send() reports failure and isConnected() is false; a
 * client hands decoded packets to dispatch().
 */
public class AppHub {

    private static final AppHub INSTANCE = new AppHub();

    private final EventPublisher eventPublisher = new EventBusPublisher();
    private final List<SocketCallback<ImRequest>> listeners = new CopyOnWriteArrayList<>();

    public static AppHub getInstance() {
        return INSTANCE;
    }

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
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(SocketCallback<ImRequest> listener) {
        listeners.remove(listener);
    }

    /**
     * Hands a received, decoded packet to every registered listener.
     */
    public void dispatch(ImRequest packet) {
        for (SocketCallback<ImRequest> listener : listeners) {
            listener.onMessage(packet);
        }
    }

    public boolean isConnected() {
        return false;
    }

    /**
     * Returns false: no socket client is connected, so nothing is sent.
     */
    public boolean send(ImRequest request) {
        return false;
    }
}
