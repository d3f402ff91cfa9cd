package com.talnetro.workapps.utils.lifecycle;

/**
 * {@link androidx.lifecycle.LiveData} which publicly exposes {@link #setValue(T)} and {@link
 * #postValue(T)} methods.
 *
 * @param <T> The type of data held by this instance
 */
public class FreeMutableLiveData<T> extends FreeLiveData<T> {

    /**
     * Widens postValue and setValue to public; both still pass through FreeLiveData's flag
     * handling.
     */
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

}
