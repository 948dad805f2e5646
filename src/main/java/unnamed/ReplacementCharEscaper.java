package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

import java.util.Map;

@Beta
@GwtCompatible
public abstract class ReplacementCharEscaper extends CharEscaper {
  private final char[][] replacementChars;
  private final int replacementLength;
  private final char safeMin;
  private final char safeMax;

  /**
   * Constructs a {@code ReplacementCharEscaper} for the specified replacement mappings, using the
   * specified min and max safe characters.  Characters with a replacement are always replaced;
   * other characters within the range [min, max] are left untouched, and characters outside it
   * are passed to {@code escapeUnsafe()}.
   *
   * @param map a map of characters to their replacements.
   * @param safeMin the lowest valued character which is considered safe.
   * @param safeMax the highest valued character which is considered safe.
   */
  protected ReplacementCharEscaper(Map<Character, String> map, char safeMin, char safeMax) {
    this(CharEscaperTable.of(map), safeMin, safeMax);
  }

  @Override public final String escape(String s) {
    Preconditions.checkNotNull(s);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if ((c < replacementLength && replacementChars[c] != null) || c > safeMax || c < safeMin) {
        s = escapeSlow(s, i);
        break;
      }
    }
    return s;
  }

  @Override protected final char[] escapeChar(char c) {
    if (c < replacementLength) {
      char[] chars = replacementChars[c];
      if (chars != null) {
        return chars;
      }
    }
    return (c >= safeMin && c <= safeMax) ? null : escapeUnsafe(c);
  }

  /**
   * Constructs a {@code ReplacementCharEscaper} from a prepared replacement table, using the
   * specified min and max safe characters.
   *
   * @param table the table of escaping replacements
   * @param safeMin the smallest unescaped char
   * @param safeMax the largest unescaped char
   */
  protected ReplacementCharEscaper(CharEscaperTable table, char safeMin, char safeMax) {
    Preconditions.checkNotNull(table);
    this.replacementChars = table.getTable();
    this.replacementLength = replacementChars.length;
    if (safeMax < safeMin) {
      // An empty safe range: set the limits so that no character is considered safe.
      safeMin = (char) 0xFFFF;
      safeMax = (char) 0x0000;
    }
    this.safeMin = safeMin;
    this.safeMax = safeMax;
  }

  /**
   * Escapes a character that has no entry in the replacement table and lies outside the
   * range [safeMin, safeMax].
   *
   * @param c the character to escape
   * @return the replacement characters, or {@code null} if no escaping was required
   */
  protected abstract char[] escapeUnsafe(char c);
}
