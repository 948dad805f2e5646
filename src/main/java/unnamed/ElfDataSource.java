package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads an ELF file: fills the buffer from the given offset and returns the value read.
 */
public interface ElfDataSource {
    long readAt(ByteBuffer buffer, long offset) throws IOException;
}
