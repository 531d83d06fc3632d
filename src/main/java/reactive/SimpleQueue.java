/*
 * Queue contract in which offer and areEqual take non-null items, while poll may return null and
 * may throw.
 */
package reactive;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean areEqual(@androidx.annotation.NonNull T first,@androidx.annotation.NonNull T second);

    boolean offer(@androidx.annotation.NonNull T item);

    @androidx.annotation.Nullable T poll() throws Exception;
}
