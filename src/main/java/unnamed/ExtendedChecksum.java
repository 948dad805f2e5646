/*
 * Wraps another Checksum and adds helpers that feed primitives, arrays and strings into it as
 * bytes. The four Checksum methods pass straight to the delegate. Each helper splits its value
 * into bytes, most significant first, and sends them through update(int) or
 * update(byte[],int,int), so the result equals feeding those same bytes to the delegate directly.
 * Null arrays and null strings add nothing, and no lengths or separators are written between
 * values.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.zip.Checksum;

public class ExtendedChecksum implements Checksum {
    /**
     * Holds all checksum state, so getValue and reset act on it, and a delegate also used by other
     * code sees every update made here.
     */
    private final Checksum delegate;

    public ExtendedChecksum(Checksum delegate) {
        this.delegate = delegate;
    }

    @Override
    public void update(int b) {
        delegate.update(b);
    }

    @Override
    public void update(byte[] b, int off, int len) {
        delegate.update(b, off, len);
    }

    @Override
    public long getValue() {
        return delegate.getValue();
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    /**
     * A boolean contributes exactly one byte: 1 for true, 0 for false.
     */
    public void updateBoolean(boolean b) {
        update(b ? 1 : 0);
    }

    public void updateShort(short val) {
        // The short is widened with sign extension, but the mask keeps only the wanted byte:
        // (short) -2 gives 0xFF then 0xFE, and 0x1234 gives 0x12 then 0x34.
        update((val >>> 8) & 0xFF);
        update(val & 0xFF);
    }

    public void updateInt(int val) {
        update((val >>> 24) & 0xFF);
        update((val >>> 16) & 0xFF);
        update((val >>> 8) & 0xFF);
        update(val & 0xFF);
    }

    public void updateLong(long val) {
        // Each shift moves the wanted byte to the bottom before the int cast drops the upper bits;
        // 0x0102030405060708L feeds 01 through 08 in that order.
        update(((int) (val >>> 56)) & 0xFF);
        update(((int) (val >>> 48)) & 0xFF);
        update(((int) (val >>> 40)) & 0xFF);
        update(((int) (val >>> 32)) & 0xFF);
        update(((int) (val >>> 24)) & 0xFF);
        update(((int) (val >>> 16)) & 0xFF);
        update(((int) (val >>> 8)) & 0xFF);
        update(((int) val & 0xFF));
    }

    public void updateFloat(float val) {
        // Float.floatToIntBits maps every NaN to one bit pattern, so all NaNs checksum alike; 1.0f
        // becomes 0x3F800000 and feeds 3F 80 00 00.
        updateInt(Float.floatToIntBits(val));
    }

    public void updateDouble(double val) {
        updateLong(Double.doubleToLongBits(val));
    }

    public void updateBytes(byte[] arr) {
        // A null array is skipped, so null and an empty array both contribute no bytes.
        if (arr != null) {
            update(arr, 0, arr.length);
        }
    }

    public void updateShorts(short[] arr) {
        if (arr != null) {
            for (short val : arr) {
                updateShort(val);
            }
        }
    }

    public void updateInts(int[] arr) {
        if (arr != null) {
            for (int val : arr) {
                updateInt(val);
            }
        }
    }

    public void updateLongs(long[] arr) {
        if (arr != null) {
            for (long val : arr) {
                updateLong(val);
            }
        }
    }

    public void updateFloats(float[] arr) {
        if (arr != null) {
            for (float val : arr) {
                updateFloat(val);
            }
        }
    }

    public void updateDoubles(double[] arr) {
        if (arr != null) {
            for (double val : arr) {
                updateDouble(val);
            }
        }
    }

    public void updateString(String str) {
        if (str != null) {
            try {
                // Every Java platform must support UTF-8, so the catch should not be reached. With
                // no length prefix, updateString("ab") then updateString("c") feeds the same bytes
                // as "a" then "bc".
                byte[] strBytes = str.getBytes("UTF-8");
                update(strBytes, 0, strBytes.length);
            } catch (UnsupportedEncodingException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Null elements are skipped by updateString, so {"a", null} feeds the same bytes as {"a"}.
     */
    public void updateStrings(String[] arr) {
        if (arr != null) {
            for (String str : arr) {
                updateString(str);
            }
        }
    }
}
