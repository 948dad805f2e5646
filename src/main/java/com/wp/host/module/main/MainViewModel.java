package com.wp.host.module.main;

import androidx.lifecycle.ViewModel;

/**
 * PLACEHOLDER, not the app's tab model: the first commit's MainViewModel.kt waits in
 * src/pending/java for the main-screen issue (4), whose disposeRepository() loads the name list.
 * Delete this file when MainViewModel.kt moves into src/main/java.
 */
public class MainViewModel extends ViewModel {
    public void disposeRepository() {
    }
}
