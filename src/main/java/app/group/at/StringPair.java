/*
 * Serializable holder of two public string fields, first and second, with no checks on either.
 */
package app.group.at;

import java.io.Serializable;

public class StringPair implements Serializable {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
