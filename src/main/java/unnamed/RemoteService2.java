/*
 * Defines a binder interface with six remote calls: isReady, isRunning, getToken, getName,
 * getDecodedText and release. On the client, Proxy2 writes each call into a Parcel under a
 * transaction code from 1 to 6 and reads the reply. On the service, Stub.onTransact switches on
 * the same codes, runs the local method and writes the result back. asInterface chooses between
 * the two, and the interface descriptor strings come from decodeString.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService2 extends IInterface {

    public String getDecodedText() throws RemoteException;

    public String getToken() throws RemoteException;

    public String getName() throws RemoteException;

    public boolean isReady() throws RemoteException;

    public boolean isRunning() throws RemoteException;

    public void release() throws RemoteException;

    abstract class Stub extends Binder implements RemoteService2 {
        static {
            // Runs decodeString once when Stub is first loaded.
            decodeString("", 0);
        }

        /**
         * Turns each pair of input chars into one byte: the first char's index in the lookup
         * string, shifted left four bits, joined by OR with the second char's index. A trailing
         * odd char is ignored because the length is halved. The first byte is then XORed with 13,
         * and each later byte with the decoded byte before it and with hmm ^ 27. Any exception is
         * printed and an empty string returned.
         */
        private static String decodeString(String encoded, int hmm) {
            try {
                int i = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[i];
                for (int i2 = 0; i2 < i; i2++) {
                    int i3 = i2 * 2;
                    bytes[i2] = (byte) (("".indexOf(chars[i3 + 1]) | ("".indexOf(chars[i3]) << 4)) & 255);
                }
                byte b = (byte) ((hmm ^ 27) & 255);
                bytes[0] = (byte) ((bytes[0] ^ 13) & 255);
                byte b2 = bytes[0];
                for (int i4 = 1; i4 < i; i4++) {
                    bytes[i4] = (byte) ((b2 ^ bytes[i4]) ^ b);
                    // each step chains on the decoded previous byte
                    b2 = bytes[i4];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static RemoteService2 getDefaultImpl() {
            // Always null, so in each Proxy2 method the check after transact is always true and
            // the reply parcel is always read.
            return null;
        }

        static final class Proxy2 implements RemoteService2 {
            private IBinder binder;

            /**
             * Keeps the remote binder; each call goes through it.
             */
            Proxy2(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            /**
             * Same pair-to-byte and chained XOR scheme as Stub.decodeString, but with 47 on the
             * first byte and hmm ^ 54 as the key.
             */
            private static String decodeString(String encoded, int hmm) {
                try {
                    int i = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[i];
                    for (int i2 = 0; i2 < i; i2++) {
                        int i3 = i2 * 2;
                        bytes[i2] = (byte) (("".indexOf(chars[i3 + 1]) | ("".indexOf(chars[i3]) << 4)) & 255);
                    }
                    byte b = (byte) ((hmm ^ 54) & 255);
                    bytes[0] = (byte) ((bytes[0] ^ 47) & 255);
                    byte b2 = bytes[0];
                    for (int i4 = 1; i4 < i; i4++) {
                        bytes[i4] = (byte) ((b2 ^ bytes[i4]) ^ b);
                        // each step chains on the decoded previous byte
                        b2 = bytes[i4];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final String getToken() throws RemoteException {
                // Both parcels come from the shared pool and must be recycled, which the finally
                // block does even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token is written first so the service's enforceInterface can check it.
                    data.writeInterfaceToken(decodeString("", 50));
                    if (this.binder.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows any exception the service recorded and otherwise
                        // skips the no-exception header that onTransact wrote before the result.
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getToken();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Code 4 must match the getName case in onTransact.
                    data.writeInterfaceToken(decodeString("", 103));
                    if (this.binder.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getName();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getDecodedText() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Code 5 matches the getDecodedText case in onTransact.
                    data.writeInterfaceToken(decodeString("", 64));
                    if (this.binder.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getDecodedText();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(decodeString("", 4));
                    if (!this.binder.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }
                    reply.readException();
                    // The boolean arrives as an int, where any nonzero value means true, matching
                    // the 1 or 0 that onTransact writes.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(decodeString("", 66));
                    // Code 2 matches the isRunning case; a false transact with a default impl
                    // present hands the call to that impl.
                    if (!this.binder.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isRunning();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void release() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 118));
                    // release returns no value, so only the exception header is read from the
                    // reply.
                    if (this.binder.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().release();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Every case that runs a method first checks the caller's token against this
            // descriptor with enforceInterface, then writes the no-exception header before any
            // result so the proxy's readException lines up.
            String descriptor = decodeString("", 28);
            switch (i) {
                case 1: {
                    parcel.enforceInterface(descriptor);
                    // The service's own isReady runs here, and its result goes back as 1 or 0.
                    boolean isReady = isReady();
                    parcel2.writeNoException();
                    parcel2.writeInt(isReady ? 1 : 0);
                    return true;
                }
                case 2: {
                    parcel.enforceInterface(descriptor);
                    boolean isRunning = isRunning();
                    parcel2.writeNoException();
                    parcel2.writeInt(isRunning ? 1 : 0);
                    return true;
                }
                case 3: {
                    parcel.enforceInterface(descriptor);
                    String token = getToken();
                    parcel2.writeNoException();
                    parcel2.writeString(token);
                    return true;
                }
                case 4: {
                    parcel.enforceInterface(descriptor);
                    String name = getName();
                    parcel2.writeNoException();
                    parcel2.writeString(name);
                    return true;
                }
                case 5: {
                    parcel.enforceInterface(descriptor);
                    String decodedText = getDecodedText();
                    parcel2.writeNoException();
                    parcel2.writeString(decodedText);
                    return true;
                }
                case 6: {
                    parcel.enforceInterface(descriptor);
                    // Only the no-exception header is written back, since release has no result.
                    release();
                    parcel2.writeNoException();
                    return true;
                }
                case 1598968902: {
                    // This code gets the descriptor string back without an enforceInterface check.
                    parcel2.writeString(descriptor);
                    return true;
                }
                default:
                    // Any other code goes to Binder's own handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public static RemoteService2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A binder in the same process yields its local object, which is returned as is with
            // no parceling; otherwise calls go through a new Proxy2.
            IInterface localInterface = iBinder.queryLocalInterface(decodeString("", 19));
            if (localInterface == null || !(localInterface instanceof RemoteService2)) {
                return new Proxy2(iBinder);
            }
            return (RemoteService2) localInterface;
        }
    }
}
