/*
 * Defines a Binder interface with a support check, a version query and four one-string queries,
 * plus the Stub and Proxy2 pair that carry those calls between processes. A caller turns an
 * IBinder into an IRemoteInfo with asInterface. Proxy2 packs each call into a Parcel with an
 * interface token and a transaction code, then unpacks the reply. On the service side, onTransact
 * reads the same layout, runs the method and writes the result back. The interface descriptor
 * strings passed to these calls are produced at run time by decodeString.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 进行AIDL交互，对方的远程服务
 */

public interface IRemoteInfo extends IInterface {

    /**
     * Carried by transaction code FIRST_CALL_TRANSACTION + 4. The answer travels as an int, and
     * any nonzero value means true.
     */
    boolean isSupported() throws RemoteException;

    /**
     * Carried by transaction code FIRST_CALL_TRANSACTION + 5, with a single string in the reply.
     */
    String getVersion() throws RemoteException;


    /**
     * Service-side base class. A concrete subclass supplies the interface methods and asBinder,
     * and onTransact routes incoming Binder calls to them by transaction code.
     */
    abstract class Stub extends Binder implements IRemoteInfo {
        /**
         * Builds a string from pairs of characters. Each pair becomes one byte: the first
         * character's position in a lookup string gives the high four bits and the second gives
         * the low four. Each byte is then chained through XOR with fixed constants and key. Any
         * exception is printed, and an empty string is returned.
         */
        private static String decodeString(String s, int key) {
            try {
                int len = s.length();
                len = len / 2;
                char[] cs = s.toCharArray();
                byte[] bs = new byte[len];
                int i;
                int h;
                for (i = 0; i < len; ++i) {
                    int n = i << 1;
                    h = cs[n];
                    int l = cs[n + 1];
                    h = "".indexOf(h);
                    h <<= 4;
                    l = "".indexOf(l);
                    l = (h | l);
                    bs[i] = (byte) (l);
                }
                // The first byte is XORed only with a constant. Each later byte is XORed with the
                // previous result and the adjusted key, so bytes must be processed in order.
                key = (key ^ 50);
                bs[0] ^= 113;
                i = bs[0];
                for (int j = 1; j < len; ++j) {
                    h = bs[j];
                    i = (i ^ h ^ key);
                    bs[j] = (byte) (i);
                }
                String ss = new String(bs, "");
                return ss;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * 定义方法的唯一标识号
         */
        static final int TRANSACTION_QUERY_FIRST = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_QUERY_SECOND = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_QUERY_THIRD = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_QUERY_FOURTH = (IBinder.FIRST_CALL_TRANSACTION + 3);
        /**
         * Proxy2 sends these codes and onTransact switches on them, so both sides must be built
         * with the same numbering.
         */
        static final int TRANSACTION_IS_SUPPORTED = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_GET_VERSION = (IBinder.FIRST_CALL_TRANSACTION + 5);

        static {
            decodeString("", 108);
        }

        /**
         * 将系统服务端blinder转换为远程服务接口
         */
        public static IRemoteInfo asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the object itself when the binder lives in this process,
            // so calls skip Parcel marshalling. Otherwise the binder is remote and gets wrapped in
            // a Proxy2.
            IInterface iInterface = obj.queryLocalInterface(decodeString("", 76));
            if (((iInterface != null) && (iInterface instanceof IRemoteInfo))) {
                return ((IRemoteInfo) iInterface);
            }
            return new Proxy2(obj);
        }

        /**
         * 远程服务接口
         */
        static final class Proxy2 implements IRemoteInfo {
            /**
             * 远端服务接口binder
             */
            private IBinder remote;

            public final android.os.IBinder asBinder() {
                return remote;
            }

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Same scheme as Stub.decodeString but with different fixed constants, so the two give
             * different results for the same input and key.
             */
            private static String decodeString(String s, int key) {
                try {
                    int len = s.length();
                    len = len / 2;
                    char[] cs = s.toCharArray();
                    byte[] bs = new byte[len];
                    int i;
                    int h;
                    for (i = 0; i < len; ++i) {
                        int n = i << 1;
                        h = cs[n];
                        int l = cs[n + 1];
                        h = "".indexOf(h);
                        h <<= 4;
                        l = "".indexOf(l);
                        l = (h | l);
                        bs[i] = (byte) (l);
                    }
                    key = (key ^ 66);
                    bs[0] ^= 83;
                    i = bs[0];
                    for (int j = 1; j < len; ++j) {
                        h = bs[j];
                        i = (i ^ h ^ key);
                        bs[j] = (byte) (i);
                    }
                    String ss = new String(bs, "");
                    return ss;
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            /**
             * Sends only the interface token. readException rethrows any exception the service
             * wrote into the reply, and then the int that follows becomes the boolean.
             */
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 5));
                    boolean res = false;

                    // The default implementation is called only when transact returns false and
                    // getDefaultImpl is non-null; in every other case the reply is read.
                    if (remote.transact(IRemoteInfo.Stub.TRANSACTION_IS_SUPPORTED, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        res = 0 != reply.readInt();
                    } else {
                        res = getDefaultImpl().isSupported();
                    }
                    return res;

                } finally {
                    // Parcels taken from obtain are handed back in finally, on success and on
                    // exception alike, so they must not be touched afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the token and then the argument string, the order in which onTransact reads
             * them. The reply holds an exception marker followed by the result string.
             */
            public String queryFirst(String inImageBase64) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken(decodeString("", 69));
                    data.writeString(inImageBase64);
                    if ((!remote.transact(IRemoteInfo.Stub.TRANSACTION_QUERY_FIRST, data, reply, 0)) && (IRemoteInfo.Stub.getDefaultImpl() != null)) {
                        return IRemoteInfo.Stub.getDefaultImpl().queryFirst(inImageBase64);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }


            /**
             * Same marshalling as queryFirst, under code FIRST_CALL_TRANSACTION + 1.
             */
            public String querySecond(String inImageBase64) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken(decodeString("", 84));
                    data.writeString(inImageBase64);
                    if ((!remote.transact(IRemoteInfo.Stub.TRANSACTION_QUERY_SECOND, data, reply, 0)) && (IRemoteInfo.Stub.getDefaultImpl() != null)) {
                        return IRemoteInfo.Stub.getDefaultImpl().querySecond(inImageBase64);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Same marshalling as queryFirst, under code FIRST_CALL_TRANSACTION + 2.
             */
            public String queryThird(String inImageBase64) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken(decodeString("", 22));
                    data.writeString(inImageBase64);
                    if ((!remote.transact(IRemoteInfo.Stub.TRANSACTION_QUERY_THIRD, data, reply, 0)) && (IRemoteInfo.Stub.getDefaultImpl() != null)) {
                        return IRemoteInfo.Stub.getDefaultImpl().queryThird(inImageBase64);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String queryFourth(String inImageBase64) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken(decodeString("", 21));
                    data.writeString(inImageBase64);
                    boolean _flag = remote.transact(IRemoteInfo.Stub.TRANSACTION_QUERY_FOURTH, data, reply, 0);
                    if ((_flag) || (getDefaultImpl() == null)) {
                        reply.readException();
                        _result = reply.readString();
                    } else {
                        return getDefaultImpl().queryFourth(inImageBase64);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Writes no argument. The reply is an exception marker followed by one string, and
             * readString may give null.
             */
            public String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String res = null;
                try {
                    data.writeInterfaceToken(decodeString("", 45));
                    if (remote.transact(IRemoteInfo.Stub.TRANSACTION_GET_VERSION, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        res = reply.readString();
                    } else {
                        res = getDefaultImpl().getVersion();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

        }


        /**
         * 底层请求处理
         */
        @Override
        public boolean onTransact(int askUp, android.os.Parcel reqInfo, android.os.Parcel replyUp, int underDealFlags) throws android.os.RemoteException {
            // Each case calls enforceInterface with this descriptor before reading arguments, so a
            // call whose token does not match throws instead of running.
            java.lang.String descriptor = decodeString("", 82);
            switch (askUp) {
                // INTERFACE_TRANSACTION is Binder's own descriptor query, so it answers without a
                // token check.
                case INTERFACE_TRANSACTION: {
                    replyUp.writeString(descriptor);
                    return true;
                }


                case IRemoteInfo.Stub.TRANSACTION_QUERY_FIRST://0
                {
                    reqInfo.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = reqInfo.readString();
                    String _result = queryFirst(_arg0);
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before reading the value.
                    replyUp.writeNoException();
                    replyUp.writeString(_result);
                    return true;
                }
                case IRemoteInfo.Stub.TRANSACTION_QUERY_SECOND://1
                {
                    reqInfo.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = reqInfo.readString();
                    String _result = querySecond(_arg0);
                    replyUp.writeNoException();
                    replyUp.writeString(_result);
                    return true;
                }
                case IRemoteInfo.Stub.TRANSACTION_QUERY_THIRD://2
                {
                    reqInfo.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = reqInfo.readString();
                    String _result = queryThird(_arg0);
                    replyUp.writeNoException();
                    replyUp.writeString(_result);
                    return true;
                }
                case IRemoteInfo.Stub.TRANSACTION_IS_SUPPORTED://4
                {
                    reqInfo.enforceInterface(descriptor);
                    boolean _result = this.isSupported();
                    replyUp.writeNoException();
                    // Booleans travel as 1 or 0 to match Proxy2.isSupported, which treats any
                    // nonzero int as true.
                    replyUp.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                case IRemoteInfo.Stub.TRANSACTION_QUERY_FOURTH://3
                {
                    reqInfo.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = reqInfo.readString();
                    String _result = queryFourth(_arg0);
                    replyUp.writeNoException();
                    replyUp.writeString(_result);
                    return true;
                }
                case IRemoteInfo.Stub.TRANSACTION_GET_VERSION://5
                {
                    reqInfo.enforceInterface(descriptor);
                    java.lang.String _result = this.getVersion();
                    replyUp.writeNoException();
                    replyUp.writeString(_result);
                    return true;
                }
            }
            // Codes other than the six above and INTERFACE_TRANSACTION are left to Binder's own
            // handling.
            return super.onTransact(askUp, reqInfo, replyUp, underDealFlags);
        }


        public static IRemoteInfo getDefaultImpl() {
            return null;
        }
    }

    /**
     * Sends one string argument and returns one string, under transaction code
     * FIRST_CALL_TRANSACTION + 0.
     */
    String queryFirst(String inImageBase64) throws RemoteException;

    /**
     * Sends one string argument and returns one string, under code FIRST_CALL_TRANSACTION + 1.
     */
    String querySecond(String inImageBase64) throws RemoteException;

    /**
     * Sends one string argument and returns one string, under code FIRST_CALL_TRANSACTION + 2.
     */
    String queryThird(String inImageBase64) throws RemoteException;

    /**
     * Sends one string argument and returns one string, under code FIRST_CALL_TRANSACTION + 3.
     */
    String queryFourth(String inImageBase64) throws RemoteException;
}
