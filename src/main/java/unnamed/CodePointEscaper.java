package unnamed;

import com.google.common.base.Preconditions;

/**
 * An escaper that escapes whole Unicode code points; {@link #escapeCodePoint(int)} returns the
 * replacement, or {@code null} to leave the code point as it is.
 */
public abstract class CodePointEscaper extends Escaper {

    protected abstract char[] escapeCodePoint(int cp);

    @Override
    public String escape(String string) {
        Preconditions.checkNotNull(string);
        StringBuilder out = null;
        int index = 0;
        while (index < string.length()) {
            int cp = string.codePointAt(index);
            int next = index + Character.charCount(cp);
            char[] escaped = escapeCodePoint(cp);
            if (escaped != null && out == null) {
                out = new StringBuilder(string.length() + 16).append(string, 0, index);
            }
            if (escaped != null) {
                out.append(escaped);
            } else if (out != null) {
                out.append(string, index, next);
            }
            index = next;
        }
        return out == null ? string : out.toString();
    }
}
