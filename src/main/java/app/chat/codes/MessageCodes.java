/*
 * Holds public static int codes, each named after its own value. The fields are not final, so any
 * code can reassign them.
 */
package app.chat.codes;

public class MessageCodes {

    public static int VALUE_1 = 1;

    public static int VALUE_2 = 2;

    public static int VALUE_5 = 5;

    public static int VALUE_7 = 7;

    public static int VALUE_8 = 8;

    public static int VALUE_9 = 9;

    public static int VALUE_10 = 10;

    public static int VALUE_11 = 11;

    public static int VALUE_12 = 12;

    public static int VALUE_13 = 13;

    public static int VALUE_21 = 21;

    public static int VALUE_22 = 22;

    public static int VALUE_25 = 25;

}
