/*
 * Runs a periodic status report for the host app. After a 5-minute delay and then every 25
 * minutes, reportStatus calls AdLoaderDispatcher's onFailed, uploads a statistics event with empty
 * params and logs a timestamped line. scheduleTasks picks the scheduler by SDK level: a
 * java.util.Timer when both the app's target SDK and the device are at API 31 or later, otherwise
 * a TaskTimer under task id 4. Both schedulers sit in static fields, so a repeat call cancels or
 * re-arms the earlier schedule instead of adding a second one.
 */
package unnamed;

import android.os.Build;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    /**
     * 1,500,000 ms is 25 minutes between runs.
     */
    private static final int PERIOD_MS = 1500000;
    /**
     * 300,000 ms is 5 minutes before the first run.
     */
    private static final int INITIAL_DELAY_MS = 300000;
    /**
     * Kept static so a later scheduleTasks call can cancel the previous Timer before it makes a
     * new one.
     */
    private static Timer timer;
    private static TaskTimer taskTimer;
    private static final String LOG_FILE_NAME =  StringDecoder.decryptLabel("");

    /**
     * Each call first logs a timestamp, then schedules reportStatus again on the scheduler chosen
     * for the SDK level.
     */
    public static void scheduleTasks() {
        long startTime =  System.currentTimeMillis();
        writeLog(currentTimestamp()+ StringDecoder.decryptLabel(""));
        // Apps targeting and running on API 31+ use a plain Timer instead of the TaskTimer
        if ((AdApplicationHolder.getApplication().getApplicationInfo().targetSdkVersion >= 31) && (Build.VERSION.SDK_INT >= 31)) {
            // A cancelled Timer refuses new tasks with IllegalStateException, so a fresh one is
            // created after the cancel. Without the cancel, two timers would both report.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long taskStart =  System.currentTimeMillis();
                    reportStatus();
                    long taskEnd =  System.currentTimeMillis();
                    long taskElapsed = taskEnd-taskStart;
                    if (taskElapsed > 1703816604518L)

                    {
                        System.out.println(taskElapsed+ StringDecoder.decryptLabel(""));
                    }
                }
            }, INITIAL_DELAY_MS, PERIOD_MS);
        } else {
            // An existing TaskTimer is reused after task 4 is cleared. Only on first use is one
            // fetched from PrefsCache or, failing that, built for the app's package.
            if (taskTimer != null) {
                taskTimer.cancelTask(4);
            } else {
                taskTimer = PrefsCache.getInstance(AdApplicationHolder.getApplication())
                        .getPrefs( StringDecoder.decryptLabel(""));
                // the store's name is a hidden string, blank in this build, and PrefsCache keeps no store for a blank name
                if (taskTimer == null) {
                    taskTimer = new TaskTimer(AdApplicationHolder.getApplication(), AdApplicationHolder.getApplication().getPackageName());
                }
            }
            taskTimer.scheduleTask(4, INITIAL_DELAY_MS, PERIOD_MS, true, new TaskTimer.TaskCallback() {
                @Override
                public void onTrigger(int taskId) {
                    long taskStart =  System.currentTimeMillis();
                    reportStatus();
                    long taskEnd =  System.currentTimeMillis();
                    long taskElapsed = taskEnd-taskStart;
                    if (taskElapsed > 1703816604519L)
                    {
                        System.out.println(taskElapsed+ StringDecoder.decryptLabel(""));
                    }
                }
            });
        }
        long endTime =  System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1703816604519L)
        {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Writes only when AdApplicationHolder has params and those params allow log files. Null
     * params skip the write instead of throwing.
     */
    private static void writeLog(String content) {
        long startTime =  System.currentTimeMillis();
        if (AdApplicationHolder.isDebugMode()) {
             StringDecoder.decryptLabel("");
        }
        if (AdApplicationHolder.getParams()!=null){
            if (AdApplicationHolder.getParams().isCanWriteLogFile()) {
                LogUtils.saveLocal(LOG_FILE_NAME).writeContent(content);
            }
        }
        long endTime =  System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1703816604519L)
        {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Formats the current time with a pattern decoded on each call. Making a new SimpleDateFormat
     * per call avoids sharing that non-thread-safe class between scheduler callbacks and other
     * callers.
     */
    public static String currentTimestamp() {
        long startTime =  System.currentTimeMillis();
        Date now = new Date();
        String formatted = new SimpleDateFormat( StringDecoder.decryptLabel("")).format(now);
        long endTime =  System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1703816604519L)
        {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
        return formatted;
    }

    /**
     * Called from either scheduler's callback. The dispatcher call and the upload run only once
     * the application is set, but the log line is written either way.
     */
    protected static void reportStatus() {
        long startTime =  System.currentTimeMillis();
        if (AdApplicationHolder.getApplication() != null) {
            AdLoaderDispatcher.getInstance().onFailed();
            JSONObject params = new JSONObject();
            AdStatisticsUploader.upload( StringDecoder.decryptLabel(""), params);
        }
        writeLog(currentTimestamp() +  StringDecoder.decryptLabel(""));
        long endTime =  System.currentTimeMillis();
        long elapsed = endTime-startTime;
        if (elapsed > 1703816604519L)
        {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }
}
