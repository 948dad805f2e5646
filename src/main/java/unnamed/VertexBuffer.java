/*
 * Holds vertex data in a direct, native-order float buffer for OpenGL ES 2.0. updateData
 * overwrites a range, and bindAttribute points a shader attribute at the data from a float offset.
 * Both methods reset the position to 0.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class VertexBuffer {
    private FloatBuffer buffer;
    public VertexBuffer(float[] data) {
        buffer = ByteBuffer.allocateDirect(data.length*4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(data);
    }

    public final void updateData(float[] data, int offset, int length) {
        ((Buffer) buffer).position(offset);
        // The same offset indexes both the source array and the buffer, so the array must be laid
        // out like the whole buffer.
        buffer.put(data, offset, length);
        ((Buffer) buffer).position(0);
    }

    public final void bindAttribute(int offset, int handle, int size, int stride) {
        ((Buffer) buffer).position(offset);
        GLES20.glVertexAttribPointer(handle, size, GLES20.GL_FLOAT, false, stride, buffer);
        GLES20.glEnableVertexAttribArray(handle);
        ((Buffer) buffer).position(0);
    }
}
