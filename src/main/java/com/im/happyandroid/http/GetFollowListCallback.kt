/*
 * Loads a page of followed users into the UI held by a FollowListHandler's model. On code 0 it
 * finishes the refresh, attaches followListAdapter and passes the page's list to its setList.
 * Network errors, other codes and parse failures call onLoadFailed instead.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.NearUserRequestBean
import com.im.happyandroid.model.FollowListHandler
import com.im.happyandroid.model.MessageTabModel
import com.tamic.novate.callback.RxStringCallback

class GetFollowListCallback(val callback: FollowListHandler) : RxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        callback.onLoadFailed()
    }

    override fun onNext(tag: Any?, s: String?) {
        try {
            val bean = Gson().fromJson(s, NearUserRequestBean::class.java)

            if (bean.code == 0) {
                val list = bean.data.list

                val model = callback.model

                model.mBinding.j.finishRefresh()
                model.mBinding.i.adapter = model.followListAdapter

                model.followListAdapter?.setList(list)

                // Only the first page decides whether the empty view shows, so later pages never
                // change it.
                if (model.page == 1) {
                    MessageTabModel.updateEmptyView(model.mBinding.e, list)
                }
            } else {
                callback.onLoadFailed()
            }
        } catch (e: Exception) {
            callback.onLoadFailed()
        }

    }

    override fun onCancel(tag: Any?, e: com.tamic.novate.Throwable?) {
    }
}
