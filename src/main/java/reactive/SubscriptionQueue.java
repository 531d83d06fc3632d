package reactive;

import org.reactivestreams.q_2;

public interface SubscriptionQueue<T> extends IndexedQueue<T>, q_2 {}
