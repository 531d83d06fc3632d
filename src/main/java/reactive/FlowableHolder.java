package reactive;

import io.reactivex.q0_2;

public interface FlowableHolder<T> {
    q0_2<T> source();
}
