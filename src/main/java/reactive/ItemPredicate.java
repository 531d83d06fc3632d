/*
 * A FlowableSubscriber that can also test an item, returning true when it is accepted.
 */
package reactive;

import io.reactivex.FlowableSubscriber;

public interface ItemPredicate<T> extends FlowableSubscriber<T> {
    boolean accepts(T item);
}
