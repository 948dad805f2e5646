/*
 * Process-wide singleton that sends a report request built from a base URL, the device id encoded
 * with a decoded parameter, and the tertiary provider's product id. The outcome is only logged at
 * fine level. Any exception while building or enqueuing is printed and swallowed, so callers never
 * see a failure.
 */
package unnamed;

import android.content.Context;

import com.telravik.tool.network.NetworkInitializer;
import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.ProviderRouter;
import com.telravik.tool.utils.DebugLog;
import com.telravik.tool.utils.TextCodec;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;

public class ReportSender {
    /**
     * Created by the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static ReportSender instance;
    private Context appContext;

    private ReportSender(Context context) {
        // Keeps the application context rather than the caller's, so passing an Activity does not
        // tie the singleton to that Activity.
        appContext = context.getApplicationContext();
    }

    public static ReportSender getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportSender.class) {
                if (instance == null) {
                    instance = new ReportSender(context);
                }
            }
        }
        return instance;
    }

    public void sendReport() {
        try {
            String reportUrl = UrlBuilder.buildUrl(StringDecoder.decryptLabel("")) + StringDecoder.decryptLabel("")
                    + TextCodec.getInstance()
                    .encode(AdApplicationHolder.getDeviceId(appContext), StringDecoder.decryptLabel(""))
                    + StringDecoder.decryptLabel("")
                    + ProviderRouter.getInstance().getTertiaryProvider().getPrdId();
            // Success and failure are reported only through these callbacks, and each just writes
            // a debug log line.
            NetworkInitializer.get(reportUrl).enqueue(new IResponse<Object>() {
                @Override
                public void onSuccess(Object responseBody) {
                    DebugLog.logFine(StringDecoder.decryptLabel(""));
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    DebugLog.logFine(StringDecoder.decryptLabel("") + errorCode + StringDecoder.decryptLabel("") + errorMessage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
