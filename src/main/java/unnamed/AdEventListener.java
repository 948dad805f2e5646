/*
 * Holds AdItem listeners for foreground and background changes through register and unregister.
 */
package unnamed;

/**
 * 应用前后台切换的通知者
 */
public interface AdEventListener {

    void register(AdItem item);

    void unregister(AdItem item);
}
