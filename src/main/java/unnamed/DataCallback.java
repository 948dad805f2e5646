/*
 * A single-method callback that receives one value of its type parameter.
 */
package unnamed;

/**
 * 数据回调
 */
public interface DataCallback<T> {

    void onData(T data);
}
