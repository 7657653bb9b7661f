/*
 * Handles the result of a follow request. Success shows a toast and reloads the follow list
 * through the model; failure shows an error toast.
 */
package om.im.happayandroid.model

import android.app.Activity
import android.content.Context
import om.im.happayandroid.AppResources
import om.im.happayandroid.callback.PublicInterfaceResultCallBack
import om.im.happayandroid.utils.ToastUtil

class FollowUserCallback(
    private val context: Context,
    private val model: MessageTabModel,
) : PublicInterfaceResultCallBack {

    override fun onSuccess() {
        ToastUtil.showToast(context as Activity, AppResources.string.follow_succ)
        // Reloads with the model's current page and pageSize. context must be an Activity for both
        // the toast and the request.
        model.loadFollowList(context)
    }

    override fun onFailure() {
        ToastUtil.showToast(context as Activity, AppResources.string.follow_faIl)
    }
}
