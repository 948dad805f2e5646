/*
 * Computes a 64-bit FNV-1a hash through the java.util.zip.Checksum interface, so it can stand in
 * for CRC32 or Adler32. Each byte is XORed into the running hash, which is then multiplied by the
 * FNV prime, letting overflow wrap modulo 2^64.
 */
package unnamed;

import java.util.zip.Checksum;

/**
 * The FNV-1a hash function
 * An additive/iterative algorithm based on a multiplier
 */
public class Fnv1a64Checksum implements Checksum {
    private static final long OFFSET_BASIS = 0xcbf29ce484222325L;
    private static final long FNV_PRIME = 1099511628211L;
    /**
     * Starts at the FNV offset basis, so an instance that has hashed nothing returns that value.
     */
    private long hash = 0xcbf29ce484222325L;

    @Override
    public long getValue() {
        return this.hash;
    }

    @Override
    public void reset() {
        // Returns to the offset basis, so one instance can hash a new input from scratch.
        this.hash = 0xcbf29ce484222325L;
    }

    @Override
    public void update(int b) {
        // Since & binds tighter than ^, only the low 8 bits of b are mixed in, so update(0x1FF)
        // acts like update(0xFF).
        this.hash = (this.hash ^ ((long) b) & 0xFF) * FNV_PRIME;
    }

    @Override
    public void update(byte[] buf, int off, int len) {
        // No bounds check is made here; an off or len outside buf surfaces as
        // ArrayIndexOutOfBoundsException.
        final int end = off + len;
        for (int i = off; i < end; i++) {
            this.hash = (this.hash ^ ((long) buf[i]) & 0xFF) * FNV_PRIME;
        }
    }
}
