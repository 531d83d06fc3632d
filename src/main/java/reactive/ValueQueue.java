package reactive;

public interface ValueQueue<T> extends SimpleQueue<T> {
    @nullness.Nullable
    @Override
    T poll();
}
