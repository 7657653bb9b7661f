/*
 * Watches the search input, where only afterTextChanged acts. Typing shows the clear and search
 * buttons. Emptying the field calls toggleSearch, which leaves search mode when the search layout
 * is showing.
 */
package om.im.happayandroid.model

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

class SearchTextWatcher(
    val clearButton: ImageView,
    val model: HomePageModel
) : TextWatcher {
    override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int
    ) { }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int
    ) {}

    override fun afterTextChanged(editable: Editable?) {
        // A null editable turns into the text "null" here, which counts as non-empty.
        if (editable.toString().length > 0) {
            clearButton.setVisibility(View.VISIBLE)
            model.binding?.searchButton?.visibility = View.VISIBLE // 显示搜索按钮
        } else {
            // Empty text runs the toggle, which shows the search layout again if it was hidden.
            HomePageModel.toggleSearch(model)
        }
    }
}
