/*
 * Runs a five-second Android countdown that calls the supplied consumer with index 0 every half
 * second until it ends or cancel is called. The private constructor starts the timer at once, so
 * create returns a helper that is already counting and there is no separate start call. cancel
 * stops that same timer. Each method measures its own running time and prints it only when it
 * exceeds a fixed threshold.
 */
package com.xm.ark.adcore.utils.common;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

import com.wp.host.StringDecoder;
import unnamed.IndexConsumer;

public class CountDownHelper {

    private CountDownTimer timer;
    /**
     * 5 seconds as 5000 ms; with the 500 ms interval below this gives about ten ticks.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);

    public static CountDownHelper create(IndexConsumer consumer) {
        long arkInjectTime = System.currentTimeMillis();
        final CountDownHelper res=new CountDownHelper(consumer);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return res;
    }

    private CountDownHelper(IndexConsumer consumer) {
        // The anonymous timer captures consumer, so the consumer stays referenced for as long as
        // the timer lives.
        timer=new CountDownTimer(TIMEOUT_MILLIS,500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long arkInjectTime = System.currentTimeMillis();
                // Always passes 0, never millisUntilFinished, so the consumer cannot tell how much
                // time is left.
                consumer.accept(0);
                long arkRunTime = System.currentTimeMillis()-arkInjectTime;
                if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
            }

            @Override
            public void onFinish() {
                // onFinish does nothing beyond the timing check, so the consumer gets no final
                // call when the countdown ends.
                long arkInjectTime = System.currentTimeMillis();
                long arkRunTime = System.currentTimeMillis()-arkInjectTime;
                if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
            }
        };
        timer.start();
    }

    public void cancel(){
        long arkInjectTime = System.currentTimeMillis();
        CountDownTimer t=timer;
        // timer is set in the constructor, so this branch only returns early without cancelling
        // anything.
        if(t==null){
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
            return;
        }
        t.cancel();
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
    }

}
