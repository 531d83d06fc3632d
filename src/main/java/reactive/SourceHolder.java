package reactive;

public interface SourceHolder {
    io.reactivex.i_2 source();
}
