package reactive;

public interface PublisherHolder<T> {
    org.reactivestreams.o_2<T> source();
}
