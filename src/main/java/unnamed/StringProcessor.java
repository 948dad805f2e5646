package unnamed;

/**
 * The string step that {@link StringTransformer} times: like the StringDecoder family, it hands back
 * the text it is given, as it is.
 */
public class StringProcessor {
    public static String process(String input) {
        return input;
    }
}
