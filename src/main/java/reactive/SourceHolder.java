/*
 * Exposes an RxJava CompletableSource through its source method, with no type parameter.
 */
package reactive;

public interface SourceHolder {
    io.reactivex.CompletableSource source();
}
