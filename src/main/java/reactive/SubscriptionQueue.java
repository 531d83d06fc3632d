/*
 * Joins the mode-flag queue contract and a Reactive Streams Subscription in one type.
 */
package reactive;

import org.reactivestreams.Subscription;

public interface SubscriptionQueue<T> extends IndexedQueue<T>, Subscription {}
