/*
 * Binder interface with one call that returns a string, with the usual stub and proxy pair for
 * crossing processes. A service subclasses Stub and implements getRemoteString. A client passes
 * its IBinder to asInterface and gets either the local object or a Proxy. The Proxy sends
 * transaction 1, and Stub.onTransact answers it by calling the service and writing back the
 * string. A fallback implementation can be installed once and is used when a transaction is not
 * handled.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.wp.host.StringDecoder;

public interface RemoteService extends IInterface {
    String getRemoteString() throws RemoteException;

    public static abstract class Stub extends Binder implements RemoteService
    {
        private static final String DESCRIPTOR = StringDecoder.decode("");
        /**
         * Transaction code shared by Proxy and onTransact; both sides must agree on it.
         */
        static final int TRANSACTION_getRemoteString = 1;

        /**
         * Cast an IBinder object into an RemoteService interface,
         * generating a proxy if needed.
         */
        public static RemoteService asInterface(IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // Finds an object registered in this process by the Stub constructor, so same-process
            // callers skip parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof RemoteService))) {
                return ((RemoteService)iin);
            }
            return new RemoteService.Stub.Proxy(obj);
        }

        public Stub()
        {
            // Registers this stub under its descriptor so that queryLocalInterface can find it.
            this.attachInterface(this, StringDecoder.decode(""));
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String descriptor = DESCRIPTOR;
            switch (code)
            {
                // Standard Binder query for the descriptor, answered without any interface-token
                // check.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getRemoteString:
                {
                    // Throws if the caller's interface token does not match DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    String _result = this.getRemoteString();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements RemoteService
        {
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return StringDecoder.decode("");
            }

            @Override
            public String getRemoteString() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    // A false status means the remote did not handle the code; only then is the
                    // default implementation consulted.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getRemoteString, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRemoteString();
                    }
                    // Rethrows any exception the remote wrote before its result.
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    // Both parcels return to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static RemoteService sDefaultImpl;
        }

        public static boolean setDefaultImpl(RemoteService impl) {
            // The fallback can be set only once; a second call with any argument throws, and a
            // null argument returns false and leaves it unset.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static RemoteService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    class DefaultImpl implements RemoteService {
        /**
         * Returns null for the call and for asBinder.
         */
        @Override public String getRemoteString() throws RemoteException {
            return null;
        }
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
