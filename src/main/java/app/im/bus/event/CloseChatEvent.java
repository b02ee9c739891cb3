package app.im.bus.event;

/**
 * Posted on the event bus to close the open chat screen.
 */
public class CloseChatEvent {
}
