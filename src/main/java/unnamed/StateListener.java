/*
 * Callback receiving a state code from the three constants defined here.
 */
package unnamed;

interface StateListener {
    int STATE_LOADING = 1;
    int STATE_LOADED = 2;
    int STATE_INIT = 3;

    void onStateChanged(int state);
}
