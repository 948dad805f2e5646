/*
 * Passes its input to StringProcessor.process and returns that result unchanged.
 */
package unnamed;

import com.wp.host.StringDecoder;

public class StringTransformer {

    /**
     * Any exception or null result from StringProcessor reaches the caller as is.
     */
    public static String transform(String input) {
        long startTime =  System.currentTimeMillis();
        String result = StringProcessor.process(input);
        long endTime =  System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1703816604687L)
        {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
        return result;
    }
}
