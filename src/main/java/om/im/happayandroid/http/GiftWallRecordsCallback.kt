/*
 * Parses a gift-wall record response and passes its data list to callback only when the code is 0.
 * Other codes, parse exceptions and network errors deliver nothing.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable

import handlers.FailureCallback
import listeners.ListCallback

import om.im.happayandroid.bean.GiftWallRecordResponse
import om.im.happayandroid.callback.CommonRxStringCallback

class GiftWallRecordsCallback(
    chainedCallback: FailureCallback,
    private val callback: ListCallback
) : CommonRxStringCallback() {
    // Errors are ignored; no records are delivered.
    override fun onError(tag: Any?, e: Throwable?) {
    }

    override fun onNext(tag: Any?, string: String?) {
        try {
            val response = Gson().fromJson(string, GiftWallRecordResponse::class.java)
            if (response.code != 0) {
                return
            }
            // A null data object throws here, and the catch below swallows it.
            callback(response.data.list)
        } catch (e: Exception) {
            // Unparseable responses are ignored.
        }
    }
}
