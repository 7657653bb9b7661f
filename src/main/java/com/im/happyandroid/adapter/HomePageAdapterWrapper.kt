/*
 * Implements IHomePageAdapter by delegating to one HomePageAdapter built from the given context
 * and action. Replacing goes through the data property, whose setter stores the list and passes it
 * to setList. Appending goes straight to the adapter and leaves data unchanged.
 */
package com.im.happyandroid.adapter

import android.content.Context
import com.im.happyandroid.bean.NearUserBean

class HomePageAdapterWrapper(
    context: Context,
    private val action: (NearUserBean) -> Unit) : IHomePageAdapter {
    override val adapter = HomePageAdapter(context,action)

    var data: List<NearUserBean> = emptyList()
        set(value) {
            field = value
            adapter.setList(value)
        }

    override fun indexOfUser(user: NearUserBean): Int {
        return adapter.getItemPosition(user)
    }

    override fun setData(data: ArrayList<NearUserBean>) {
        adapter.addData(data)
    }

    override fun replaceData(data: List<NearUserBean>) {
        this.data = data
    }

    /**
     * Flattens the groups in order before replacing, e.g. [[a, b], [c]] becomes [a, b, c].
     */
    override fun setNestedData(data: List<List<NearUserBean>>) {
        replaceData(data.flatten())
    }

    override fun refreshItem(pos: Int) {
        adapter.notifyItemChanged(pos)
    }

    override val itemCount: Int
        get() = adapter.itemCount

}
