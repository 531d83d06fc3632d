/*
 * Exposes a Reactive Streams Publisher of T through its source method.
 */
package reactive;

public interface PublisherHolder<T> {
    org.reactivestreams.Publisher<T> source();
}
