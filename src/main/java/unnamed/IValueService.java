/*
 * Binder IPC contract, in AIDL-generated form, for a service that answers key lookups and a few
 * status queries. Stub is the server side: onTransact checks the interface token for each method
 * code and dispatches to the abstract methods, writing each result into the reply parcel. Proxy2
 * is the client side: each method writes the token and its arguments, calls transact with the
 * matching code, then reads the exception status and the result. asInterface returns a
 * same-process implementation when the binder has one and otherwise wraps the binder in Proxy2.
 * Descriptor strings are decoded at each use rather than stored as plain text.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IValueService extends IInterface {
    /**
     * Each method has a transaction code that Stub.onTransact and Proxy2 must agree on: isEnabled
     * 1, fetchValue 2, getLabel 3, getDescriptor 4, findValue 5.
     */
    String fetchValue(String key) throws RemoteException;

    String findValue(String key) throws RemoteException;

    String getDescriptor() throws RemoteException;

    String getLabel()throws RemoteException;

    boolean isEnabled()throws RemoteException;

    abstract class Stub extends Binder implements IValueService
    {
        // Decodes a hex string and undoes a rolling XOR keyed by the given value.
        private static String decodeString(String encoded, int key)
        {
            // Each pair of characters becomes one byte: the index of the first character in a
            // lookup string gives the high nibble and the second gives the low nibble. The first
            // byte is XORed with a fixed constant, and each later byte with the previous decoded
            // byte and a mask of key^101 (key 88 gives 61). The bytes must therefore be decoded in
            // order. Any exception is printed and yields an empty string.
            try
            {
                final int length = encoded.length()/2;
                final char[] chars = encoded.toCharArray();
                final byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int charIndex = index << 1;
                    int high = "".indexOf(chars[charIndex]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                }
                byte mask = (byte)(key^101);
                bytes[0]^=92;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    bytes[index]=(byte)(previous^bytes[index]^mask);
                    previous=bytes[index];
                }
                return new String(bytes,"");
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return "";
            }
        }

        // Runs the decoder once at class load; the result is discarded.
        static {
            decodeString("",88);
        }

        /**
         * Always null here, so in Proxy2 a transact that returns false still falls through to
         * reading the reply parcel.
         */
        public static IValueService getDefaultImpl()
        {
            return null;
        }

        /**
         * A null binder gives null. queryLocalInterface returns the service object itself when it
         * lives in this process, which avoids marshalling parcels; any other binder gets a Proxy2.
         */
        public static IValueService asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface(decodeString("",15));
            if (localInterface != null && localInterface instanceof IValueService) {
                return (IValueService) localInterface;
            }
            return new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Decoded on every transaction. It must equal the token the proxies write, or
            // enforceInterface throws SecurityException.
            String descriptor = decodeString("",87);
            switch (code) {
                // This value equals IBinder.INTERFACE_TRANSACTION; it is answered with the
                // descriptor and no token check.
                case 1598968902: {
                    reply.writeString(descriptor);
                    return true;
                }
                case 1: {
                    data.enforceInterface(descriptor);
                    final boolean enabled = isEnabled();
                    // The no-exception status goes first so that the proxy's readException
                    // consumes it before the value; booleans travel as the int 1 or 0.
                    reply.writeNoException();
                    reply.writeInt(enabled ? 1 : 0);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    final String descriptorValue = getDescriptor();
                    reply.writeNoException();
                    reply.writeString(descriptorValue);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    // The key is read right after the interface token, in the order in which
                    // Proxy2 wrote it.
                    final String fetched = fetchValue(data.readString());
                    reply.writeNoException();
                    reply.writeString(fetched);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    final String label = getLabel();
                    reply.writeNoException();
                    reply.writeString(label);
                    return true;
                }
                case 5:{
                    data.enforceInterface(descriptor);
                    final String found = findValue(data.readString());
                    reply.writeNoException();
                    reply.writeString(found);
                    return true;
                }
                // Unknown codes go to Binder's default handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static final class Proxy2 implements IValueService
        {
            /**
             * The remote binder that every call is sent through; asBinder also returns it.
             */
            private IBinder io;

            // Decodes a hex string and undoes a rolling XOR keyed by the given value.
            private static String decodeToken(String encoded,int key)
            {
                // Same scheme as Stub.decodeString, but with its own constants: a mask of key^67
                // (key 90 gives 25) and a different first-byte constant. The same input and key
                // therefore decode differently in the two classes.
                try
                {
                    final int length = encoded.length()/2;
                    final char[] chars = encoded.toCharArray();
                    final byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int charIndex = index << 1;
                        int high = "".indexOf(chars[charIndex]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                    }
                    byte mask = (byte)(key^67);
                    bytes[0]^=126;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index]=(byte)(previous^bytes[index]^mask);
                        previous=bytes[index];
                    }
                    return new String(bytes,"");
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    return "";
                }
            }

            Proxy2(IBinder io) {
                this.io = io;
            }

            @Override
            public final IBinder asBinder() {
                return io;
            }

            @Override
            public final String fetchValue(String key) throws RemoteException
            {
                // Both parcels come from a pool and are recycled in finally on every path,
                // including the fallback return and a thrown RemoteException.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    // Stub.onTransact checks this token with enforceInterface before it reads the
                    // key that follows.
                    data.writeInterfaceToken(decodeToken("",90));
                    data.writeString(key);
                    // Flags 0 make the call blocking, so it waits for the reply. readException
                    // rethrows any exception the service reported before the string is read.
                    if (!io.transact(2, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchValue(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String findValue(String key) throws RemoteException
                {
                    final Parcel data = Parcel.obtain();
                    final Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(decodeToken("",0));
                        data.writeString(key);
                        if (!io.transact(5, data, reply, 0) && getDefaultImpl() != null) {
                            return getDefaultImpl().findValue(key);
                        }
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public final boolean isEnabled() throws RemoteException
                {
                    final Parcel data = Parcel.obtain();
                    final Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(decodeToken("",69));
                        // The condition is the negation of the form used by the other methods, but
                        // it behaves the same: the reply is read unless transact failed and a
                        // default implementation exists.
                        if (io.transact(1, data, reply, 0) || getDefaultImpl() == null)
                        {
                            reply.readException();
                            // Any non-zero int counts as true, matching the 1 or 0 that Stub
                            // writes.
                            return reply.readInt() != 0;
                        }
                        return getDefaultImpl().isEnabled();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public final String getDescriptor() throws RemoteException
                {
                    final Parcel data = Parcel.obtain();
                    final Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(decodeToken("",112));
                        if ((!io.transact(4, data, reply, 0) && getDefaultImpl() != null)) {
                            return getDefaultImpl().getDescriptor();
                        }
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public final String getLabel() throws RemoteException {
                    final Parcel data = Parcel.obtain();
                    final Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(decodeToken("",91));
                        if (!io.transact(3, data, reply, 0) && getDefaultImpl() != null) {
                            return getDefaultImpl().getLabel();
                        }
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        }
}
