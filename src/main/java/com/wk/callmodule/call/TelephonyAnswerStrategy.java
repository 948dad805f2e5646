/*
 * Answers a ringing call on older devices through the telephony binder, reached by reflection. It
 * loads a class by decoded name and looks up a one-string method on it. It then fetches a binder
 * by a decoded service name, wraps it as ITelephony and calls answerRingingCall.
 */
package com.wk.callmodule.call;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.telephony.ITelephony;
import com.wp.host.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TelephonyAnswerStrategy implements ContextCondition {

    @Override
    public boolean check(Context context) {
        try {
            Class<?> cServiceManager = Class.forName(StringDecoder.decryptLabel(""));
            if (cServiceManager == null) {
                return false;
            }
            Method mGetService = cServiceManager.getMethod(StringDecoder.decryptLabel(""), String.class);
            if (mGetService == null) {
                return false;
            }
            // Invoking with a null receiver only works for a static method.
            Object oServiceManager = null;
            oServiceManager = mGetService.invoke(oServiceManager, StringDecoder.decryptLabel(""));
            IBinder binder = (IBinder) oServiceManager;
            // A null binder means no service is registered under that name.
            if (null == binder) {
                return false;
            }
            ITelephony telephony = ITelephony.Stub.asInterface(binder);
            if (null == telephony) {
                return false;
            }
            telephony.answerRingingCall();
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                InvocationTargetException | RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
