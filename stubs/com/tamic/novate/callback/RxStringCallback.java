// Stand-in for Novate (com.tamic.novate): only the members this app calls.
package com.tamic.novate.callback;

import com.tamic.novate.Throwable;

import java.io.IOException;

import okhttp3.Call;

/** Gets a request's body as a String, or its error; Novate calls it on the main thread. */
public abstract class RxStringCallback {
    public abstract void onNext(Object tag, String response);

    public abstract void onError(Object tag, Throwable e);

    public void onCancel(Object tag, Throwable e) {
    }

    public void onNext(Object tag, Call call, String response) {
        onNext(tag, response);
    }

    public void onFailure(Call call, IOException e) {
    }
}
