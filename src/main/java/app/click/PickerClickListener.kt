/*
 * Handles clicks for two actions selected by kind, casting its four untyped arguments separately
 * in each branch. Kind 0 joins the two wheel selections with a hyphen, passes the result to the
 * callback and starts the city popup's exit animations. Any other kind resets the model to page 1
 * and sends the search text as userId in a GET request. Results go through a NearUserLoadCallback
 * wrapped in SearchUserCallback.
 */
package app.click

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.SearchUserCallback
import com.im.happyandroid.model.EditorInfoCallback
import com.im.happyandroid.model.HomePageModel
import com.im.happyandroid.ui.user.popwindow.CityPopWindow
import com.im.happyandroid.views.CycleWheelView
import om.im.happayandroid.databinding.FragmentHomepageTabBinding

class PickerClickListener(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // kind 0 confirms the city picker, any other kind runs the user search
        when (kind) {
            0 -> {
                val resultCallBack = first as EditorInfoCallback
                val option1 = second as CycleWheelView
                val option2 = third as CycleWheelView
                val popupWindow = fourth as CityPopWindow
                // Labels "A" and "B" give "A-B".
                resultCallBack.onResult(option1.selectLabel + "-" + option2.selectLabel)
                popupWindow.rootView.startAnimation(popupWindow.outAnimation)
                popupWindow.bottomView.startAnimation(popupWindow.alphaOutAnimation)
            }
            else -> {
                val model = first as HomePageModel
                val search = second as EditText
                val context = third as Context
                val binding = fourth as FragmentHomepageTabBinding
                // The page is reset so the search results start from the first page.
                model.page = 1
                val userId: String = search.text.toString()
                // The context must be an Activity, or this cast throws ClassCastException.
                val activity = context as Activity
                val searchCallBack = HomePageModel.NearUserLoadCallback(model, binding, context)
                val params: HashMap<String, Any?> = HashMap()
                params["userId"] = userId
                NovateUtils.getInstanceAddHeader(activity)
                    .rxGet("happy/v1/user/search", params, SearchUserCallback(searchCallBack))
            }
        }
    }
}
