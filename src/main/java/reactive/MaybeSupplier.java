/*
 * Supplies an RxJava Observable of T through its maybe method.
 */
package reactive;

import io.reactivex.Observable;

public interface MaybeSupplier<T> {
    Observable<T> maybe();
}
