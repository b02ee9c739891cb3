package app.session.message.kind;

/**
 * The kinds of chat message; the value is the list's view type.
 */
public enum ChatMsgKind {
    /**
     * Each value doubles as a list view type, so every value must stay unique.
     */
    unknown(0), tip(1), text(2), image(3), gif(4), video(5), audio(6), file(7), imageMixVideoTxt(8),
    call(9), card(10), redPaper(11), blog(12), template(13), joinGroupApply(14);

    private final int value;

    ChatMsgKind(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
