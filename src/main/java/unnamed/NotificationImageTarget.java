package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Preconditions;

/**
 *
 * 将未来的加载的图像加载到notification的传递。
 *
 */
public class NotificationImageTarget extends SizedTarget<Bitmap> {
    private final Context context;
    private final RemoteViews remoteViews;
    private final Notification notification;
    private final int notificationId;
    private final int viewId;
    private final String tag;

    public NotificationImageTarget(Context context, int viewId, RemoteViews remoteViews,
                                   Notification notification, int notificationId) {

        this(context, viewId, remoteViews, notification, notificationId, null /* notificationTag */);
    }

    /**
     * @param context The context used to retrieve the notification manager.
     * @param viewId The id of the image view in the remote view.
     * @param remoteViews The remote views that contains the image view.
     * @param notification The notification to pass to the notification manager for update.
     * @param notificationId The id of the notification to load the bitmap into.
     */

    public NotificationImageTarget(Context context, int viewId, RemoteViews remoteViews,
                                   Notification notification, int notificationId, String notificationTag) {
        this(
                context,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                viewId,
                remoteViews,
                notification,
                notificationId,
                notificationTag);
    }

    /**
     * @param context The context used to retrieve the notification manager.
     * @param width The width to use with {@link RemoteViews#setImageViewBitmap(int, Bitmap)}.
     * @param height The height to use with {@link RemoteViews#setImageViewBitmap(int, Bitmap)}.
     * @param viewId The id of the image view in the remote view.
     * @param remoteViews The remote views that contains the image view.
     * @param notification The notification to pass to the notification manager for update.
     * @param notificationId The id of the notification to load the bitmap into.
     */

    public NotificationImageTarget(Context context, int width, int height, int viewId,
                                   RemoteViews remoteViews, Notification notification, int notificationId,
                                   String notificationTag) {
        super(width, height);
        this.context = Preconditions.checkNotNull(context, "Context must not be null!");
        this.notification =
                Preconditions.checkNotNull(notification, "Notification object can not be null!");
        this.remoteViews = Preconditions.checkNotNull(remoteViews, "RemoteViews object can not be null!");
        this.viewId = viewId;
        this.notificationId = notificationId;
        this.tag = notificationTag;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        applyBitmap(null);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
        applyBitmap(resource);
    }

    private void applyBitmap(@Nullable Bitmap bitmap) {
        remoteViews.setImageViewBitmap(viewId, bitmap);
        updateNotification();
    }

    private void updateNotification() {
        Preconditions.checkNotNull(
                        (NotificationManager)
                                context
                                        .getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(tag, notificationId, notification);
    }
}
