/*
 * Immutable holder of one value that may be null. of(null) behaves exactly like empty(), because
 * ifPresentOrElse tests only for null.
 */
package unnamed;

/**
 * 一次请求的结果：成功时带值，失败时为空
 */
public final class Result<T> {

    private final T value;

    private Result(T value) {
        this.value = value;
    }

    public static <T> Result<T> of(T value) {
        return new Result<>(value);
    }

    public static <T> Result<T> empty() {
        return new Result<>(null);
    }

    /**
     * 有值时交给 present，否则执行 absent
     */
    public void ifPresentOrElse(ValueConsumer<T> present, Runnable absent) {
        if (value != null) {
            present.accept(value);
        } else {
            absent.run();
        }
    }
}
