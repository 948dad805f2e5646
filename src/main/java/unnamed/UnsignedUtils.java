/*
 * Static helpers that treat Java's signed byte, short, int and long as unsigned values and convert
 * them to wider types, floating point, strings and comparison results. The class also has thin
 * wrappers over ByteBuffer, IntBuffer and RandomAccessFile calls and narrowing casts from float
 * and double. Unsigned conversions mask into a wider type, and a long is rebuilt as a BigInteger.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public final class UnsignedUtils
{
    private UnsignedUtils()
    {
        // Throwing here blocks instantiation, even through reflection.
        throw new Error("Do not instantiate");
    }

    /**
     * A relative put writes at the position, advances it and returns the same buffer for chaining.
     */
    public static IntBuffer intBufferPut(IntBuffer buffer, int value)
    {
        return buffer.put(value);
    }

    public static ByteBuffer byteBufferPutShort(ByteBuffer buffer, short value)
    {
        return buffer.putShort(value);
    }

    /**
     * Copies length bytes into dst at offset; throws BufferUnderflowException if fewer bytes
     * remain.
     */
    public static ByteBuffer byteBufferGetRange(ByteBuffer buffer, byte[] dst, int offset, int length)
    {
        return buffer.get(dst, offset, length);
    }

    /**
     * Reads two bytes, high byte first, as one char.
     */
    public static char fileReadChar(RandomAccessFile file) throws IOException
    {
        return file.readChar();
    }

    /**
     * Masks to 0..255 first, so (byte) -1 gives 255.0f, not -1.0f.
     */
    public static float unsignedByteToFloat(byte a)
    {
        return toUnsignedBigInteger(unsignedByteToLong(a)).floatValue();
    }

    public static int byteBufferGetInt(ByteBuffer buffer)
    {
        return buffer.getInt();
    }

    /**
     * Blocks until dst is full; throws EOFException if the file ends first.
     */
    public static void fileReadFully(RandomAccessFile file, byte[] dst) throws IOException
    {
        file.readFully(dst);
    }

    /**
     * Widens both values to 0..65535 first, so (short) -1 sorts above 1.
     */
    public static int compareUnsignedShorts(short a, short b)
    {
        return compareUnsignedInts(unsignedShortToInt(a), unsignedShortToInt(b));
    }

    /**
     * Adding MIN_VALUE flips the sign bit, which maps unsigned order onto signed order. Example: a
     * = -1 becomes MAX_VALUE and b = 1 becomes MIN_VALUE + 1, so the result is positive.
     */
    public static int compareUnsignedInts(int a, int b)
    {
        return Integer.compare(a + Integer.MIN_VALUE, b + Integer.MIN_VALUE);
    }

    public static String unsignedByteToStringRadix(byte a, int radix)
    {
        return Long.toString(unsignedByteToLong(a), radix);
    }

    /**
     * Example: -1 in radix 16 gives "ffffffff".
     */
    public static String unsignedIntToStringRadix(int a, int radix)
    {
        return Long.toString(unsignedIntToLong(a), radix);
    }

    public static void fileWrite(RandomAccessFile file, byte[] src, int offset, int length) throws IOException
    {
        file.write(src, offset, length);
    }

    public static short byteBufferGetShort(ByteBuffer buffer)
    {
        return buffer.getShort();
    }

    /**
     * Returns the count of bytes read, which may be below length, or -1 at end of file.
     */
    public static int fileRead(RandomAccessFile file, byte[] dst, int offset, int length) throws IOException
    {
        return file.read(dst, offset, length);
    }

    public static double unsignedLongToDouble(long a)
    {
        return toUnsignedBigInteger(a).doubleValue();
    }

    /**
     * An absolute get reads at index without moving the position.
     */
    public static int intBufferGet(IntBuffer buffer, int index)
    {
        return buffer.get(index);
    }

    public static byte byteBufferGetAt(ByteBuffer buffer, int index)
    {
        return buffer.get(index);
    }

    public static ByteBuffer byteBufferPut(ByteBuffer buffer, byte value)
    {
        return buffer.put(value);
    }

    /**
     * Example: -1 in radix 16 gives "ffffffffffffffff".
     */
    public static String unsignedLongToStringRadix(long a, int radix)
    {
        return toUnsignedBigInteger(a).toString(radix);
    }

    public static String unsignedShortToString(short a)
    {
        return Long.toString(unsignedShortToLong(a));
    }

    /**
     * Same sign-bit flip as compareUnsignedInts, over 64 bits.
     */
    public static int compareUnsignedLongs(long a, long b)
    {
        return Long.compare(a + Long.MIN_VALUE, b + Long.MIN_VALUE);
    }

    public static ByteBuffer byteBufferPutShortAt(ByteBuffer buffer, int index, short value)
    {
        return buffer.putShort(index, value);
    }

    public static ByteBuffer wrapRange(byte[] array, int offset, int length)
    {
        return ByteBuffer.wrap(array, offset, length);
    }

    public static ByteBuffer byteBufferPutInt(ByteBuffer buffer, int value)
    {
        return buffer.putInt(value);
    }

    public static void byteBufferGetBytes(ByteBuffer buffer, byte[] dst)
    {
        buffer.get(dst);
    }

    public static IntBuffer intBufferPutAt(IntBuffer buffer, int index, int value)
    {
        return buffer.put(index, value);
    }

    public static byte fileReadByte(RandomAccessFile file) throws IOException
    {
        return file.readByte();
    }

    /**
     * writeShort keeps only the low 16 bits, so the masked int writes the same two bytes as the
     * raw short.
     */
    public static void fileWriteShort(RandomAccessFile file, short value) throws IOException
    {
        file.writeShort(unsignedShortToInt(value));
    }

    public static String unsignedLongToString(long a)
    {
        return toUnsignedBigInteger(a).toString();
    }

    public static float unsignedIntToFloat(int a)
    {
        return toUnsignedBigInteger(unsignedIntToLong(a)).floatValue();
    }

    public static ByteBuffer byteBufferPutIntAt(ByteBuffer buffer, int index, int value)
    {
        return buffer.putInt(index, value);
    }

    public static void fileWriteInt(RandomAccessFile file, int value) throws IOException
    {
        file.writeInt(value);
    }

    public static float unsignedShortToFloat(short a)
    {
        return toUnsignedBigInteger(unsignedShortToLong(a)).floatValue();
    }

    /**
     * Non-negative values convert directly; otherwise both 32-bit halves are made unsigned and
     * recombined. Example: -1 gives halves of 4294967295, and (4294967295 shifted left 32) plus
     * 4294967295 is 18446744073709551615.
     */
    private static BigInteger toUnsignedBigInteger(long a)
    {
        if (a >= 0L) return BigInteger.valueOf(a);
        final int hi = (int) (a >>> 32);
        final int lo = (int) a;
        return BigInteger.valueOf(unsignedIntToLong(hi)).shiftLeft(32).add(BigInteger.valueOf(unsignedIntToLong(lo)));
    }

    public static void fileWriteChar(RandomAccessFile file, char value) throws IOException
    {
        file.writeChar(value);
    }

    public static ByteBuffer byteBufferPutAt(ByteBuffer buffer, int index, byte value)
    {
        return buffer.put(index, value);
    }

    public static String unsignedByteToString(byte a)
    {
        return Long.toString(unsignedByteToLong(a));
    }

    public static int compareUnsignedBytes(byte a, byte b)
    {
        return compareUnsignedInts(unsignedByteToInt(a), unsignedByteToInt(b));
    }

    public static float unsignedLongToFloat(long a)
    {
        return toUnsignedBigInteger(a).floatValue();
    }

    public static ByteBuffer wrap(byte[] array)
    {
        return ByteBuffer.wrap(array);
    }

    public static long fileReadLong(RandomAccessFile file) throws IOException
    {
        return file.readLong();
    }

    public static double unsignedShortToDouble(short a)
    {
        return toUnsignedBigInteger(unsignedShortToLong(a)).doubleValue();
    }

    public static byte byteBufferGet(ByteBuffer buffer)
    {
        return buffer.get();
    }

    public static IntBuffer intBufferPutArrayRange(IntBuffer buffer, int[] src, int offset, int length)
    {
        return buffer.put(src, offset, length);
    }

    /**
     * writeByte keeps only the low 8 bits, so the mask does not change the byte written.
     */
    public static void fileWriteByte(RandomAccessFile file, byte value) throws IOException
    {
        file.writeByte(unsignedByteToInt(value));
    }

    public static double unsignedIntToDouble(int a)
    {
        return toUnsignedBigInteger(unsignedIntToLong(a)).doubleValue();
    }

    public static ByteBuffer byteBufferPutLongAt(ByteBuffer buffer, int index, long value)
    {
        return buffer.putLong(index, value);
    }

    public static int fileReadInt(RandomAccessFile file) throws IOException
    {
        return file.readInt();
    }

    public static String unsignedShortToStringRadix(short a, int radix)
    {
        return Long.toString(unsignedShortToLong(a), radix);
    }

    public static String unsignedIntToString(int a)
    {
        return Long.toString(unsignedIntToLong(a));
    }

    public static double unsignedByteToDouble(byte a)
    {
        return toUnsignedBigInteger(unsignedByteToLong(a)).doubleValue();
    }

    public static IntBuffer intBufferPutArray(IntBuffer buffer, int[] src)
    {
        return buffer.put(src);
    }

    public static short fileReadShort(RandomAccessFile file) throws IOException
    {
        return file.readShort();
    }

    public static void fileWriteLong(RandomAccessFile file, long value) throws IOException
    {
        file.writeLong(value);
    }

    /**
     * Example: (byte) -1 gives 255.
     */
    public static long unsignedByteToLong(byte a)
    {
        return a & 0xFFL;
    }

    public static short unsignedByteToShort(byte a)
    {
        return (short) (a & 0xFF);
    }

    public static long floatToLong(float a)
    {
        return (long) a;
    }

    public static int doubleToInt(double a)
    {
        return (int) a;
    }

    public static long charLowByteToLong(char a)
    {
        return a & 0xFFL;
    }

    public static int unsignedByteToInt(byte a)
    {
        return a & 0xFF;
    }

    /**
     * Casts through int first, which saturates at the int range and turns NaN into 0, then keeps
     * the low 16 bits. Example: 70000.5f gives 70000, whose low 16 bits are 4464.
     */
    public static short floatToShort(float a)
    {
        return (short) (int) a;
    }

    public static short doubleToShort(double a)
    {
        return (short) (int) a;
    }

    /**
     * Example: (short) -2 gives 65534.
     */
    public static long unsignedShortToLong(short a)
    {
        return a & 0xFFFFL;
    }

    public static int floatToInt(float a)
    {
        return (int) a;
    }

    /**
     * Same two-step cast, keeping 8 bits; example: 300.7f gives 300, then 44.
     */
    public static byte floatToByte(float a)
    {
        return (byte) (int) a;
    }

    public static byte doubleToByte(double a)
    {
        return (byte) (int) a;
    }

    /**
     * Truncates toward zero and saturates at the long range; NaN gives 0.
     */
    public static long doubleToLong(double a)
    {
        return (long) a;
    }

    public static short charLowByteToShort(char a)
    {
        return (short) (a & 0xFF);
    }

    public static int unsignedShortToInt(short a)
    {
        return a & 0xFFFF;
    }

    /**
     * Example: -1 gives 4294967295.
     */
    public static long unsignedIntToLong(int a)
    {
        return a & 0xFFFFFFFFL;
    }

    public static int charLowByteToInt(char a)
    {
        return a & 0xFF;
    }
}
