package reactive;

import io.reactivex.g0_2;

public interface SingleSourceHolder<T> {
    g0_2<T> source();
}
