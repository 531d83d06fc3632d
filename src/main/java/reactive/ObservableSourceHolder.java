package reactive;

import io.reactivex.y_2;

public interface ObservableSourceHolder<T> {
    y_2<T> source();
}
