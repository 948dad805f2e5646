/*
 * Escapes text one char at a time, with subclasses giving each char's replacement, or null to keep
 * it. escape finds the first char that needs a replacement and hands off to escapeSlow, which
 * copies unchanged runs and replacements into a growing char buffer.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@Beta
@GwtCompatible
public abstract class CharEscaper extends Escaper {
  private static final int GROWTH_FACTOR = 2;

  protected CharEscaper() {}

  @Override
  public String escape(String string) {
    com.google.common.base.Preconditions.checkNotNull(string);
    int length = string.length();
    for (int index = 0; index < length; index++) {
      // A string with nothing to escape is returned as the same instance, with no copy.
      if (escapeChar(string.charAt(index)) != null) {
        return escapeSlow(string, index);
      }
    }
    return string;
  }

  /**
   * lastEscape marks where the pending run of unchanged chars begins; that run is copied in one
   * block when the next replacement is found or at the end. An empty replacement array drops the
   * char.
   */
  protected final String escapeSlow(String s, int index) {
    int slen = s.length();
    char[] dest = CharBufferCache.charBuffer();
    int destSize = dest.length;
    char charAtOptResult;
    int destIndex = 0;
    int lastEscape = 0;

    while (index < slen) {
      charAtOptResult = s.charAt(index);
      char[] r = escapeChar(charAtOptResult);
      if (r != null) {
        int rlen = r.length;
        int charsSkipped = index - lastEscape;

        int sizeNeeded = destIndex + charsSkipped + rlen;
        if (destSize < sizeNeeded) {
          // Adds two chars of headroom per remaining input char. Example: slen 10, a 6-char
          // replacement at index 3, no output yet: sizeNeeded = 0 + 3 + 6 = 9, so a smaller buffer
          // grows to 9 + 2 * 7 = 23.
          destSize = sizeNeeded + GROWTH_FACTOR * (slen - index);
          dest = resizeBuffer(dest, destIndex, destSize);
        }

        if (charsSkipped > 0) {
          s.getChars(lastEscape, index, dest, destIndex);
          destIndex += charsSkipped;
        }
        if (rlen > 0) {
          System.arraycopy(r, 0, dest, destIndex, rlen);
          destIndex += rlen;
        }
        lastEscape = index + 1;
      }
      index++;
    }

    int charsLeft = slen - lastEscape;
    if (charsLeft > 0) {
      int sizeNeeded = destIndex + charsLeft;
      if (destSize < sizeNeeded) {
        dest = resizeBuffer(dest, destIndex, sizeNeeded);
      }
      s.getChars(lastEscape, slen, dest, destIndex);
      destIndex = sizeNeeded;
    }
    return new String(dest, 0, destIndex);

  }

  private static char[] resizeBuffer(char[] dest, int index, int size) {
    // A negative size means the int size sum overflowed.
    if (size < 0) {
      throw new AssertionError("Cannot increase internal buffer any further");
    }
    char[] copy = new char[size];
    // Only the first index chars hold output, so only those are carried over.
    if (index > 0) {
      System.arraycopy(dest, 0, copy, 0, index);
    }
    return copy;
  }

  protected abstract char[] escapeChar(char c);
}
