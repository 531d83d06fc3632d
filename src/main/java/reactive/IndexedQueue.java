package reactive;

public interface IndexedQueue<T> extends SimpleQueue<T> {

    /** Mode flags; {@link #MODE_ANY} is {@link #MODE_FIRST} | {@link #MODE_SECOND}. */
    int MODE_NONE = 0;

    int MODE_FIRST = 1;

    int MODE_SECOND = 2;

    int MODE_ANY = 3;

    int MODE_EXTRA = 4;

    int convert(int value);
}
