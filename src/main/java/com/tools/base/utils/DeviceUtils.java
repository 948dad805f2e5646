/*
 * Static switches read across the app. The privacy agreement is the only one stored, in MMKV under
 * one key, so it survives restarts; screen size and ROM family are computed on each call; every
 * other switch is a constant false, so code behind them never runs in this build.
 */
package com.tools.base.utils;

import com.telravik.tool.utils.MmkvStore;

/**
 * Switches of this build: the user's privacy agreement, and the product and channel features.
 * This build is the base product: none of the feature switches is on.
 */
public class DeviceUtils {
    /**
     * Key shared by the getter and setter; renaming it makes an agreement given earlier read as
     * not given.
     */
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    public static boolean isPrivacyAgreed() {
        // Defaults to false, so a fresh install counts as not agreed until setPrivacyAgreed(true)
        // is called.
        return MmkvStore.getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        MmkvStore.putBoolean(KEY_PRIVACY_AGREED, agreed);
    }

    /**
     * These switches are constants rather than read from config, so turning a feature on means
     * changing this class.
     */
    public static boolean isServiceEnabled() {
        return false;
    }

    public static boolean isLimitedMode() {
        return false;
    }

    public static boolean isRestricted() {
        return false;
    }

    public static boolean isNatureStyleDisabled() {
        return false;
    }

    public static boolean isCenteredDialogApp() {
        return false;
    }

    public static boolean isCenteredPopupApp() {
        return false;
    }

    public static boolean isFullScreenDialogApp() {
        return false;
    }

    public static boolean isFullHeightDialogApp() {
        return false;
    }

    public static boolean isLargeScreen() {
        // Uses the smallest width in dp, so the answer does not change with rotation; 600 dp is
        // the usual tablet threshold of the sw600dp resource qualifier.
        return com.blankj.utilcode.util.Utils.getApp().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isMiui() {
        // Asks RomDetector, a different source from the RomUtils checks used in getDeviceType.
        return unnamed.RomDetector.isMiui();
    }

    public static boolean isEmui() {
        return unnamed.RomDetector.isEmui();
    }

    /**
     * The phone's ROM as a number: 1 MIUI, 2 EMUI, 3 Flyme, 4 ColorOS (OPPO), 5 vivo, 0 any other.
     */
    public static int getDeviceType() {
        // Checks run in this order and the first match wins, so a phone that passed two checks
        // gets the lower number.
        if (com.blankj.utilcode.util.RomUtils.isXiaomi()) return 1;
        if (com.blankj.utilcode.util.RomUtils.isHuawei()) return 2;
        if (com.blankj.utilcode.util.RomUtils.isMeizu()) return 3;
        if (com.blankj.utilcode.util.RomUtils.isOppo()) return 4;
        if (com.blankj.utilcode.util.RomUtils.isVivo()) return 5;
        return 0;
    }

    public static boolean useAltMainLayout() {
        return false;
    }

    public static boolean isRestrictedChannel() {
        return false;
    }

    public static boolean isFloatChannel() {
        return false;
    }

    public static boolean isTabLineHidden() {
        return false;
    }

    public static boolean isChosenGuideEnabled() {
        return false;
    }

    public static boolean shouldShowDefaultTab() {
        return false;
    }

    /**
     * The product switches from here down are all false, so no product variant branch is taken.
     */
    public static boolean isRoutedPagesProduct() {
        return false;
    }

    public static boolean isClassifyFirstProduct() {
        return false;
    }

    public static boolean isClassifyRouteProduct() {
        return false;
    }

    public static boolean isDynamicRouteProduct() {
        return false;
    }

    public static boolean isStaticHomeProduct() {
        return false;
    }

    public static boolean isLiteProduct() {
        return false;
    }

    public static boolean isProProduct() {
        return false;
    }

    public static boolean isPlusProduct() {
        return false;
    }

    public static boolean isMiniProduct() {
        return false;
    }

    public static boolean isMaxProduct() {
        return false;
    }

    public static boolean isNeoProduct() {
        return false;
    }

    public static boolean isAirProduct() {
        return false;
    }

    public static boolean isGoProduct() {
        return false;
    }

    public static boolean isPrimeProduct() {
        return false;
    }

    public static boolean isUltraProduct() {
        return false;
    }

    public static boolean isFlexProduct() {
        return false;
    }

    public static boolean isStarProduct() {
        return false;
    }

    public static boolean isNovaProduct() {
        return false;
    }
}
