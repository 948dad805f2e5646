/*
 * Reads one field from the index-th fixed-size entry of the file's table into the inherited value,
 * using the file's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElementReader extends Elf.Element
{
    public ElementReader(ElfDataSource dataSrc, Elf.ElfFile file, int index)
            throws IOException
    {
        final ByteBuffer data = ByteBuffer.allocate(8);
        // Byte order follows the file's own flag. Example: index 2 with entrySize 64 reads at
        // tableOffset + 172.
        data.order(file.bigEndian
                ? ByteOrder.BIG_ENDIAN
                : ByteOrder.LITTLE_ENDIAN);
        // Reads the field at byte 44 of the index-th table entry.
        value = dataSrc.readAt(data,
                file.tableOffset
                        + index * file.entrySize + 44L);
    }
}
