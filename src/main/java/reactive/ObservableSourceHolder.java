/*
 * Exposes an RxJava MaybeSource of T through its source method.
 */
package reactive;

import io.reactivex.MaybeSource;

public interface ObservableSourceHolder<T> {
    MaybeSource<T> source();
}
