/*
 * Handles near-user results for the home tab, holding the model, binding and context. It can show
 * a toast when the user id does not exist.
 */
package om.im.happayandroid.model

import android.app.Activity
import android.content.Context
import om.im.happayandroid.callback.NearUserResultCallBack
import om.im.happayandroid.databinding.FragmentHomepageTabBinding
import om.im.happayandroid.utils.ToastUtil

class NearUserCallback(
    val model: HomePageModel,
    val binding: FragmentHomepageTabBinding,
    val context: Context
) : NearUserResultCallBack {

    fun showUserNotExist() {
        // The context must be an Activity, or the cast throws.
        ToastUtil.showTextToast(context as Activity, "用户id不存在")
    }

}
