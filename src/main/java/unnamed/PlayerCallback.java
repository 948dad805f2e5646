/*
 * Callback through which a media player reports state changes, playback progress, buffering and
 * errors.
 */
package unnamed;

public interface PlayerCallback {
    void onPlayStateChange(int playerState, int from, float progress, boolean isRemote);

    void onProgressUpdate(int current, int duration, float progress, boolean isRemote);

    void onBufferUpdate(int percent, int from);

    void onPlayError(int errorCode, int from);
}
