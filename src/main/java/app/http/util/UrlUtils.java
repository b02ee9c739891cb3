/*
 * Splits the query part of a URL into a key-to-value map. The URL is trimmed and lowercased first,
 * so every key and value comes out lowercase.
 */
package app.http.util;

import java.util.HashMap;
import java.util.Map;

/**
 * url相关方法
 *
 */
public class UrlUtils {
    /**
     * 截取参数列表
     * @return 参数字符串，没有参数时返回 null
     */
    public static String extractQuery(String url) {
        // A null url throws NullPointerException here.
        url = url.trim().toLowerCase();
        String[] param = url.split("[?]");

        String query = null;
        if (url.length() > 1) {
            // Only the last piece after a '?' is kept: "a?x=1?y=2" splits into ["a","x=1","y=2"]
            // and yields "y=2"; a URL ending in "?" leaves a single piece after the split and
            // returns null.
            if (param.length > 1) {
                for (int i = 1; i < param.length; i++) {
                    query = param[i];
                }
            }
        }
        return query;
    }

    /**
     * 返回所有的参数列表
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> data = new HashMap<String, String>();
        //取url中"?"之后的内容
        String query = extractQuery(url);
        if (query == null) {
            return data;
        }
        String[] queries = query.split("[&]");
        for (String q : queries) {
            // "k=v=w" maps k to v and drops the rest, "flag" maps to "", "=v" gives an empty key,
            // empty pieces are skipped, and a repeated key keeps its last value.
            String[] qs = q.split("[=]");
            if (qs.length > 1) {
                data.put(qs[0], qs[1]);
            } else if (!qs[0].isEmpty()) {
                data.put(qs[0], "");
            }

        }
        return data;
    }
}
