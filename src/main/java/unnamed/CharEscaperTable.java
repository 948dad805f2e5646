/*
 * Turns a character-to-replacement map into an array indexed by char code, so finding a
 * replacement takes one array access. Characters without a replacement hold null.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.Map;

@Beta
@GwtCompatible
public final class CharEscaperTable {
    private static final char[][] EMPTY = new char[0][0];
    private final char[][] table;

    private CharEscaperTable(char[][] table) {
        this.table = table;
    }

    // Builds a table indexed by character that holds each character's replacement.
    @VisibleForTesting
    static char[][] buildTable(Map<Character, String> replacementMap) {
        Preconditions.checkNotNull(replacementMap);

        // An empty map gets the shared zero-length table instead of a new allocation.
        if (replacementMap.isEmpty()) {
            return EMPTY;
        }

        // Sized to the largest key plus one: for keys 'a' (97) and 'z' (122) the array has 123
        // slots, and every slot not in the map stays null.
        char[][] table = new char[Collections.max(replacementMap.keySet()) + 1][];
        for (char c : replacementMap.keySet()) {
            table[c] = replacementMap.get(c).toCharArray();
        }
        return table;
    }

    public static CharEscaperTable of(Map<Character, String> replacementMap) {
        return new CharEscaperTable(buildTable(replacementMap));
    }

    char[][] getTable() {
        return table;
    }
}
