/*
 * Full-screen incoming-call display that shows either a video on a SurfaceView or a still image,
 * plus the caller's number, region and matching contact name. Call setType and setVideoSource
 * before the view is attached, because onAttachedToWindow reads them to pick a mode. In video mode
 * the player is created on attach. Each surfaceChanged resets it, binds the surface and prepares
 * the source, surfaceDestroyed stops it, and detaching releases it.
 */
package com.wk.callmodule.call;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.telravik.tool.image.glide.GlideApp;
import com.telravik.tool.utils.DebugLog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.test.rommatch.util.RomShell;
import com.tools.base.utils.ImageUtils;
import com.wk.callmodule.R;
import com.wk.callmodule.data.model.PhoneNumberInfo;
import com.wk.callmodule.ui.media.IjkVideoPlayer;
import com.wk.callmodule.ui.media.VideoPlayer;
import com.wk.callmodule.ui.view.CallSurfaceView;
import com.wk.callmodule.util.SystemUtil;
import com.wp.host.StringDecoder;

/**
 * VIVO来电秀
 */
public class VivoCallView extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = VivoCallView.class.getSimpleName();

    private ImageView wallpaperView;

    private TextView contactNameView;
    private TextView phoneNumberView;
    private TextView phoneAreaView;

    /**
     * Any type other than TYPE_VIDEO, not only TYPE_IMAGE, takes the image branch on attach.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE = 1;

    private int type = TYPE_VIDEO;

    private CallSurfaceView surfaceView;
    private ObjectAnimator animator;
    private TranslateAnimation slideAnimation;
    /**
     * Holds the video source in video mode and the image to load in image mode; if it is empty in
     * image mode, the default background drawable is used.
     */
    private String videoSource;

    private VideoPlayer videoPlayer;

    private AudioManager audioManager;

    public VivoCallView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 显示归属地
     */
    private void showPhoneArea(PhoneNumberInfo phoneNumberInfo) {
        // The region view is only made visible when the province or the city is non-empty;
        // otherwise it keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(phoneNumberInfo.getProvince()) || !TextUtils.isEmpty(phoneNumberInfo.getCity())) {
            phoneAreaView.setVisibility(VISIBLE);
            phoneAreaView.setText(phoneNumberInfo.getProvince() + " " + phoneNumberInfo.getCity());
        }
    }

    /**
     * 创建视频播放器
     */
    private void startVideoPlayer() {
        // A new player is created on each attach, with full volume on both channels, and reported
        // video sizes are passed to the surface view so it can size itself to the video.
        videoPlayer = new IjkVideoPlayer(getContext());
        videoPlayer.setVolume(1, 1);
        videoPlayer.setVideoSizeListener((width, height) -> onVideoSizeChanged(width, height));
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        View rootLayout = LayoutInflater.from(getContext()).inflate(R.layout.vivo_call_view, null);
        addView(rootLayout);

        surfaceView = findViewById(R.id.surface_view);
        // Registering this view as the holder callback lets the surface lifecycle drive playback.
        surfaceView.getHolder().addCallback(this);

        wallpaperView = findViewById(R.id.iv_wallpaper);
        contactNameView = findViewById(R.id.tv_contact_name);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        phoneAreaView = findViewById(R.id.tv_phone_area);
    }

    private void onVideoSizeChanged(int width, int height) {
        surfaceView.setVideoSize(width, height);
    }

    public void pauseVideo() {
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    public void releaseVideo() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DebugLog.logNotice(StringDecoder.decryptLabel(""));

        RomShell.invoke(StringDecoder.decryptLabel(""), "");

        // 视频
        if (type == TYPE_VIDEO) {
            surfaceView.setVisibility(VISIBLE);
            startVideoPlayer();
        } else {
            wallpaperView.setVisibility(VISIBLE);
            GlideApp.with(getContext())
                    .asBitmap()
                    .load(TextUtils.isEmpty(videoSource) ? R.drawable.call_show_bg_default : videoSource)
                    .centerCrop()
                    .apply(ImageUtils.getOptions())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade())
                    .into(wallpaperView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLog.logNotice(StringDecoder.decryptLabel(""));
        // Releasing on detach pairs with the player that is created on attach.
        releaseVideo();
    }

    public void prepareVideo() {
        if (videoPlayer != null) {
            // Does nothing when no player exists, for example in image mode.
            videoPlayer.setDataSource(videoSource);
            videoPlayer.prepare();
        }
    }

    @SuppressLint({"", "Recycle"})
    public void setPhoneNumber(String phoneNumber) {
        // Null or empty input is turned into "" so setText, the lookup and the comparison below
        // get a non-null value.
        if (StringUtils.isEmpty(phoneNumber)) {
            phoneNumber = "";
        }
        phoneNumberView.setText(phoneNumber);
        SystemUtil.getPhoneNumberInfo(getContext(), phoneNumber, info -> showPhoneArea(info));

        String[] projection = {
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel("")
        };
        // No selection is given, so every phone row in contacts is returned and scanned one by one
        // on the calling thread.
        Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null);
        String name = StringDecoder.decryptLabel("");
        // Spaces are removed from stored numbers before an exact comparison, so "138 0000 0000"
        // matches "13800000000", but other formatting such as dashes is kept and will not match.
        // Empty stored numbers are skipped, the first match wins, and with no match the default
        // label stays as the name.
        while (cursor != null && cursor.moveToNext()) { // 遍历所有的联系人
            String number = cursor.getString(
                    cursor.getColumnIndex(StringDecoder.decryptLabel("")));
            if (!TextUtils.isEmpty(number)) {
                number = number.replace(" ", "");
                if (!TextUtils.equals(phoneNumber, number)) {
                    continue;
                }
                name = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptLabel("")));
                break;
            }
        }
        if (cursor != null) cursor.close();
        contactNameView.setText(name);
    }

    /**
     * Only read in onAttachedToWindow and the surface callbacks, so changing it after attach does
     * not recreate the player.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVideoSource(String videoPath) {
        this.videoSource = videoPath;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        DebugLog.logNotice(StringDecoder.decryptLabel(""));
        // surfaceChanged can fire more than once, after creation and on each size change, so the
        // player is reset first before it is bound to the surface and prepared again.
        if (type == TYPE_VIDEO) {
            videoPlayer.reset();
            videoPlayer.setDisplay(holder);
            prepareVideo();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        DebugLog.logNotice(StringDecoder.decryptLabel(""));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        DebugLog.logNotice(StringDecoder.decryptLabel(""));
        if (type == TYPE_VIDEO) {
            // Stopping here rather than releasing keeps the player for a later surfaceChanged; it
            // is released on detach.
            pauseVideo();
        }
    }
}
