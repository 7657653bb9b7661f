/*
 * Empties the given search input when tapped; the clicked view argument is ignored.
 */
package om.im.happayandroid.model

import android.view.View
import android.widget.EditText

class ClearSearchClickListener(val searchInput: EditText) : View.OnClickListener {
    override fun onClick(view: View?) {
        searchInput.setText("")
    }
}
