/*
 * Exposes an RxJava SingleSource of T through its single source method.
 */
package reactive;

import io.reactivex.SingleSource;

public interface FlowableHolder<T> {
    SingleSource<T> source();
}
