/*
 * Supplies an RxJava Maybe of T through its single method.
 */
package reactive;

import io.reactivex.Maybe;

public interface SingleSupplier<T> {
    Maybe<T> single();
}
