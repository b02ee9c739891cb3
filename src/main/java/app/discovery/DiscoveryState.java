/*
 * Holds one process-wide string in a public static field, with get and set accessors.
 */
package app.discovery;

public class DiscoveryState
{

    public static String value;

    public synchronized static String getValue()
    {
        return value;
    }

    public static void setValue(String string)
    {
        value = string;
    }
}
