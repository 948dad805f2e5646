package unnamed;

/**
 * A playing animation: set its progress, read its value.
 */
public interface PathAnimation<K, A> {
    void setProgress(float progress);

    A getValue();
}
