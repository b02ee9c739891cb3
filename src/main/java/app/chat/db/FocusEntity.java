package app.chat.db;

/**
 * One entry of a focus notification: uid holds the chat link id, flag "1" means the chat is open.
 */
public class FocusEntity {
    public String uid;
    /**
     * The flag is text: compare it with the string "1", not as a number.
     */
    public String flag;

    public FocusEntity(String uid, String flag) {
        this.uid = uid;
        this.flag = flag;
    }

    /**
     * Leaves both fields null.
     */
    public FocusEntity() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
