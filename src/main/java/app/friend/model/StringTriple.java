/*
 * Holds three public, mutable strings as one serializable value, all set together by the
 * constructor.
 */
package app.friend.model;

import java.io.Serializable;

public class StringTriple implements Serializable {
    public String first;
    public String second;
    public String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
