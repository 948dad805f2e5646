/*
 * Launches PermissionStatementActivity with given text after a 500 ms delay on the main looper.
 * Each scheduleLaunch first cancels: it drops any queued launch and posts a PermissionEvent that
 * closes an open statement screen. Then it stores the text and queues a new launch. Because the
 * text is held in a field read at launch time, the most recent call's text wins.
 */
package com.xm.ark.standard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;

import org.greenrobot.eventbus.EventBus;

public class PermissionStatsRecorder {
    /**
     * Message code that identifies a queued launch, so removeMessages can drop it.
     */
    private final int launchWhat = 1;
    private String statementText;
    /**
     * Bound to the main looper, so launches run on the UI thread whichever thread schedules them.
     */
    private Handler handler = new LaunchHandler(Looper.getMainLooper());

    public void cancelPendingLaunch() {
        handler.removeMessages(launchWhat);
        // The sticky post stays held by EventBus after it is delivered.
        EventBus.getDefault().postSticky(new PermissionStatementActivity.PermissionEvent());
    }

    /**
     * 启动一个定时器在500毫秒后启动Activity
     */
    public void scheduleLaunch(String text) {
        cancelPendingLaunch();
        this.statementText = text;
        Message message = handler.obtainMessage(launchWhat);
        handler.sendMessageDelayed(message, 500);
    }

    private class LaunchHandler extends Handler {

        LaunchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == launchWhat) {
                Context context = AdApplicationHolder.getContext();
                Intent intent = new Intent();
                // NEW_TASK lets the start succeed from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionStatementActivity.class);
                intent.putExtra(StringDecoder.decode(""), statementText);
                context.startActivity(intent);
            }
        }
    }
}
