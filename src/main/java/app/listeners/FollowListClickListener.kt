/*
 * Forwards a click to the adapter's actionListener with the bound bean, passing 0 when type is 0
 * and 1 for any other type.
 */
package app.listeners

import android.view.View
import com.im.happyandroid.adapter.FollowListAdapter
import com.im.happyandroid.bean.NearUserBean

class FollowListClickListener(
    val adapter: FollowListAdapter,
    val bean: NearUserBean,
    val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                adapter.actionListener.invoke(0,bean)
            }
            else -> {
                adapter.actionListener.invoke(1,bean)
            }
        }
    }
}
