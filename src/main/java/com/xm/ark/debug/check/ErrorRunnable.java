/*
 * A Runnable that, when run, throws a VersionAccessError carrying the given message;
 * AdVersionChecker posts it to the UI thread after a delay.
 */
package com.xm.ark.debug.check;

import com.wp.host.StringDecoder;

public final class ErrorRunnable implements Runnable {

    public final String message;

    public ErrorRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        VersionAccessError throwable = new VersionAccessError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604504L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
        throw throwable;
    }

}
