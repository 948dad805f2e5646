/*
 * Compiles GLSL vertex and fragment shaders and links them into an OpenGL ES 2.0 program through
 * one eagerly created instance. createProgram compiles both shaders and then links them. Each step
 * returns 0 on failure and deletes the object that failed. The calls need a current GL context on
 * the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

import com.wp.host.StringDecoder;

public final class GlShaderHelper {

    public static final GlShaderHelper instance;
    private static final String cacheKey;

    private final int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        // glCreateShader returns 0 on error, so that 0 is passed on as the failure value.
        if (shader == 0) return 0;
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = {0};
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A nonzero status means the shader compiled, and a failed shader is deleted so it does
        // not leak.
        if (status[0] != 0) return shader;
        GLES20.glDeleteShader(shader);
        return 0;
    }

    /**
     * Checks whether the program can run in the current GL state, with the result read from
     * GL_VALIDATE_STATUS.
     */
    public final boolean isProgramValid(int program) {
        GLES20.glValidateProgram(program);
        int[] status = {0};
        GLES20.glGetProgramiv(program, GLES20.GL_VALIDATE_STATUS, status, 0);
        return status[0] != 0;
    }

    public final int createVertexShader(String source) {
        return compileShader(GLES20.GL_VERTEX_SHADER, source);
    }

    public final int linkProgram(int vertexShader, int fragmentShader) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = {0};
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // Link failure deletes the program and returns 0, the same failure value the compile step
        // uses.
        if (status[0] != 0) return program;
        GLES20.glDeleteProgram(program);
        return 0;
    }

    public final int createFragmentShader(String source) {
        return compileShader(GLES20.GL_FRAGMENT_SHADER, source);
    }

    public final int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = createVertexShader(vertexSource);
        int fragmentShader = createFragmentShader(fragmentSource);
        return linkProgram(vertexShader, fragmentShader);
    }

    private GlShaderHelper() {
    }

    static {
        // Runs once when the class loads, and with the private constructor this keeps instance as
        // the only helper.
        cacheKey = StringDecoder.decryptLabel("");
        GlShaderHelper helper = new GlShaderHelper();
        instance = helper;
    }
}
