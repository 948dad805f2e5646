/*
 * Decides whether a launch-page Runnable should be intercepted. It asks a checker created by
 * reflection from the class supplied by the app params. With no usable checker it answers false.
 */
package unnamed;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;

/**
 * 启动页筛选逻辑
 */
public class LaunchPageFilter {

    /**
     * Created on first use and then reused; it stays null while no checker class is configured or
     * while creating one fails.
     */
    private static  ItemFilter<Runnable> checker;

    public static boolean shouldIntercept(Runnable runnable) {
        long startTime = System.currentTimeMillis();

        if (runnable != null){
            // Creation is attempted only when no checker exists yet and the params supply a
            // checker class; a failed attempt is retried on the next call.
            if (checker == null && AdApplicationHolder.getParams() != null  && AdApplicationHolder.getParams().getLaunchPageChecker() != null) {
                try {
                    checker = (ItemFilter<Runnable>) AdApplicationHolder.getParams().getLaunchPageChecker().newInstance();
                } catch (Exception e) {
                }
            }

            if (checker != null) {
                boolean result = checker.matches(runnable);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed >1703816604449L ){
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816604449L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        // Reached for a null runnable, or when no checker could be created.
        return false;
    }
}
