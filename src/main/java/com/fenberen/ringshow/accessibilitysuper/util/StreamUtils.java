/*
 * Copies bytes or chars from a stream to a sink in fixed-size chunks until end of input, and reads
 * a whole byte stream into a String. The copy methods leave every stream open, so callers own
 * closing them.
 */
package com.fenberen.ringshow.accessibilitysuper.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class StreamUtils
{
    /**
     * the utility of copy stream.
     */
    public static final void copyStream(InputStream in, OutputStream out, int buffersize) throws IOException
    {
        // buffersize must be positive; with zero, read() returns 0 on every call and the loop
        // never reaches end of stream.
        byte[] buffer = new byte[buffersize];
        while (true)
        {
            int count = in.read(buffer);
            if (count == -1)
            {
                break;
            }
            // Only count items are written, because a read may fill the buffer partly.
            out.write(buffer, 0, count);
        }
    }

    /**
     * the utility of copy stream using char type memory buffer 
     */
    public static final void copyReader(Reader in, Writer out, int buffersize) throws IOException
    {
        char[] buffer = new char[buffersize];
        while (true)
        {
            int count = in.read(buffer);
            if (count == -1)
            {
                break;
            }
            out.write(buffer, 0, count);
        }
    }

    /**
     * read string from input stream with default encoding of the OS.
     */
    public static final String readString(InputStream in) throws IOException
    {
        StringWriter sw = null;
        try
        {
            // available() is only an estimate used as the initial capacity, with 16 used when it
            // reports zero or less.
            int cap = in.available();
            if (cap <= 0)
                cap = 16;
            sw = new StringWriter(cap);
            // Decodes with the platform default charset; the InputStreamReader is not closed, so
            // in stays open.
            copyReader(new InputStreamReader(in), sw, 1024);

            return sw.toString();
        }
        finally
        {
            if (sw != null)
            {
                try {
					sw.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        }
    }

}
