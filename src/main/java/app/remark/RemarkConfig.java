/*
 * Holds a single global static switch that is on by default.
 */
package app.remark;

public class RemarkConfig {

    public static boolean enabled = true;

}
