/*
 * Starts an ad load from a config and reports through a boolean callback whether it finished.
 */
package unnamed;

public interface AdLoadListener {
    void loadAd(AdConfig adConfig, ResultCallback callback);

    public interface ResultCallback {
        void onResult(boolean isFinish);
    }

}
