/*
 * A base dialog that inflates an optional layout, records whether it is currently stopped, and can
 * show a separate progress dialog over itself. onCreate inflates layoutId when it is positive and
 * sets the content through this class's setContentView, which also stores the view in mView.
 * onStart and onStop switch the stopped flag, and showLoadingDialog reads that flag before it
 * lazily creates the progress dialog through createDialog. show and dismiss catch any exception
 * thrown by the platform calls, so none reaches the caller.
 */
package com.xm.ark.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.wp.host.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.utils.DialogUtils;

public class CustomDialog extends Dialog {
    private static final String logTag = StringDecoder.decryptLabel("");

    /**
     * The constructor casts the context to Activity, so passing a context that is not an Activity
     * throws ClassCastException at construction.
     */
    protected Activity activity;
    protected View mView;
    protected Dialog loadingDialog;
    /**
     * Zero or a negative value means onCreate inflates nothing, and the content has to be set some
     * other way.
     */
    private int layoutId;
    /**
     * False until the first onStop; it is then true until the next onStart.
     */
    private boolean stopped;

    /**
     * Both shorter constructors use the SceneSdkCustomDialog theme, and with the one-argument form
     * layoutId is 0.
     */
    public CustomDialog(Context context) {
        this(context, R.style.SceneSdkCustomDialog, 0);
    }

    public CustomDialog(Context context, int layoutId) {
        this(context, R.style.SceneSdkCustomDialog, layoutId);
    }

    public CustomDialog(Context context, int theme, int layoutId) {
        super(context, theme);

        activity = (Activity) context;
        this.layoutId = layoutId;
    }

    /**
     * An overridable factory for the progress dialog. showLoadingDialog calls it only while
     * loadingDialog is null and keeps the result for later calls.
     */
    protected Dialog createDialog() {
        long b = System.currentTimeMillis();
        AlertDialog dlg = DialogUtils.createProcessDialog(activity);
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return dlg;
    }

    @Override
    public void dismiss() {
        long b = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
        }
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    public View getContentView() {
        long b = System.currentTimeMillis();
        View ret = mView;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    /**
     * Leaves loadingDialog set, so the next showLoadingDialog shows the same instance again
     * instead of creating a new one.
     */
    public void hideLoadingDialog() {
        long b = System.currentTimeMillis();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    protected boolean isDestroy() {
        long b = System.currentTimeMillis();
        boolean ret = stopped;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    protected boolean isLoadingDialogShow() {
        long b = System.currentTimeMillis();
        boolean ret = loadingDialog != null && loadingDialog.isShowing();
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long b = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        if (layoutId > 0) {
            // Inflating with a null parent means the layout params on the XML root are not applied
            // during inflation.
            mView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setContentView(mView);
        }

        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void onStart() {
        long b = System.currentTimeMillis();
        // stopped is cleared before the platform onStart runs, so showLoadingDialog works again as
        // soon as the dialog restarts.
        stopped = false;
        super.onStart();

        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void onStop() {
        long b = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Only the View overload is overridden, so content set by layout id does not update mView.
     * getContentView returns the last view passed here, whether from onCreate or from a subclass.
     */
    @Override
    public void setContentView(@NonNull View view) {
        long b = System.currentTimeMillis();
        super.setContentView(view);
        mView = view;
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void show() {
        long b = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            // The message is read and then discarded, so a failed show passes silently.
            e.getMessage();
        }
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Does nothing while stopped. Otherwise it creates the progress dialog if none exists and
     * shows it only if it is not already showing, so repeated calls never stack copies.
     */
    public void showLoadingDialog() {
        long b = System.currentTimeMillis();
        if (stopped) {
            long a = System.currentTimeMillis();
            if (a - b > 1703816604492L) {
                System.out.println((a - b) + StringDecoder.decryptLabel(""));
            }
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
        long a = System.currentTimeMillis();
        if (a - b > 1703816604492L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
    }
}
