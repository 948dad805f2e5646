/*
 * Consent dialog showing a title, a description and a detail paragraph with two tappable links,
 * each of which opens a web page through WallpaperSaver. The agree and disagree buttons both
 * dismiss the dialog without animation, then report the choice to the ProtocolListener set by
 * setListener and record the click with the Sensors Data helper. If setListener was never called,
 * a click only dismisses the dialog.
 */
package com.wp.host.module.launch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.utils.WallpaperSaver;
import com.wp.host.R;
import com.wp.host.StringDecoder;
import com.xm.ark.base.dialog.AnimationDialog;

public class ProtocolDialog extends AnimationDialog {

    /**
     * Null until setListener is called; both click handlers check it before use.
     */
    private ProtocolListener listener;

    private Runnable pendingAction;

    private Runnable onDismissAction;

    public ProtocolDialog(@NonNull Context context) {
        super(context);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        setCancelable(false);
        bindContent();
        findViewById(R.id.agree).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.disagree).setOnClickListener(this::onDisagreeClick);
    }

    private void bindContent() {
        TextView descView = findViewById(R.id.tv_desc);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(StringDecoder.decryptLabel(""));
        TextView detailView = findViewById(R.id.tv_detail);
        // The second argument is a color string that both link spans pass to Color.parseColor; a
        // value parseColor cannot read would throw while the links are drawn.
        detailView.setText(buildProtocolText(detailView, StringDecoder.decryptLabel("")));
        descView.setText(StringDecoder.decryptLabel(""));
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // Dismissed before the listener is notified, so the callback runs with the dialog already
        // closed.
        dismissNoAnimation();
        if (listener != null) {
            listener.onAgree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View view) {
        dismissNoAnimation();
        if (listener != null) {
            listener.onDisagree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private CharSequence buildProtocolText(TextView view, final String color) {
        // Builds the text in this order: an intro, a sentence formatted from two labels, a line
        // break, a prefix, the first link, a separator, the second link, closing text, and final
        // text. Plain segments use SpanUtils.with(null), while each link segment is built on the
        // detail TextView with its own ClickableSpan.
        SpannableStringBuilder sp = SpanUtils.with(null)
                .append(StringDecoder.decryptLabel("")).create();
        sp.append(String.format(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel("")));
        sp.append(StringDecoder.decryptLabel(""))
                .append("\n");

        sp.append(StringDecoder.decryptLabel(""));
        //用户协议
        sp.append(SpanUtils.with(view)
                .append(StringDecoder.decryptLabel(""))
                .setClickSpan(
                        new ClickableSpan() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(@NonNull View widget) {
                                WallpaperSaver.openWebPage(getContext(),
                                        StringDecoder.decryptLabel(""), false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // super applies the default link styling first; only the color is
                                // then replaced with the parsed one.
                                ds.setColor(Color.parseColor(color));
                            }
                        }
                ).create())
                .append(StringDecoder.decryptLabel(""))
                //隐私政策
                .append(SpanUtils.with(view)
                        .append(StringDecoder.decryptLabel(""))
                        .setClickSpan(
                                new ClickableSpan() {
                                    @SensorsDataInstrumented
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // The second link opens a different decoded address, with
                                        // the same false flag as the first link.
                                        WallpaperSaver.openWebPage(getContext(),
                                                StringDecoder.decryptLabel(""), false);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor(color));
                                    }
                                }
                        ).create())
                .append(StringDecoder.decryptLabel(""));
        sp.append(StringDecoder.decryptLabel(""));
        return sp;
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setListener(final ProtocolListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.protocol_dialog;
    }

    /**
     * Package-private, so only code in this package can implement the callbacks.
     */
    interface ProtocolListener {

        /**
         * 同意
         */
        void onAgree();

        /**
         * 不同意
         */
        void onDisagree();
    }
}
