/*
 * Runs callbacks by task id on the main thread through one Handler. Each run stores its time under
 * the id's key in the named SharedPreferences, then reposts itself after period when period > 0.
 * Scheduling an id first cancels its earlier runnable, so at most one runnable per id is pending.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * 按 id 调度的周期任务；周期任务的上次执行时间存在以 name 命名的 prefs 里，进程重启后按剩余时间继续
 */
public class TaskTimer {

    public interface TaskCallback {
        void onTrigger(int taskId);
    }

    private final SharedPreferences prefs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> tasks = new SparseArray<>();

    public TaskTimer(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * @param persist 为 true 时，按上次执行时间扣除已过去的时间
     */
    public void scheduleTask(int taskId, long delay, long period, boolean persist, TaskCallback callback) {
        cancelTask(taskId);
        String key = String.valueOf(taskId);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                prefs.edit().putLong(key, System.currentTimeMillis()).apply();
                callback.onTrigger(taskId);
                if (period > 0) {
                    handler.postDelayed(this, period);
                }
            }
        };
        long last = prefs.getLong(key, 0);
        if (persist && last > 0) {
            // Example: period 60000, with the last run 45000 ms ago and delay 60000, gives
            // min(60000, 15000) = 15000. If more than a full period has passed, the result is
            // negative and clamps to 0, so the task runs at once.
            delay = Math.max(0, Math.min(delay, last + period - System.currentTimeMillis()));
        }
        tasks.put(taskId, task);
        handler.postDelayed(task, delay);
    }

    public void cancelTask(int taskId) {
        Runnable task = tasks.get(taskId);
        if (task != null) {
            // The map holds the same runnable that reposts itself, so this also stops a repeating
            // task between its runs.
            handler.removeCallbacks(task);
            tasks.remove(taskId);
        }
    }
}
