package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * An {@link Resource} implementation that wraps a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {
  private final byte[] data;

  /**
   * @param data The data to wrap.
   */
  public ByteArrayResource(byte[] data) {
    this.data = Preconditions.checkNotNull(data);
  }

  /**
   * Returns the length of the wrapped array.
   */
  @Override public int getSize() {
    return data.length;
  }

  @NonNull
  @Override public byte[] get() {
    return data;
  }

  @NonNull
  @Override public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
