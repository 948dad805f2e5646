// Stand-in for the Shumeng device-id SDK (cn.shuzilm.core), which is not served: the callback its
// id queries answer through.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
