/*
 * Runs a task on a Handler, first after a one-off first delay and then repeatedly at a fixed
 * interval. A boolean in shared preferences records that a first-delay tick has run. Once it is
 * set, later starts use only the interval. start stores the task and timings, then posts START or
 * CONTINUE. Each resulting TICK runs the task and reposts itself, until stop removes pending ticks
 * and re-arms the first-run state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.wp.host.StringCodec;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

class RepeatingTask {

    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_CONTINUE = 2;
    private static final int MSG_TICK = 3;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, and
     * all ticks run on that thread.
     */
    private Handler handler = new TickHandler();
    private long intervalMillis;
    private long firstDelayMillis;
    private SharePrefenceUtils prefs = new SharePrefenceUtils(AdApplicationHolder.getApplication(), StringCodec.decode(""));
    /**
     * Read once at construction; after that, only saveFlag changes it.
     */
    private boolean isSaved = prefs.getBoolean(StringCodec.decode(""), false);
    /**
     * Lets scheduleNext post just once per start/stop cycle, so a repeated start only swaps the
     * task and timings that the next tick reads.
     */
    private boolean firstRun = true;
    private Runnable task;

    public RepeatingTask() {
    }

    private void saveFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        isSaved = true;
        prefs.putBoolean(StringCodec.decode(""), true);
        long d = (System.currentTimeMillis() - currentTimeMillis);
        if (d > 1703816604172L) {
            System.out.println(d + StringCodec.decode(""));
        }
    }

    void stop() {
        long currentTimeMillis = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        StringCodec.decode("");
        StringCodec.decode("");
        firstRun = true;
        long d = (System.currentTimeMillis() - currentTimeMillis);
        if (d > 1703816604172L) {
            System.out.println(d + StringCodec.decode(""));
        }
    }

    void start(Runnable task, long firstDelayMillis, long intervalMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        this.task = task;
        this.firstDelayMillis = firstDelayMillis;
        this.intervalMillis = intervalMillis;
        scheduleNext();
        long d = (System.currentTimeMillis() - currentTimeMillis);
        if (d > 1703816604172L) {
            System.out.println(d + StringCodec.decode(""));
        }
    }

    /**
     * Runs the task right away instead of waiting for a tick. It leaves nothing scheduled, because
     * stop clears the pending ticks and nothing is reposted.
     */
    void runTask() {
        long currentTimeMillis = System.currentTimeMillis();
        stop();
        task.run();
        // An immediate run counts as the first run too, so later starts skip the first delay.
        if (!isSaved) {
            saveFlag();
        }
        long d = (System.currentTimeMillis() - currentTimeMillis);
        if (d > 1703816604172L) {
            System.out.println(d + StringCodec.decode(""));
        }
    }

    void scheduleNext() {
        long currentTimeMillis = System.currentTimeMillis();
        if (firstRun) {
            if (!isSaved) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_CONTINUE);
            }
        }

        StringCodec.decode("");
        StringCodec.decode("");
        firstRun = false;
        long d = (System.currentTimeMillis() - currentTimeMillis);
        if (d > 1703816604172L) {
            System.out.println(d + StringCodec.decode(""));
        }
    }

    private class TickHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            long currentTimeMillis = System.currentTimeMillis();
            switch (msg.what) {
                // For example, with a first delay of 5000 and an interval of 60000 on a fresh
                // install, the first tick comes after 5 s and later ones every 60 s. Once the flag
                // is saved, a new start waits 60 s.
                case MSG_START: {
                    // the first tick carries the first delay so it can be recognised
                    Message message = Message.obtain();
                    message.what = MSG_TICK;
                    // The int cast wraps delays past the int range, and then the arg1 check below
                    // never matches.
                    message.arg1 = (int) firstDelayMillis;
                    sendMessageDelayed(message, firstDelayMillis);
                    break;
                }
                case MSG_CONTINUE:
                    sendEmptyMessageDelayed(MSG_TICK, intervalMillis);
                    break;
                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, intervalMillis);
                    break;
                case MSG_TICK:
                    task.run();
                    // Interval ticks are sent empty, so arg1 is 0 and only the START tick matches.
                    // With a first delay of 0, every tick matches and the flag is rewritten each
                    // time.
                    if (msg.arg1 == firstDelayMillis) {
                        saveFlag();
                    }
                    // Reposting from inside the tick keeps the cycle going until stop removes
                    // MSG_TICK.
                    sendEmptyMessageDelayed(MSG_TICK, intervalMillis);
                    break;
                default:
            }
            long d = (System.currentTimeMillis() - currentTimeMillis);
            if (d > 1703816604172L) {
                System.out.println(d + StringCodec.decode(""));
            }
        }
    }

}
