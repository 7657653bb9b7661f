/* Stand-in for com.trtc.tuikit.common (TUIKit common library): only the members this app calls. */
package com.trtc.tuikit.common.livedata;

public class LiveData<T> {
    private volatile T value;

    public LiveData(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
