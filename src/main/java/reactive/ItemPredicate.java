package reactive;

import io.reactivex.q_2;

public interface ItemPredicate<T> extends q_2<T> {
    boolean accepts(T item);
}
