package im.socket.bus;

import k.b.a.c;

public class EventBusPublisher implements EventPublisher {

    @Override
    public void post(Object event) {
        c.c().p(event);
    }

    @Override
    public void register(Object object) {
        c.c().r(object);
    }

    @Override
    public boolean isRegistered(Object object) {
        return c.c().j(object);
    }

    @Override
    public void unregister(Object object) {
        // A null subscriber is ignored here instead of being passed to the bus.
        if (object == null) return;
        c.c().l(object);
    }
}
