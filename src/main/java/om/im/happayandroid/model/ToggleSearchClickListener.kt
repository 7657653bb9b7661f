/*
 * Switches the home tab between search and the recommended list on each tap.
 */
package om.im.happayandroid.model

import android.view.View

class ToggleSearchClickListener(val model: HomePageModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        HomePageModel.toggleSearch(model)
    }
}
