package com.oblaria.imclient.model;

/**
 * Who ended a call (InnerMsgCall.hanguptype). No code of it is named anywhere in the app yet, so
 * no constant is declared and valueOf returns null for every code until one is added here.
 */
public enum HangUpType {
    /**
     * Constants go before this semicolon, each as NAME(code).
     */
    ;

    public final int code;

    HangUpType(int code) {
        this.code = code;
    }

    public static HangUpType valueOf(int code) {
        for (HangUpType type : values()) {
            if (type.code == code) return type;
        }
        // While the enum is empty, every code ends up here, so callers must handle null.
        return null;
    }
}
