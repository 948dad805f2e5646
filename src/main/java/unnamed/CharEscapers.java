/*
 * Provides static helpers around character escapers: a shared identity escaper that returns its
 * input unchanged, a Builder that collects per-character replacements, a safe range and a fallback
 * replacement and turns them into a ReplacementCharEscaper, and an adapter that presents a
 * CharEscaper as a CodePointEscaper. The Builder's fields are only read when build() runs, so
 * every setter call must come before it. The adapter handles code points above the Basic
 * Multilingual Plane by splitting them into surrogate halves and escaping each half with the
 * wrapped char escaper.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.HashMap;
import java.util.Map;

@GwtCompatible
@Beta
public final class CharEscapers {

  /**
   * Shared singleton: escape hands back the same string after a null check, and escapeChar
   * returning null means no character is ever replaced.
   */
  private static final Escaper identityEscaper =
      new CharEscaper() {
        @Override
        public String escape(String string) {
          return Preconditions.checkNotNull(string);
        }

        @Override
        protected char[] escapeChar(char c) {
          return null;
        }
      };

  private CharEscapers() {}

  /**
   * A null array from an escaper means the input stays unchanged, so null is passed through
   * instead of being turned into a string.
   */
  private static String toStringOrNull(char[] c) {
    return (c == null) ? null : new String(c);
  }

  public static String escapeCodePoint(CodePointEscaper escaper, int codePoint) {
    return toStringOrNull(escaper.escapeCodePoint(codePoint));
  }

  public static Escaper getIdentityEscaper() {
    return identityEscaper;
  }

  @Beta
  public static final class Builder {
    private final Map<Character, String> replacementMap;
    private char safeMin;
    private char safeMax;
    private String unsafeReplacement;

    @CanIgnoreReturnValue
    public Builder setSafeRange(char safeMin, char safeMax) {
      this.safeMin = safeMin;
      this.safeMax = safeMax;
      return this;
    }

    @CanIgnoreReturnValue
    public Builder setUnsafeReplacement(String unsafeReplacement) {
      this.unsafeReplacement = unsafeReplacement;
      return this;
    }

    @CanIgnoreReturnValue
    public Builder addReplacement(char c, String replacement) {
      Preconditions.checkNotNull(replacement);
      replacementMap.put(c, replacement);
      return this;
    }

    public Escaper build() {
      return new ReplacementCharEscaper(replacementMap, safeMin, safeMax) {
        // Computed once when the escaper is constructed, so later setUnsafeReplacement calls on
        // the builder do not affect an escaper already built; with no replacement set,
        // escapeUnsafe returns null.
        private final char[] replacementChars =
            (unsafeReplacement != null) ? unsafeReplacement.toCharArray() : null;

        @Override
        protected char[] escapeUnsafe(char c) {
          return replacementChars;
        }
      };
    }

    private Builder() {
      this.replacementMap = new HashMap<Character, String>();
      this.safeMin = Character.MIN_VALUE;
      this.safeMax = Character.MAX_VALUE;
      this.unsafeReplacement = null;
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the argument itself when it is already a CodePointEscaper, wraps a CharEscaper, and
   * throws IllegalArgumentException for any other escaper type.
   */
  static CodePointEscaper asUnicodeEscaper(Escaper escaper) {
    Preconditions.checkNotNull(escaper);
    if (escaper instanceof CodePointEscaper) {
      return (CodePointEscaper) escaper;
    } else if (escaper instanceof CharEscaper) {
      return toUnicodeEscaper((CharEscaper) escaper);
    }
    throw new IllegalArgumentException(
        "Cannot create a UnicodeEscaper from: " + escaper.getClass().getName());
  }

  public static String escapeChar(CharEscaper escaper, char c) {
    return toStringOrNull(escaper.escapeChar(c));
  }

  private static CodePointEscaper toUnicodeEscaper(final CharEscaper escaper) {
    return new CodePointEscaper() {
      @Override
      protected char[] escapeCodePoint(int cp) {
        // Code points below the supplementary range fit in one char, so the wrapped char escaper
        // answers directly.
        if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
          return escaper.escapeChar((char) cp);
        }
        // Supplementary code point: escape each surrogate half separately
        char[] surrogateChars = new char[2];
        Character.toChars(cp, surrogateChars, 0);
        char[] hiChars = escaper.escapeChar(surrogateChars[0]);
        char[] loChars = escaper.escapeChar(surrogateChars[1]);
        // Only when neither half needs escaping is null returned, leaving the code point
        // unchanged.
        if (hiChars == null && loChars == null) {
          return null;
        }
        // An unescaped half takes a single slot holding its original surrogate; for example, a
        // high half escaped to 6 chars with an unescaped low half gives hiCount 6, loCount 1, an
        // array of length 7, and the low surrogate at index 6.
        int hiCount = (hiChars != null) ? hiChars.length : 1;
        int loCount = (loChars != null) ? loChars.length : 1;
        char[] chars = new char[hiCount + loCount];
        if (hiChars != null) {
          for (int n = 0; n < hiChars.length; n++) {
            chars[n] = hiChars[n];
          }
        } else {
          chars[0] = surrogateChars[0];
        }
        if (loChars != null) {
          for (int n = 0; n < loChars.length; n++) {
            chars[hiCount + n] = loChars[n];
          }
        } else {
          chars[hiCount] = surrogateChars[1];
        }
        return chars;
      }
    };
  }
}
