package com.oblaria.imclient.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The text of a system notice from its key, the operator's nick and the nicks it concerns; the
 * current user's own nick reads as "你".
 */
public class MsgTemplate {

    private static final Map<String, String> TEMPLATES = new HashMap<>();

    static {
        TEMPLATES.put("recall", "%1$s撤回了一条消息");
        TEMPLATES.put("screenshot", "%1$s在聊天中截屏了");
        TEMPLATES.put("joingroup", "%1$s邀请%2$s加入了群聊");
        TEMPLATES.put("exitgroup", "%1$s退出了群聊");
        TEMPLATES.put("kickgroup", "%1$s将%2$s移出了群聊");
    }

    /** Null for an unknown key. */
    public static String getTipMsg(String key, String opernick, String tonicks, String selfNick) {
        String template = key == null ? null : TEMPLATES.get(key);
        if (template == null) {
            return null;
        }
        // Both nicks are always passed, and a template with only %1$s ignores the second. For
        // example, recall with opernick "A" gives "A撤回了一条消息".
        return String.format(template, self(opernick, selfNick), self(tonicks, selfNick));
    }

    private static String self(String nick, String selfNick) {
        // A null nick becomes "", not "null". A nick equal to selfNick becomes 你.
        return nick == null ? "" : nick.equals(selfNick) ? "你" : nick;
    }
}
