// Stand-in for the MSA device-id SDK (com.bun.miitmdid), which is not served: the callback its query
// answers through.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
