// Compile-time stand-in for the framework's hidden ITelephony AIDL interface, with the old
// answerRingingCall() that TelephonyAnswerStrategy (API < 21) calls. At run time the framework's own
// class is loaded (Robolectric takes android-all's copy first); the app reaches it only by reflection.
package com.android.internal.telephony;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITelephony extends IInterface {
    void answerRingingCall() throws RemoteException;

    abstract class Stub {
        public static ITelephony asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(ITelephony.class.getName());
            return local instanceof ITelephony ? (ITelephony) local : null;
        }
    }
}
