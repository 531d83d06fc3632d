/*
 * Supplies an RxJava Flowable of T through its observable method.
 */
package reactive;

public interface ObservableSupplier<T> {
    io.reactivex.Flowable<T> observable();
}
