package reactive;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean areEqual(@nullness.NotNull T first,@nullness.NotNull T second);

    boolean offer(@nullness.NotNull T item);

    @nullness.Nullable T poll() throws Exception;
}
