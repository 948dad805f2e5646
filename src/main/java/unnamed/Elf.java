package unnamed;

/**
 * Pieces of an ELF file as {@link ElementReader} reads them.
 */
public class Elf {

    /** One value read from a table entry. */
    public static class Element {
        public long value;
    }

    /** Where a file's table starts, how long its entries are and its byte order. */
    public static class ElfFile {
        public boolean bigEndian;
        public long tableOffset;
        public int entrySize;
    }
}
