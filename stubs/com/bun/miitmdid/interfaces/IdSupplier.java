// Stand-in for the MSA device-id SDK (com.bun.miitmdid), which is not served: the ids it hands back.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
