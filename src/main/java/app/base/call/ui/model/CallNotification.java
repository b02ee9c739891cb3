package app.base.call.ui.model;

import java.io.Serializable;

/**
 * A call's state as the server tells it to both sides (and as a side answers it): the call, who
 * calls whom and how (calltype 1 voice, 2 video), the other side's name and avatar, and the state.
 */
public class CallNotification implements Serializable {
    /**
     * Only REJECTED, HUNG_UP and CANCELLED end a call (see isOver).
     */
    public static final int RINGING = 1, ACCEPTED = 2, REJECTED = 3, HUNG_UP = 4, CANCELLED = 5;

    public String callid;
    public long fromuid;
    public long touid;
    public String nick;
    public String avatar;
    public int calltype;
    public int state;

    /** An answer to the call: accept, reject, hang up or cancel. */
    public static CallNotification answer(String callid, int state) {
        // Only the call id and the state are set; every other field stays 0 or null.
        CallNotification n = new CallNotification();
        n.callid = callid;
        n.state = state;
        return n;
    }

    public boolean isVideo() {
        // Any calltype other than 2 counts as voice.
        return calltype == 2;
    }

    public boolean isOver() {
        return state == REJECTED || state == HUNG_UP || state == CANCELLED;
    }
}
