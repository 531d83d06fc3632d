/*
 * Exposes an RxJava ObservableSource of T through its source method.
 */
package reactive;

import io.reactivex.ObservableSource;

public interface SingleSourceHolder<T> {
    ObservableSource<T> source();
}
