package reactive;

import io.reactivex.s_2;

public interface SingleSupplier<T> {
    s_2<T> single();
}
