/*
 * A SimpleQueue whose poll is narrowed so that it throws no checked exception.
 */
package reactive;

public interface ValueQueue<T> extends SimpleQueue<T> {
    @androidx.annotation.Nullable
    @Override
    T poll();
}
