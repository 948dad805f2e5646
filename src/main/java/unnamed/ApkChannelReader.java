package unnamed;

import android.content.Context;

/**
 * The install channel under the name {@link ApiUrls} reads it: {@link ChannelReader}'s channel.
 */
public class ApkChannelReader extends ChannelReader {
    public static String getChannelCode(Context context) {
        return getChannel(context);
    }
}
