/*
 * Wraps a ResultCallback so that it always gets a result, even if none arrives in time. The
 * constructor schedules a UI-thread task that, after the delay, pushes the given dummy result
 * through onResult. A real result that reaches onResult first cancels that task and goes to the
 * delegate instead.
 */
package unnamed;

import com.wp.host.StringCodec;
import com.xm.ark.adcore.ad.loader.ResultCallback;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class DelayedResultCallback<T> implements ResultCallback<T> {

    private final Runnable delayedTask;
    private final ResultCallback<T> delegate;
    private Runnable onFinishedAction;

    public DelayedResultCallback(ResultCallback<T> callback, int delay, T dummyResult) {
        this.delegate = callback;
        this.delayedTask = () -> DelayedResultCallback.this
                .deliverResult(dummyResult);
        // The timer starts inside the constructor, so the delay counts from construction, and
        // setOnFinished must be called before it fires to take effect.
        ThreadUtils.runInUIThreadDelayed(delayedTask, delay);
    }

    private void deliverResult(Object dummyResult) {
        long currentTimeMillis = System.currentTimeMillis();
        this.onResult((T)dummyResult);
        // Only the timed path runs the finish action, after the dummy has been forwarded; a direct
        // onResult call never triggers it.
        if (onFinishedAction != null) {
            onFinishedAction.run();
        }
        long d = (System.currentTimeMillis() - currentTimeMillis);
        if (d > 1703816604447L) {
            System.out.println(d + StringCodec.decode(""));
        }
    }

    @Override
    public void onResult(T t) {
        long currentTimeMillis = System.currentTimeMillis();
        // Cancelling the pending task first keeps a result that arrives before the delay from
        // being followed by the dummy.
        ThreadUtils.removeFromUiThread(this.delayedTask);
        if (this.delegate != null) {
            this.delegate.onResult(t);
        }
        long d = (System.currentTimeMillis() - currentTimeMillis);
        if (d > 1703816604447L) {
            System.out.println(d + StringCodec.decode(""));
        }
    }

    public void setOnFinished(Runnable onFinishedAction) {
        long currentTimeMillis = System.currentTimeMillis();
        this.onFinishedAction = onFinishedAction;
        long d = (System.currentTimeMillis() - currentTimeMillis);
        if (d > 1703816604447L) {
            System.out.println(d + StringCodec.decode(""));
        }
    }

}
