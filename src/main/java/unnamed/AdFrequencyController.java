/*
 * Tracks how often and for how long a target Activity is shown, and reports both to statistics on
 * a repeating schedule. The first time the Activity whose canonical class name equals mName
 * becomes visible, a RepeatingTask is created around ReportTask. Later visibility events start the
 * session clock, and an ad event with code 0 forces an immediate report and marks the clock to
 * stop. Each report reads the elapsed time, rolls the daily count over on a new day, saves count
 * and day to preferences, hands both to a StatsReportTask, then posts a reset of the clock through
 * ThreadUtils.runInUIThread. The count, day, start time and elapsed fields are shared by all these
 * paths.
 */
package unnamed;

import android.app.Activity;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.StatsReportTask;

import java.util.Calendar;

// 广告频次计时器
public class AdFrequencyController {

    // 定时任务
    private RepeatingTask repeatingTask;
    // prefs
    private SharePrefenceUtils mPrefs;
    // 展示次数
    private int mShowCount;
    // 统计次数所属的日期（一年中的第几天）
    private int mStatDay;
    /**
     * Canonical class name of the Activity that creates the timer and whose showings are counted;
     * compared with equals in isTargetActivity.
     */
    private final String mName;
    /**
     * Built once in the constructor, so every report posts this same reset runnable.
     */
    private final Runnable mUIRunnable;
    // Session开始时间
    private long mStartTime;
    // Session广告累计时长
    private long mElapsed;
    // 是否需要重置计时器
    private boolean resetTimer;

    /**
     * Loads the stored count before any event arrives; a start time of 0 means the session clock
     * is stopped until onActivityVisible starts it.
     */
    public AdFrequencyController(String name) {
        mName = name;
        mUIRunnable = this::resetParams;
        mStartTime = 0;
        mElapsed = 0;
        resetTimer = false;
        initSPAndCountConfig();
    }

    /**
     * Body of mUIRunnable, run after each report has been sent.
     */
    private void resetParams() {
        long begin= System.currentTimeMillis();
        StringDecoder.decryptLabel("");
        resetTimerAndUpdateTime();
        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * Closes a report period: if an ad event asked for a reset, zeroing mStartTime stops the clock
     * so getElapsed yields 0 until onActivityVisible restarts it; otherwise a new period starts
     * now. In both cases the accumulated elapsed time is cleared.
     */
    private void resetTimerAndUpdateTime() {

        long begin= System.currentTimeMillis();
        if (resetTimer) {
            // 重置
            resetTimer = false;
            // 将开始时间置为0
            mStartTime = 0;
        } else {
            // 从当前时间重新开始计时
            mStartTime = System.currentTimeMillis();
        }
        mElapsed = 0;

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * 实际打点上报
     */
    private class ReportTask implements Runnable {

        /**
         * The report is sent before the reset is posted, so it carries the elapsed time of the
         * period that is ending.
         */
        @Override
        public void run() {
            long begin= System.currentTimeMillis();
            // 累计上报
            reportCountAndDurationAlways();
            // 在主线程重置计时
            ThreadUtils.runInUIThread(mUIRunnable);
            long end = System.currentTimeMillis();
            long elapsed= end - begin;
            if (elapsed > 1703816604170L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Applies day rollover without incrementing, saves, then sends elapsed milliseconds and the
     * count to StatsReportTask on a cached executor thread; both are primitives passed at
     * construction, so later changes to the fields do not alter that report.
     */
    private void reportCountAndDurationAlways() {

        long begin= System.currentTimeMillis();
        mElapsed = getElapsed();
        updateCount(false);
        saveCount();
        CommonCachedExecutors.runInThread(new StatsReportTask(mElapsed, mShowCount));

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * Rollover compares day-of-year only. Example: stored day 120, today 121 with isIncMark true
     * gives count 1 and day 121, while the same day with count 4 gives 5. With isIncMark false a
     * new day also sets the count to 1, and the same day leaves it unchanged.
     */
    private void updateCount(boolean isIncMark) {

        long begin= System.currentTimeMillis();
        // 跨天时需要重置统计
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (isIncMark) {
            // 展示次数累加
            if (mStatDay != today) {
                // 非同一天，需要重置，不需要累加
                mShowCount = 1;
                mStatDay = today;
            } else {
                // 同一天，正常累加
                mShowCount++;
            }
        } else {
            // 非增量时，跨天同样重置
            if (mStatDay != today) {
                mShowCount = 1;
                mStatDay = today;
            }
        }

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * 初始化SP和从SP中获取计数值
     */
    private void initSPAndCountConfig() {

        long begin= System.currentTimeMillis();
        mPrefs = new SharePrefenceUtils(AdApplicationHolder.getContext(), StringDecoder.decryptLabel(""));
        mShowCount = mPrefs.getInt(StringDecoder.decryptLabel(""));
        mStatDay = mPrefs.getInt(StringDecoder.decryptLabel(""));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // On a day other than the stored one the count restarts at 0 here, whereas updateCount
        // restarts it at 1.
        if (mStatDay != today) {
            // 初始化为0
            mShowCount = 0;
            // reset 重置统计天
            mStatDay = today;
        }

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * 保存广告展示次数
     */
    private void saveCount() {

        long begin= System.currentTimeMillis();
        // Count and day are written together so a later load can tell which day the count belongs
        // to.
        mPrefs.putInt(StringDecoder.decryptLabel(""), mShowCount);
        mPrefs.putInt(StringDecoder.decryptLabel(""), mStatDay);

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * 获取当前Session的总时长 当前时间与开始时间的间隔
     *
     * @return 总时长
     */
    private long getElapsed() {

        long begin= System.currentTimeMillis();
        // A start time of 0 means the clock is stopped, so the result is 0 rather than the time
        // since the epoch.
        long result = mStartTime == 0 ? 0 : System.currentTimeMillis() - mStartTime;

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return result;
    }

    private boolean isRunning() {

        long begin= System.currentTimeMillis();
        // Only checks that the task exists; repeatingTask is never set back to null in this class,
        // so once created this stays true.
        boolean result = repeatingTask != null;

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return result;
    }

    /**
     * 判断是否为目标活动
     *
     * @param activity Activity
     * @return true 是 false 不是
     */
    private boolean isTargetActivity(Activity activity) {

        long begin= System.currentTimeMillis();
        // Matches the full canonical name, while the exclusion checks use the simple class name.
        boolean result = activity.getClass().getCanonicalName().equals(mName);

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return result;
    }

    /**
     * 获取本次session的时长
     *
     * @return 时长 单位秒
     */
    private int getElapsedSeconds() {

        long begin= System.currentTimeMillis();
        // Integer division truncates: 179999 ms gives 179 seconds.
        int result = (int) (mElapsed / 1000L);

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return result;
    }

    // 排除的页面列表
    public static final String[] EXCLUDED_ACTIVITIES = { };
    public static final String TAG_PREFIX = StringDecoder.decryptLabel("");
    public static final String TAG_SUFFIX = StringDecoder.decryptLabel("");
    public static final String TAG_SEPARATOR = StringDecoder.decryptLabel("");
    /**
     * Delay before the first scheduled report and the period between reports, in milliseconds,
     * both passed to RepeatingTask.start.
     */
    private static final int TIMER_DELAY_MS = 60000;
    private static final int TIMER_PERIOD_MS = 180000;

    /**
     * 检查页面是否在排除列表中
     * @param activityName Activity类名
     * @return true 如果在排除列表中
     */
    private boolean isExcludedActivity(String activityName) {

        long begin= System.currentTimeMillis();
        // With the array empty the loop body never runs and the result is false.
        for (String excluded : EXCLUDED_ACTIVITIES) {

            // Substring match, so one entry excludes every simple name that contains it.
            if (activityName.contains(excluded)) {

                long end = System.currentTimeMillis();
                long elapsed= end - begin;
                if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return true;
            }
        }

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return false;
    }

    /**
     * Counts one showing of the target Activity and saves it at once; other activities are
     * ignored. This does not depend on the timer having been created.
     */
    public void onTargetActivityShown(Activity activity) {

        long begin= System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long end = System.currentTimeMillis();
            long elapsed= end - begin;
            if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return;
        }

        // 展示次数累加
        updateCount(true);
        saveCount();

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    public void onAdEvent(Activity activity, int event) {
        long begin= System.currentTimeMillis();
        // 计时器未启动时不处理
        if (!isRunning()) {
            long end = System.currentTimeMillis();
            long elapsed= end - begin;
            if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return;
        }

        // 更新当前Session计时
        mElapsed = getElapsed();

        // Event 0 on a non-excluded Activity sets resetTimer before running the task, so the reset
        // that follows this report stops the clock instead of restarting it.
        if (event == 0) {
            String className = activity.getClass().getSimpleName();
            if (isExcludedActivity(className)) {
                String msg = StringDecoder.decryptLabel("") + activity.getClass().getSimpleName();
                long end = System.currentTimeMillis();
                long elapsed= end - begin;
                if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return;
            }
            StringDecoder.decryptLabel("");
            resetTimer = true;
            // 立即执行一次上报
            repeatingTask.runTask();
        }

        String msg = StringDecoder.decryptLabel("") + getElapsedSeconds() + StringDecoder.decryptLabel("");
        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    public void onActivityVisible(Activity activity, int event) {
        long begin= System.currentTimeMillis();
        // The task is created only once, on the first visible target Activity; earlier visibility
        // of other activities returns at the isRunning check below.
        if (repeatingTask == null && isTargetActivity(activity)) {
            // 只有目标页面首次展示时进行计时器的创建
            repeatingTask = new RepeatingTask();
            repeatingTask.start(new ReportTask(), TIMER_DELAY_MS, TIMER_PERIOD_MS);
            StringDecoder.decryptLabel("");
        }

        if (!isRunning()) {
            long end = System.currentTimeMillis();
            long elapsed= end - begin;
            if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return;
        }

        StringDecoder.decryptLabel("");
        // 计时进行中
        if (mStartTime != 0) {
            mElapsed = getElapsed();
            String msg = StringDecoder.decryptLabel("") + getElapsedSeconds() + StringDecoder.decryptLabel("");
        } else {
            String className = activity.getClass().getSimpleName();
            if (isExcludedActivity(className)) {
                String msg = StringDecoder.decryptLabel("") + className;
            } else {
                // 初始化开始计时点
                mStartTime = System.currentTimeMillis();
                if (repeatingTask != null) repeatingTask.scheduleNext();
                StringDecoder.decryptLabel("");
            }
        }

        long end = System.currentTimeMillis();
        long elapsed= end - begin;
        if (elapsed > 1703816604171L) System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }
}
