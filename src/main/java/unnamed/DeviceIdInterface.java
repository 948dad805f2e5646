/*
 * Binder contract for a remote service that reports a device id, a serial and a limited flag, each
 * for the caller or for a named package. Stub is the service side: onTransact checks the interface
 * token, sends each transaction code to one method and writes the result into the reply parcel.
 * asInterface is the client entry and returns either the in-process implementation or a Proxy2,
 * which marshals the same codes and argument order across processes. Stub and Proxy2 must agree on
 * DESCRIPTOR, every code and the parcel layout.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    String getDeviceId() throws RemoteException;

    String getDeviceIdFor(String packageName) throws RemoteException;

    String getSerial() throws RemoteException;

    String getSerialFor(String packageName) throws RemoteException;

    boolean isLimited() throws RemoteException;

    boolean isLimitedFor(String packageName) throws RemoteException;

    public static abstract class Stub extends Binder implements DeviceIdInterface {
        /**
         * Interface token that the proxy writes first and enforceInterface checks on the stub,
         * throwing on a mismatch. The INTERFACE_TRANSACTION reply also returns it.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
        /**
         * Codes run from 1 to 6 in this order, which differs from the interface's method order.
         * The other end must use the same numbers.
         */
        static final int TRANSACTION_getDeviceId = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getSerial = 2;
        static final int TRANSACTION_isLimited = 3;
        static final int TRANSACTION_getDeviceIdFor = 4;
        static final int TRANSACTION_getSerialFor = 5;
        static final int TRANSACTION_isLimitedFor = 6;

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR, so asInterface can
            // skip marshalling within one process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local object when queryLocalInterface finds one.
         * Otherwise it returns a new Proxy2 on every call.
         */
        public static DeviceIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && localInterface instanceof DeviceIdInterface) {
                return (DeviceIdInterface) localInterface;
            }
            return new Proxy2(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            boolean deviceId;
            switch (i) {
                case Stub.TRANSACTION_getDeviceId /*1*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    String id = getDeviceId();
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before it reads the value.
                    parcel2.writeNoException();
                    parcel2.writeString(id);
                    return true;
                case Stub.TRANSACTION_getSerial /*2*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    String serial = getSerial();
                    parcel2.writeNoException();
                    parcel2.writeString(serial);
                    return true;
                case Stub.TRANSACTION_isLimited /*3*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    deviceId = isLimited();
                    parcel2.writeNoException();
                    // Booleans travel as an int: 1 for true, 0 for false.
                    parcel2.writeInt(deviceId ? 1 : 0);
                    return true;
                case Stub.TRANSACTION_getDeviceIdFor /*4*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Reads the one string argument that the proxy writes after the token.
                    String deviceIdFor = getDeviceIdFor(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(deviceIdFor);
                    return true;
                case Stub.TRANSACTION_getSerialFor /*5*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    String serialFor = getSerialFor(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(serialFor);
                    return true;
                case Stub.TRANSACTION_isLimitedFor /*6*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    deviceId = isLimitedFor(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(deviceId ? 1 : 0);
                    return true;
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    // Answers descriptor queries without a token check, so a client can learn
                    // which interface the binder serves.
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        private static class Proxy2 implements DeviceIdInterface {
            /**
             * Remote binder that every call goes through; asBinder returns it.
             */
            private IBinder remote;

            Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token goes first because enforceInterface reads it before any argument.
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes a two-way call that fills the reply parcel before it returns.
                    this.remote.transact(Stub.TRANSACTION_getDeviceId, obtain, obtain2, 0);
                    // Rethrows an exception the service reported, before the result is read.
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    // Both parcels are recycled in finally, whether the call returns or throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getSerial() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getSerial, obtain, obtain2, 0);
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isLimited() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_isLimited, obtain, obtain2, 0);
                    obtain2.readException();
                    // Any non-zero int reads as true.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getDeviceIdFor(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // The argument follows the token, in the order the stub reads them.
                    obtain.writeString(str);
                    this.remote.transact(Stub.TRANSACTION_getDeviceIdFor, obtain, obtain2, 0);
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getSerialFor(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeString(str);
                    this.remote.transact(Stub.TRANSACTION_getSerialFor, obtain, obtain2, 0);
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isLimitedFor(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeString(str);
                    this.remote.transact(Stub.TRANSACTION_isLimitedFor, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Not declared by DeviceIdInterface; returns the same token that the proxy writes.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
