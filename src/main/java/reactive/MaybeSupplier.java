package reactive;

import io.reactivex.b0_2;

public interface MaybeSupplier<T> {
    b0_2<T> maybe();
}
