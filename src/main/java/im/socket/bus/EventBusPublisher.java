/*
 * Implements EventPublisher by handing each call to greenrobot's default EventBus singleton, so
 * all instances share one bus. Only unregister checks for null, and it returns without touching
 * the bus.
 */
package im.socket.bus;

import org.greenrobot.eventbus.EventBus;

public class EventBusPublisher implements EventPublisher {

    @Override
    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void register(Object object) {
        EventBus.getDefault().register(object);
    }

    @Override
    public boolean isRegistered(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

    @Override
    public void unregister(Object object) {
        if (object == null) return;
        EventBus.getDefault().unregister(object);
    }
}
