package reactive;

public interface ObservableSupplier<T> {
    io.reactivex.l_2<T> observable();
}
