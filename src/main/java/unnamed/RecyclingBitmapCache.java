/*
 * Adds to the size-limited bitmap cache a synchronized list of stored bitmaps in insertion order,
 * which getOldestBitmap reads from the front. A successful put appends to the list, remove drops
 * the entry, and clear empties both the list and the parent cache. Sizes are measured as bytes per
 * row times height.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RecyclingBitmapCache extends SizeLimitedBitmapCache {
    private final List<Bitmap> recycledBitmaps = Collections.synchronizedList(new LinkedList());

    public RecyclingBitmapCache(int maxSize) {
        super(maxSize);
    }

    public void clear() {
        this.recycledBitmaps.clear();
        super.clear();
    }

    protected Bitmap getOldestBitmap() {
        // Takes the head of the list; on an empty list, LinkedList.remove(0) throws
        // IndexOutOfBoundsException.
        return (Bitmap)this.recycledBitmaps.remove(0);
    }

    protected Reference<Bitmap> wrapWeakly(Bitmap bitmap) {
        return new WeakReference(bitmap);
    }

    public boolean put(String key, Bitmap value) {
        boolean result = super.put(key, value);
        if(result) {
            // Added only when the parent accepted the value; putting the same bitmap twice adds it
            // twice.
            this.recycledBitmaps.add(value);
        }

        return result;
    }

    protected int getSize(Bitmap bitmap) {
        // For example, a bitmap with 400 bytes per row and a height of 50 counts as 20,000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public Bitmap remove(String key) {
        // The bitmap is fetched before removal so the same instance can be dropped from the list;
        // List.remove(Object) drops only its first equal entry.
        Bitmap weakBitmap = (Bitmap)super.get(key);
        if(weakBitmap != null) {
            this.recycledBitmaps.remove(weakBitmap);
        }
        return super.remove(key);
    }
}
