/*
 * Defines a Binder call contract with two calls, one returning a string and one a boolean. Stub
 * serves them: onTransact maps transaction code 1 to queryString and 2 to queryFlag, checks the
 * interface token first, and writes a no-exception marker before the result. Proxy2 is the calling
 * side: it writes the token, sends the same codes through the remote IBinder, then reads the
 * marker and result back in that order. asInterface chooses between a local implementation and a
 * Proxy2. Each side builds the descriptor with its own decodeString, so both must produce the same
 * text or enforceInterface rejects the call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteQuery extends IInterface {
   String queryString() throws RemoteException;

   boolean queryFlag() throws RemoteException;

   public abstract static class Stub extends Binder implements IRemoteQuery {
      static {
         // Runs decodeString once when the class loads and discards the result.
         decodeString("", 17);
      }

      // Decodes an obfuscated string, chaining each byte with the previous one under the given key
      private static String decodeString(String encoded, int key) {
         try {
            // Two input characters form one byte, so an odd trailing character is ignored.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
               int j = index << 1;
               // The position of each character in the lookup string gives four bits: the first of
               // the pair is the high nibble and the second the low nibble.
               bytes[index] = (byte) (("".indexOf(chars[j]) << 4) | "".indexOf(chars[j + 1]));
            }
            // The mask mixes the caller's key with a constant, for example key 17 gives 0x11 ^
            // 0x26 = 0x37, so each call site's key changes every byte after the first.
            byte mask = (byte) (key ^ 0x26);
            // The first byte is unmasked with a fixed constant only, and each later byte is XORed
            // with the already decoded previous byte and the mask, so decoding has to run strictly
            // left to right.
            bytes[0] = (byte) (bytes[0] ^ 0x7c);
            byte previous = bytes[0];
            for (int k = 1; k < length; k++) {
               bytes[k] = (byte) (bytes[k] ^ previous ^ mask);
               previous = bytes[k];
            }
            return new String(bytes, "");
         } catch (Exception exception) {
            // Any failure here, such as a bad charset or index, is printed and turned into an
            // empty string instead of being thrown.
            exception.printStackTrace();
            return "";
         }
      }

      /**
       * A null binder yields null, and an implementation in the same process is returned directly
       * so no parcels are built. Anything else is wrapped in Proxy2.
       */
      public static IRemoteQuery asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         }
         IInterface iInterface = binder.queryLocalInterface(decodeString("", 69));
         if (iInterface != null && iInterface instanceof IRemoteQuery) {
            return (IRemoteQuery) iInterface;
         }
         return new Proxy2(binder);
      }

      /**
       * Always null, so the default-implementation branches in Proxy2 never delegate.
       */
      public static IRemoteQuery getDefaultImpl() {
         return null;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
              throws RemoteException {
         String descriptor = decodeString("", 121);
         if (code != 1) {
            if (code != 2) {
               // This is the platform's interface-query code. It answers with the descriptor and
               // does not check a token.
               if (code != 1598968902) {
                  return super.onTransact(code, data, reply, flags);
               }
               reply.writeString(descriptor);
               return true;
            }
            // The caller's token is checked against the descriptor before the implementation runs.
            data.enforceInterface(descriptor);
            boolean bool = queryFlag();
            // The marker has to come before the value because Proxy2 calls readException before
            // reading the result. The boolean goes over as int 1 or 0.
            reply.writeNoException();
            reply.writeInt(bool ? 1 : 0);
            return true;
         }
         data.enforceInterface(descriptor);
         String result = queryString();
         reply.writeNoException();
         reply.writeString(result);
         return true;
      }

      static final class Proxy2 implements IRemoteQuery {
         private IBinder remote;

         Proxy2(IBinder remote) {
            this.remote = remote;
         }

         // Decodes an obfuscated string, chaining each byte with the previous one under the given key
         private static String decodeString(String encoded, int key) {
            try {
               int length = encoded.length() / 2;
               char[] chars = encoded.toCharArray();
               byte[] bytes = new byte[length];
               for (int index = 0; index < length; index++) {
                  int j = index << 1;
                  bytes[index] = (byte) (("".indexOf(chars[j]) << 4) | "".indexOf(chars[j + 1]));
               }
               // Uses different constants from Stub's version (key 124 gives 0x7c ^ 0x38 = 0x44).
               // Its output still has to equal Stub's descriptor.
               byte mask = (byte) (key ^ 0x38);
               bytes[0] = (byte) (bytes[0] ^ 0x7a);
               byte previous = bytes[0];
               for (int k = 1; k < length; k++) {
                  bytes[k] = (byte) (bytes[k] ^ previous ^ mask);
                  previous = bytes[k];
               }
               return new String(bytes, "");
            } catch (Exception exception) {
               exception.printStackTrace();
               return "";
            }
         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final String queryString() throws RemoteException {
            Parcel parcel1 = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel1.writeInterfaceToken(decodeString("", 124));
               // The call is handed to a default implementation only when transact fails and one
               // exists. Otherwise the reply is read.
               if (!this.remote.transact(1, parcel1, parcel2, 0) && IRemoteQuery.Stub.getDefaultImpl() != null)
                  return IRemoteQuery.Stub.getDefaultImpl().queryString();
               // Rethrows an exception the serving side wrote into the reply, or else consumes the
               // marker.
               parcel2.readException();
               return parcel2.readString();
            } finally {
               // Both parcels are recycled on every path, including when the call throws.
               parcel2.recycle();
               parcel1.recycle();
            }
         }

         @Override
         public final boolean queryFlag() throws RemoteException {
            boolean bool = false;
            Parcel parcel1 = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
               parcel1.writeInterfaceToken(decodeString("", 27));
               if (!this.remote.transact(2, parcel1, parcel2, 0) && IRemoteQuery.Stub.getDefaultImpl() != null)
                  return IRemoteQuery.Stub.getDefaultImpl().queryFlag();
               parcel2.readException();
               // Any nonzero int is read as true.
               int i = parcel2.readInt();
               if (i != 0)
                  bool = true;
               return bool;
            } finally {
               parcel2.recycle();
               parcel1.recycle();
            }
         }
      }
   }
}
