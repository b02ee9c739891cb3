/*
 * Puts posting events and registering subscribers behind one interface.
 */
package im.socket.bus;

public interface EventPublisher {

    void post(Object event);

    void register(Object object);

    boolean isRegistered(Object object);

    void unregister(Object object);

}
