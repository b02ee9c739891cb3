package app.res;

/**
 * A request to join a group was agreed to (agree) or refused: id is the message that shows it.
 */
public class AgreeJoinGroupEvent {
    /**
     * Both fields are final, so an event carries one fixed answer.
     */
    public final String id;
    public final boolean agree;

    public AgreeJoinGroupEvent(String id, boolean agree) {
        this.id = id;
        this.agree = agree;
    }
}
