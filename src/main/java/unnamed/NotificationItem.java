/*
 * Holds the data for one notification, namely its id, title, text, progress and a pending versus
 * committed state, and leaves drawing to the subclass's showNotification. Callers set a pending
 * state, then refresh compares it with the last committed one, commits it, and hands both the
 * change flag and the new state to showNotification. updateProgress stores progress and max and
 * then refreshes with clearForeground set to true. The NotificationManager is looked up on first
 * use and reused afterwards.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationItem {
    // 进度
    private int progress;
    // 最大值
    private int max;
    // 消息栏id
    private int notificationId;
    // 状态
    private int newState = 0;
    private int lastState = 0;

    private NotificationManager notificationManager;

    private String title;
    private String text;

    public abstract void showNotification(boolean isChanged, int state, boolean clearForeground);

    public NotificationItem(int notificationId, String title, String text) {
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
    }

    public void setPendingState(int newState) {
        this.newState = newState;
    }

    public boolean hasStateChanged() {
        return lastState != newState;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * The change flag must be read before commitState, because committing makes lastState equal
     * newState and the flag would then always come out false.
     */
    public void refresh(boolean clearForeground) {
        boolean isChanged = this.hasStateChanged();
        int currentState = commitState();
        showNotification(isChanged, currentState, clearForeground);
    }

    public void setNewState(int newState) {
        this.newState = newState;
    }

    public int getProgress() {
        return progress;
    }

    public int getLastState() {
        return lastState;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMax() {
        return max;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Looked up from the context held by AppContextProvider on the first call, then cached in the
     * field for later calls.
     */
    protected NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppContextProvider.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void updateProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        refresh(true);
    }

    public void cancel2() {
        getNotificationManager().cancel(notificationId);
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Copies the pending state into lastState, so hasStateChanged reports false until a different
     * state is set again.
     */
    public int commitState() {
        lastState = newState;
        return lastState;
    }
}
