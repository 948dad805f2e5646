/*
 * Collects the addresses the app opens: relative service paths that differ mostly in their funid
 * query value, two route paths, and a few absolute URLs. Most are fixed literals. Four are built
 * when the interface initializes, from the product id in BucketBootstrap's config and, for the
 * agreement and policy links, the channel code read from the running app. Reading any of those
 * four evaluates all of them, so the config and the app must be ready before the first read.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.telravik.tool.bucket.BucketBootstrap;

import java.util.Locale;

public interface ApiUrls {
    /**
     * Service paths have no scheme or host, so a caller has to prefix a base address; calendarUrl,
     * agreementUrl and policyUrl are the only absolute entries.
     */
    String profilePath = "huyi_frontend_service/common?funid=50&appid=1";
    String settingsPath = "huyi_frontend_service/common?funid=73&appid=1";
    String profileAltPath = "huyi_frontend_service/common?funid=50&appid=1";
    String featureListPath = "huyi_frontend_service/common?funid=131&appid=1";
    String calendarUrl = "https://games.example/question-frontend/calendar/index";
    String homePath = "huyi_frontend_service/common?funid=20&appid=1";
    String listPath = "huyi_frontend_service/common?funid=46&appid=1&type=2&tab=1";
    String taskPath = "huyi_frontend_service/common?funid=54&appid=1";
    String topicPath = "huyi_frontend_service/common?funid=130&appid=1&ifJnStep=1&topicId=";
    String menuPath = "huyi_frontend_service/common?funid=6&appid=1";
    /**
     * A route-style path with a leading slash and no query, like settingPagePath.
     */
    String aboutPagePath = "/main/AboutusPage";
    String historyPath = "huyi_frontend_service/common?funid=51&appid=1";
    String luckyStarPath = "huyi_frontend_service/files/html/lucky_star_market/index.html?scene=CheckScene&amp;prdid=18503";
    String typedPath = "huyi_frontend_service/common?funid=135&appid=1&type=";
    String settingPagePath = "/main/SettingActivity";
    String rankPath = "huyi_frontend_service/common?funid=10&appid=1";
    String signPath = "huyi_frontend_service/common?funid=134&appid=1";
    String couponPath = "huyi_frontend_service/common?funid=11&appid=1";
    String walletPath = "huyi_frontend_service/common?funid=7&appid=1";
    String backListPath = "huyi_frontend_service/common?funid=95&appid=1&type=2&tab=1&back=1";
    String exitDialogPath = "huyi_frontend_service/common?funid=44&appid=1&sa_page_enter=%E9%80%80%E5%87%BA%E5%BC%B9%E7%AA%97";
    /**
     * The product id is read once at initialization, so a later change in the config does not
     * reach this string.
     */
    String productPath = "huyi_frontend_service/common?funid=30&appid=1&prdid="
            + BucketBootstrap.getConfig().getProductId() + "&type=3";
    String productInfoPath = "huyi_frontend_service/common?funid=59&appid=1&prdid="
            + BucketBootstrap.getConfig().getProductId();
    String agreementUrl = String.format(Locale.CHINA,
            "https://shop.example/scenead-frontend/qa/agreement?prdid=%s&channel=%s",
            BucketBootstrap.getConfig().getProductId(),
            ApkChannelReader.getChannelCode(Utils.getApp()));
    String policyUrl = String.format(Locale.CHINA,
            "https://shop.example/scenead-frontend/qa/policy?prdid=%s&channel=%s",
            BucketBootstrap.getConfig().getProductId(),
            ApkChannelReader.getChannelCode(Utils.getApp()));
}
