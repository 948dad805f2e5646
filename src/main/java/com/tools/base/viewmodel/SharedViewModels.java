package com.tools.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Events shared by all screens.
 */
public class SharedViewModels {
    /**
     * The user's info is to be loaded again.
     */
    public static final Event<Object> userInfoEvent = new Event<>();

    public static class Event<T> extends MutableLiveData<T> {
        public void post(T value) {
            postValue(value);
        }
    }
}
