/*
 * Shows the bottom dialogs of the wallpaper detail screen and sends each button either to an ad
 * load, a web page or the app settings screen. It keeps the activity and mode passed at
 * construction. Results go back through WallpaperController: the reward and unlock callbacks, plus
 * pending flags set before a web page opens. Ads are loaded through ActivityAdManager, and
 * RecordTracker is started before each ad load.
 */
package com.wk.wallpaper.realpage.details.control;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.IntentUtils;
import com.tools.base.utils.DeviceUtils;
import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.dialog.NormalDialog;
import com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog;
import com.wk.wallpaper.utils.PreferenceStore;
import com.wk.wallpaper.utils.WallpaperSaver;
import com.wk.wallpaper.utils.RecordTracker;
import com.wp.host.StringDecoder;

import unnamed.WallPaperConfig;
import unnamed.SizeListener;
import unnamed.DialogActionListener;

public class WallpaperActionHelper {

    /**
     * Used to build the dialogs, start tracking, open web pages and launch settings. It is set to
     * null by detach.
     */
    private AppCompatActivity activity;
    private int mode;

    public WallpaperActionHelper(AppCompatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * After this call the show methods would build dialogs with a null activity, so detach only
     * once no more dialogs are needed.
     */
    public void detach() {
        this.activity = null;
    }

    public void onRecordSelected(WallpaperController extra,
                                 WallPaperSourceBean.RecordsBean record) {
    }

    /**
     * Three choices are offered: close, watch a reward ad, or open the source page in a browser
     * view.
     */
    public void showVipOrAdDialog(WallpaperController controller,
                                  ActivityAdManager adManager,
                                  WallPaperSourceBean.RecordsBean record) {
        VipOrAdBottomDialog dialog = new VipOrAdBottomDialog(activity, StringDecoder.decryptLabel(""));
        dialog.setActionListener(new DialogActionListener() {
            @Override
            public void onClose() {
                if (record != null) {
                    int i = mode;
                }
            }

            @Override
            public void onConfirm() {
                // 激励广告分支：加载广告
                if (record != null) {
                    int i = mode;
                    PreferenceStore.saveType(0);
                    PreferenceStore.saveType(record.getType());
                }
                // This runs whether or not record is present, so loadRewardAd can receive a null
                // record.
                RecordTracker.start(activity);
                // A width change and a padding change are both treated as the reward video
                // finishing. A height change is ignored.
                adManager.loadRewardAd(record, new SizeListener() {
                    @Override public void onWidthChanged(int width) { controller.onRewardVideoDone(); }
                    @Override public void onHeightChanged(int height) {}
                    @Override public void onPaddingChanged(int padding) { controller.onRewardVideoDone(); }
                });
            }

            @Override
            public void onAlternative() {
                int i = mode;
                // Both pending flags are set here, while showPurchaseDialog's alternative sets
                // only the VIP check.
                String str = WallPaperConfig.INSTANCE.buildSourceUrl(StringDecoder.decryptLabel(""), record);
                WallpaperSaver.openWebPage(activity, str, true);
                controller.setPendingVipCheck(true);
                controller.setPendingApply(true);
            }
        });
        dialog.show();
    }

    /**
     * Unlike showVipOrAdDialog, onConfirm reads record.getType() without a null check, so record
     * must be non-null here.
     */
    public void showPurchaseDialog(WallpaperController controller,
                                   ActivityAdManager adManager,
                                   WallPaperSourceBean.RecordsBean record) {
        VipOrAdBottomDialog dialog = new VipOrAdBottomDialog(activity, StringDecoder.decryptLabel(""));
        dialog.setDescription(StringDecoder.decryptLabel(""));
        dialog.setActionListener(new DialogActionListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onConfirm() {
                // 激励广告分支
                RecordTracker.start(activity);
                // The placement label depends on the record type: type 2 gets the first label, and
                // every other type gets the second.
                String excitation = record.getType() == 2
                        ? StringDecoder.decryptLabel("")
                        : StringDecoder.decryptLabel("");
                // Any of the three size callbacks stops tracking and reports the unlock as done to
                // the controller.
                adManager.loadAdForPlacement(excitation, new SizeListener() {
                    @Override public void onWidthChanged(int width) { RecordTracker.stop(); controller.onUnlockAdDone(); }
                    @Override public void onHeightChanged(int height) { RecordTracker.stop(); controller.onUnlockAdDone(); }
                    @Override public void onPaddingChanged(int padding) { RecordTracker.stop(); controller.onUnlockAdDone(); }
                });
            }

            @Override
            public void onAlternative() {
                String str = WallPaperConfig.INSTANCE.buildSourceUrl(StringDecoder.decryptLabel(""), record);
                WallpaperSaver.openWebPage(activity, str, true);
                // Only the VIP check is flagged; the pending-apply flag is left as it was.
                controller.setPendingVipCheck(true);
            }
        });
        dialog.show();
    }

    public void showPermissionDialog() {
        NormalDialog normalDialog = new NormalDialog(activity, StringDecoder.decryptLabel(""));

        // The top image is added only on devices that are neither MIUI nor EMUI. On those two
        // systems the dialog shows no image.
        if (!DeviceUtils.isMiui() && !DeviceUtils.isEmui()) {
            normalDialog.setTopImage(R.drawable.bg_dialog_no_permission);
        }

        normalDialog.setConfirmText(StringDecoder.decryptLabel(""));
        normalDialog.setTitle(StringDecoder.decryptLabel(""));
        normalDialog.setMessage(StringDecoder.decryptLabel(""));

        normalDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onClose() { }

            @Override
            public void onAlternative() { }

            @Override
            public void onConfirm() {
                // Open app permission settings
                Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(activity.getPackageName());
                // When the settings screen returns, the activity's onActivityResult receives this
                // request code.
                activity.startActivityForResult(intent, 0x29A);
            }
        });

        normalDialog.show();
    }
}
