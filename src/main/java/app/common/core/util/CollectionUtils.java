package app.common.core.util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Small collection helpers; a null collection counts as empty.
 */
public class CollectionUtils {

    /** One test of an element. */
    public interface Predicate<T> {
        boolean test(T item);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The first element the predicate accepts, or null. */
    public static <T> T find(Collection<T> collection, Predicate<T> predicate) {
        // A null collection gives null, the same as no match, and the predicate is never called.
        if (collection == null) {
            return null;
        }
        for (T item : collection) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }
}
