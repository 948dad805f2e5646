/*
 * Describes a notification channel as an immutable id and name plus mutable importance and
 * visibility, with defaults set in the constructor. equals and hashCode both use all four fields,
 * so two instances with the same id but different importance are unequal.
 */
package cn.prisanex.notification;

import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Notification Channel 信息实体类
 */
public class NotificationInfo {
    public final String id;
    public final String name;
    public int importance;
    public int visibility;

    public NotificationInfo(String id, String name) {
        this.id = id;
        this.name = name;
        // IMPORTANCE_DEFAULT is only assigned from API 24 on; on older devices importance keeps
        // the int default 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_DEFAULT;
        }
        visibility = NotificationCompat.VISIBILITY_PUBLIC;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationInfo)) return false;

        NotificationInfo that = (NotificationInfo) o;

        if (importance != that.importance) return false;
        if (visibility != that.visibility) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same four fields that equals compares,
        // counting a null id or name as 0 so that equal objects hash alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + importance;
        result = 31 * result + visibility;
        return result;
    }
}
