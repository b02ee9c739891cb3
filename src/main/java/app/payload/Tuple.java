/*
 * Pairs two values in final fields that only the constructor sets.
 */
package app.payload;

/** Two values held together. */
public class Tuple<A, B> {
    public final A first;
    public final B second;

    public Tuple(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
