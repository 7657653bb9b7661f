/*
 * Handles the certification screen's clicks by kind: 0 closes the activity, 2 and any other kind
 * open a PicturePopupWindow for the front or back ID image, and 1 validates and submits.
 * Submitting checks, in order, the name, the ID number's presence and format, then both image
 * URLs. The first failure shows its toast and stops, and only a full pass shows loading and posts.
 */
package app.ui.listener

import android.view.View
import app.callbacks.MultiActionCallback
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.CertificationCallback as VerifyCallback
import com.im.happyandroid.ui.user.CertificationActivity
import com.im.happyandroid.ui.user.popwindow.PicturePopupWindow
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.ToastUtil
import java.util.HashMap
import om.im.happayandroid.AppResources

/**
 * 实名认证点击监听器
 * 处理身份认证页面中的所有点击事件
 */
class CertificationClickListener(val activity: CertificationActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                val name = activity.binding.nameEdit.text
                // Blank means empty after trimming, so a name of only spaces is rejected.
                if (name.trim().isEmpty()) {
                    ToastUtil.showTextToastOnUi(activity, activity.getString(AppResources.string.name_input_hint))
                } else {
                    val ID = activity.binding.idCardEdit.text
                    if (ID.trim().isEmpty()) {
                        ToastUtil.showTextToastOnUi(activity, activity.getString(AppResources.string.id_input_hint))
                    } else {
                        // The check uses the trimmed number, and the post below trims the field
                        // again on its own.
                        val id1=ID.trim().toString()
                        // 校验18位（含校验码）或15位身份证号
                        val checkID = if (id1.length == 18 || id1.length == 15) {
                            if (id1.length == 18) {
                                val num = id1.substring(0, 17)
                                if (num.matches("\\d+".toRegex())) {
                                    // The first 17 digits are weighted by arr and summed, and the
                                    // sum modulo 11 indexes arr1 for the expected last character.
                                    // For example, a remainder of 0 expects '1' and a remainder of
                                    // 2 expects 'X'.
                                    val arr = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
                                    val arr1 = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')
                                    var sum=0
                                    for (i in 0..16) {
                                        val x=id1[i] - '0'
                                        sum+=x * arr[i]
                                    }
                                    val y=sum%11
                                    // The last character is uppercased first, so a trailing 'x'
                                    // matches 'X'.
                                    id1[17].uppercaseChar() == arr1[y]
                                } else {
                                    false
                                }
                            } else {
                                // A 15-character number only needs to be all digits; it has no
                                // check character.
                                id1.length == 15 && id1.matches("\\d+".toRegex())
                            }
                        } else {
                            false
                        }
                        if (checkID) {
                            val frontUrl = activity.frontImageUrl
                            // Both image URLs must be non-empty, and a missing front or a missing
                            // back shows the same id_image toast.
                            if (!frontUrl.isNullOrEmpty()) {
                                val backUrl = activity.backImageUrl
                                if (!backUrl.isNullOrEmpty()) {
                                    LoadingUtils.showLoading(activity)
                                    val trueName = activity.binding.nameEdit.text.trim().toString()
                                    val idNumber = activity.binding.idCardEdit.text.trim().toString()
                                    val positiveImage = frontUrl
                                    val negativeImage = backUrl
                                    val callback = MultiActionCallback(activity, 2)
                                    // The body carries the trimmed name and ID number plus both
                                    // image URLs, and the response goes to a VerifyCallback
                                    // wrapping a MultiActionCallback of kind 2.
                                    val postMap = HashMap<String, Any>()
                                    postMap["realName"] = trueName
                                    postMap["idCardNumber"] = idNumber
                                    positiveImage?.let { postMap["frontImageUrl"] = it }
                                    negativeImage?.let { postMap["backImageUrl"] = it }
                                    NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/user/verify", postMap, VerifyCallback(callback, activity))
                                } else {
                                    ToastUtil.showTextToastOnUi(activity, activity.getString(AppResources.string.id_image))
                                }
                            } else {
                                ToastUtil.showTextToastOnUi(activity, activity.getString(AppResources.string.id_image))
                            }
                        } else {
                            ToastUtil.showTextToastOnUi(activity, activity.getString(AppResources.string.id_input_error))
                        }
                    }
                }
            }
            2 -> {
                // The flag is set before the popup opens and records that the picture is for the
                // front, while the else branch records the back.
                activity.isFrontImage = true
                PicturePopupWindow(activity, CallbackDispatcher(activity,0)).showWithAnimation()
            }
            else -> {
                activity.isFrontImage = false
                PicturePopupWindow(activity, CallbackDispatcher(activity, 0)).showWithAnimation()
            }
        }
    }
}
