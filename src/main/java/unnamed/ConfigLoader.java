package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The ROM rule table of {@link RomDetector2}, read once from the app's asset {@value #ASSET};
 * none when the app ships no table (the detector then decides by brand).
 */
public class ConfigLoader {
    private static final String ASSET = "rom_rules.json";
    private static ConfigLoader instance;
    private final RomInfoResult config;

    private ConfigLoader(Context context) {
        RomInfoResult read = null;
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            read = new Gson().fromJson(reader, RomInfoResult.class);
        } catch (Exception e) {
            Logger2.log(e.toString());
        }
        config = read;
    }

    public static synchronized ConfigLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigLoader(context);
        }
        return instance;
    }

    public RomInfoResult getConfig() {
        return config;
    }
}
