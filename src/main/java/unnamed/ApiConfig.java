package unnamed;

import com.wp.host.StringDecoder;

/**
 * Server path of the red-packet info for the main screen's guide bar.
 */
public class ApiConfig {
    public static String baseUrl() {
        return StringDecoder.decryptLabel("");
    }
}
