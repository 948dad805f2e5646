/*
 * Binder interface with three string-returning calls, plus the Stub and Proxy pair that carries
 * them between processes. A server extends Stub and implements the three methods; onTransact
 * checks the interface token, reads the argument from the incoming Parcel, calls the matching
 * method and writes the result. A client gets an IRemoteConfig from an IBinder through
 * asInterface, which returns the local object in the same process or a Proxy otherwise. Proxy
 * writes the token and argument, calls transact with code 1, 2 or 3 and reads the string back, so
 * both sides must agree on codes and argument order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteConfig extends IInterface {
    String fetchValue(String str) throws RemoteException;

    String getAllConfig() throws RemoteException;

    String lookupValue(String str) throws RemoteException;

    /**
     * Server-side base: subclasses supply getAllConfig, lookupValue and fetchValue, and Binder
     * delivers incoming calls to onTransact.
     */
    public static abstract class Stub extends Binder implements IRemoteConfig {
        static {
            decode("", 116);
        }

        /**
         * Converts its argument using the given key; any exception during conversion is printed
         * and an empty string returned instead of propagating.
         */
        private static String decode(String data, int key) {
            try {
                int dataLength = data.length() / 2;
                char[] chars = data.toCharArray();
                byte[] bytes = new byte[dataLength];
                for (int i = 0; i < dataLength; i++) {
                    bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
                }
                byte xor = (byte) (key ^ 113);
                bytes[0] = (byte) (bytes[0] ^ 122);
                for (int i2 = 1; i2 < dataLength; i2++) {
                    bytes[i2] = (byte) ((bytes[i2 - 1] ^ bytes[i2]) ^ xor);
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static IRemoteConfig asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds an object only when the binder lives in this process under
            // this descriptor; on a miss, or an object of another type, the binder is wrapped in a
            // Proxy that marshals every call.
            IInterface iInterface = obj.queryLocalInterface(decode("", 104));
            if (iInterface == null || !(iInterface instanceof IRemoteConfig)) {
                return new Proxy(obj);
            }
            return (IRemoteConfig) iInterface;
        }

        public static IRemoteConfig getDefaultImpl() {
            return null;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decode("", 30);
            // Codes 1, 2 and 3 select getAllConfig, lookupValue and fetchValue; Proxy sends the
            // same numbers, so renumbering only one side routes calls to the wrong method.
            if (code == 1) {
                // enforceInterface checks the token Proxy wrote first and throws SecurityException
                // on a mismatch, before any argument is read.
                data.enforceInterface(descriptor);
                String _result = getAllConfig();
                // writeNoException must precede the result because Proxy calls readException
                // before readString; reversing them would misread the reply.
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            } else if (code == 2) {
                data.enforceInterface(descriptor);
                String _result2 = lookupValue(data.readString());
                reply.writeNoException();
                reply.writeString(_result2);
                return true;
            } else if (code == 3) {
                data.enforceInterface(descriptor);
                String _result3 = fetchValue(data.readString());
                reply.writeNoException();
                reply.writeString(_result3);
                return true;
            } else if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            } else {
                // Any other code is left to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side wrapper around a remote IBinder; each call obtains two Parcels, writes the
         * token and any argument, transacts synchronously with flags 0, and recycles both Parcels
         * in finally even when transact or readException throws.
         */
        static final class Proxy implements IRemoteConfig {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            private static String decode(String data, int key) {
                try {
                    int dataLength = data.length() / 2;
                    char[] chars = data.toCharArray();
                    byte[] bytes = new byte[dataLength];
                    for (int i = 0; i < dataLength; i++) {
                        bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
                    }
                    byte xor = (byte) (key ^ 38);
                    bytes[0] = (byte) (bytes[0] ^ 17);
                    for (int i2 = 1; i2 < dataLength; i2++) {
                        bytes[i2] = (byte) ((bytes[i2 - 1] ^ bytes[i2]) ^ xor);
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final String getAllConfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decode("", 100));
                    // With getDefaultImpl returning null this condition holds whatever transact
                    // returns, so the reply is always read; readException rethrows any exception
                    // the server wrote into it.
                    if (this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return Stub.getDefaultImpl().getAllConfig();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String lookupValue(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decode("", 54));
                    // The key is the only argument and follows the token, the same order in which
                    // onTransact reads them.
                    _data.writeString(key);
                    if (this.mRemote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return Stub.getDefaultImpl().lookupValue(key);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String fetchValue(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decode("", 45));
                    _data.writeString(key);
                    if (this.mRemote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return Stub.getDefaultImpl().fetchValue(key);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
