/*
 * Computes a 32-bit FNV-1a hash through java.util.zip.Checksum, so the hash keeps building across
 * update calls until reset.
 */
package unnamed;

import java.util.zip.Checksum;

/**
 * FNV-1a 哈希算法，设计目标是快速、分布性好、冲突低。
 * 1. 将初始哈希值 H0（为预定义常量）与第一个输入字节异或。
 * 2. 将结果乘以一个固定的质数 P（对于 32 位哈希，P = 16777619）。
 * 3. 对下一个输入字节重复上述步骤。
 */
public class Fnv1aChecksum implements Checksum {

    /**
     * 初始值
     */
    private static final int FNV_OFFSET_BASIS = 0x811c9dc5;

    /**
     * 质数
     */
    private static final int FNV_PRIME = 0x01000193;
    private int hash;

    public Fnv1aChecksum() {
        hash = FNV_OFFSET_BASIS;
    }

    /**
     * 获取哈希值
     */
    @Override
    public long getValue() {
        // The mask turns the signed int into an unsigned value. For example, with no input it
        // returns 0x811c9dc5 = 2166136261, and an int of -1 would give 4294967295.
        return hash & 0x00000000FFFFFFFFL; //32位无符号整形
    }

    /**
     * 重置哈希值
     */
    @Override
    public void reset() {
        hash = FNV_OFFSET_BASIS;
    }

    /**
     * 更新哈希值
     */
    @Override
    public void update(int i) {
        // Only the low 8 bits of i are used, as the Checksum contract requires.
        hash ^= ((byte) i & 0xFF);
        // The int multiplication wraps on overflow, which keeps the product modulo 2^32 as 32-bit
        // FNV needs.
        hash *= FNV_PRIME;
    }

    /**
     * 更新哈希值
     * buf: 字节数组
     * off: 视为输入字节的第一个字节的偏移量
     * len: 必须是非负的，并且off + len必须小于或等于b.length的长度
     */
    @Override
    public void update(byte[] buf, int off, int len) {
        // With len 0 the hash is unchanged; the bounds are checked only by normal array access.
        for (int i = off, end = off + len; i < end; ++i) {
            hash ^= (buf[i] & 0xFF);
            hash *= FNV_PRIME;
        }
    }
}
