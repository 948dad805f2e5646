/*
 * Stores bytes in a fixed-size ring array that writers fill and readers drain. Every method that
 * changes state is synchronized on the instance or delegates to one that is. Three counters move
 * together: writeIndex marks where the next byte goes, readIndex marks where the next byte comes
 * from, and size counts the unread bytes. Size is what tells a full buffer from an empty one when
 * the two indexes are equal. Bulk reads and writes copy in at most two pieces: up to the array
 * end, then from its start.
 */
package unnamed;

public class CircularByteBuffer {
   private final byte[] buffer;
   private int writeIndex;
   private int readIndex;
   private int size;
   private final int capacity;


   public CircularByteBuffer() {
      this(8192);
   }

   public CircularByteBuffer(int size) {
      this.capacity = size;
      this.buffer = new byte[size];
   }

   /**
    * Copies as much of b from off as fits and returns that count, which may be less than len. A
    * full buffer returns 0.
    */
   public synchronized int write(byte[] b, int off, int len) {
      if (this.size == this.capacity) {
         return 0;
      } else {
         int available;
         // The free region ends at readIndex when the writer is behind the reader, and at the
         // array end otherwise. Wrapping to the front is handled below.
         if (this.writeIndex < this.readIndex) {
            available = this.readIndex - this.writeIndex;
         } else {
            available = this.capacity - this.writeIndex;
         }

         int writeLength = Math.min(available, len);
         System.arraycopy(b, off, this.buffer, this.writeIndex, writeLength);
         this.writeIndex += writeLength;
         // On reaching the array end, the rest goes to the front, up to readIndex. Example: with
         // capacity 8, readIndex 3, writeIndex 6 and len 4, slots 6-7 take two bytes, slots 0-1
         // take two more, and writeIndex becomes 2.
         if (this.writeIndex == this.capacity) {
            int remain = Math.min(len - writeLength, this.readIndex);
            if (remain > 0) {
               System.arraycopy(b, off + writeLength, this.buffer, 0, remain);
               this.writeIndex = remain;
               writeLength += remain;
            } else {
               this.writeIndex = 0;
            }
         }

         this.size += writeLength;
         return writeLength;
      }
   }

   /**
    * Returns the backing array itself, so callers see live contents. Only the size bytes starting
    * at readIndex, wrapping at the end, are unread.
    */
   public synchronized byte[] getBuffer() {
      return this.buffer;
   }

   public synchronized int getWriteIndex() {
      return this.writeIndex;
   }

   public int read(byte[] b) {
      return this.read(b, 0, b.length);
   }

   public synchronized int remainingCapacity() {
      return this.capacity - this.size;
   }

   public synchronized int getReadIndex() {
      return this.readIndex;
   }

   public int write(byte[] b) {
      return this.write(b, 0, b.length);
   }

   public synchronized int peek() {
      // Masking with 0xFF gives 0-255, which keeps -1 free to mean empty.
      return this.size > 0 ? this.buffer[this.readIndex] & 0xFF : -1;
   }

   public synchronized int read() {
      if (this.size == 0) {
         return -1;
      } else {
         byte b = this.buffer[this.readIndex];
         // The modulo sends the index back to 0 after the last slot.
         this.readIndex = (this.readIndex + 1) % this.capacity;
         --this.size;
         return b & 0xFF;
      }
   }

   public synchronized boolean write(byte b) {
      if (this.size == this.capacity) {
         return false;
      } else {
         this.buffer[this.writeIndex] = b;
         this.writeIndex = (this.writeIndex + 1) % this.capacity;
         ++this.size;
         return true;
      }
   }

   /**
    * Drops up to n bytes without copying them, clamped to the current size, and returns how many
    * were dropped.
    */
   public synchronized int skip(int n) {
      int skip = this.size;
      if (n < skip) {
         skip = n;
      }

      this.readIndex = (this.readIndex + skip) % this.capacity;
      this.size -= skip;
      return skip;
   }

   public int getCapacity() {
      return this.capacity;
   }

   public synchronized int getSize() {
      return this.size;
   }

   /**
    * Only the counters are reset; old bytes stay in the array until later writes overwrite them.
    */
   public synchronized void clear() {
      this.size = 0;
      this.writeIndex = 0;
      this.readIndex = 0;
   }

   /**
    * Mirrors the bulk write. An empty buffer returns 0 here, unlike read(), which returns -1.
    */
   public synchronized int read(byte[] b, int off, int len) {
      if (this.size == 0) {
         return 0;
      } else {
         int available;
         // Readable bytes run to the array end when the reader is at or past the writer, which
         // includes the full case, and up to writeIndex otherwise.
         if (this.readIndex >= this.writeIndex) {
            available = this.capacity - this.readIndex;
         } else {
            available = this.writeIndex - this.readIndex;
         }

         int readLength = Math.min(available, len);
         System.arraycopy(this.buffer, this.readIndex, b, off, readLength);
         this.readIndex += readLength;
         // Example: with capacity 8, readIndex 6, writeIndex 2, size 4 and len 10, slots 6-7 are
         // copied, then slots 0-1. The method returns 4, readIndex becomes 2 and size becomes 0.
         if (this.readIndex == this.capacity) {
            int remain = Math.min(len - readLength, this.writeIndex);
            if (remain > 0) {
               System.arraycopy(this.buffer, 0, b, off + readLength, remain);
               this.readIndex = remain;
               readLength += remain;
            } else {
               this.readIndex = 0;
            }
         }

         this.size -= readLength;
         return readLength;
      }
   }
}
