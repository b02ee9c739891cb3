package lib.main.ui.feature.curr.modify.model;

/**
 * What ModifyActivity edits: the key its callers pass, which picks the title and the request
 * that saves the text.
 */
public class ExtraKeys {
    public static final String CURR_NICK = "curr_nick";
    public static final String CURR_SIGN = "curr_sign";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_NICK = "group_nick";
    public static final String USER_REMARK_NAME = "user_remark_name";
}
