/*
 * Contract for home-page list holders: expose the HomePageAdapter and its item count, and append,
 * replace, flatten nested lists into, look up and refresh its rows.
 */
package com.im.happyandroid.adapter

import com.im.happyandroid.bean.NearUserBean

interface IHomePageAdapter {
    val adapter : HomePageAdapter
    val itemCount : Int

    fun indexOfUser(user: NearUserBean): Int

    fun setData(data: ArrayList<NearUserBean>)

    fun replaceData(data: List<NearUserBean>)

    fun setNestedData(data: List<List<NearUserBean>>)

    fun refreshItem(pos: Int)

}
