/*
 * Each thread gets its own 1024-char array, made on first use and returned unchanged on later
 * calls from that thread.
 */
package unnamed;

/**
 * A per-thread scratch buffer for the escapers.
 */
final class CharBufferCache {
    private static final ThreadLocal<char[]> DEST_TL = new ThreadLocal<char[]>() {
        @Override
        protected char[] initialValue() {
            return new char[1024];
        }
    };

    private CharBufferCache() {
    }

    static char[] charBuffer() {
        return DEST_TL.get();
    }
}
