/*
 * Applies video-list results to the editor model and refreshes the adapter. Kind 0 appends a
 * loaded list, kind 1 keeps the current data and toasts a request error, and any other kind
 * inserts a single new video.
 */
package com.im.happyandroid.model

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.Video
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

/**
 * 视频列表回调
 */
class VideoListCallback(
    private val model: EditorInfoModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // Loaded videos are marked isAdd false so they render as normal items. A null
                // result appends nothing but still refreshes.
                if (result != null) for (i in result as List<Video>) {
                    i.isAdd = false
                }
                model.mediaData.addAll((result as List<Video>?) ?: emptyList())
                model.mediaAdapter().setNewData(model.mediaData)
            }
            1 -> {
                // The adapter is reset with the unchanged list, and the activity must be a
                // non-null BaseActivity.
                model.mediaAdapter().setNewData(model.mediaData)
                ToastUtil.showTextToastOnUi(
                    model.activity as BaseActivity,
                    model.activity!!.getString(R.string.request_exception)
                );
            }
            else -> {
                if (result != null) {
                    (result as Video).isAdd = false
                    // Inserting at index 1 leaves index 0 in place, so the list must already hold
                    // at least one item.
                    model.mediaData.add(1, result as Video)
                    model.mediaAdapter().setList(model.mediaData)
                }
            }
        }
    }

}
