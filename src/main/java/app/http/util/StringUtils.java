/*
 * Maps null to an empty string and returns any other string unchanged.
 */
package app.http.util;

public class StringUtils{
    public static String nullToEmpty(String src){
        if (src == null){
            return "";
        }else{
            return src;
        }
    }
}
