package app.chat.core.event;

/** The friend request list closed (its requests were seen). */
public class ApplyListClosedEvent {
}
