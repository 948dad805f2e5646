package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An implementation of {@link FilterInputStream} that writes the data read
 * from the InputStream to an OutputStream, "Tee"ing the output.
 */
public class TeeInputStream extends FilterInputStream {
    private final OutputStream copy;

    /**
     * Instantiates a new Tee input stream.
     *
     * @param readFrom the stream to read from
     * @param writeTo  the stream that receives a copy of the data read
     */
    public TeeInputStream(InputStream readFrom, OutputStream writeTo) {
        super(readFrom);
        this.copy = writeTo;
    }

    @Override
    public void mark(int readlimit) {
        // Do nothing.
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        if (b != -1) {
            copy.write(b);
        }
        return b;
    }

    @Override
    public void reset() throws IOException {
        throw new IOException("Unsupported");
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int count = in.read(b, off, len);
        if (count > 0) {
            copy.write(b, off, count);
        }
        return count;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }
}
