/*
 * Handles events from the profile video list through a single kind code. The named methods at the
 * bottom map add, item click, delete and long-press to 1, 0, -1 and -2. Deletion calls the server,
 * and VideoActionCallback updates the list afterward. Any other code does nothing.
 */
package com.im.happyandroid.model

import android.content.Intent
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.Video
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.permission.PermissionUtil
import com.im.happyandroid.ui.media.VideoActivity
import com.im.happyandroid.ui.user.EditorInfoActivity

class VideoItemAction(
    private val activity: EditorInfoActivity,
    private val model: EditorInfoModel
) : (Int, Int, Video) -> Unit {
    override fun invoke(kind: Int, position: Int, video: Video) {
        if (kind == 1) {
            // Adding first asks for album permission. The callback then continues the selection.
            PermissionUtil.openAlbumPermission(activity, videoPermissionCallback(activity))
        } else if (kind == 0) {
            // Playback opens VideoActivity with the video's URL in the "VIDEO_URL" extra.
            val intent =
                Intent(activity, VideoActivity::class.java)
            intent.putExtra("VIDEO_URL", video.fileUrl)
            activity.startActivity(intent)
        } else if (kind == -1) {
            // The loading shown here is hidden by VideoActionCallback once deletion finishes, and
            // that callback also removes the item at this position.
            BaseActivity.showLoading(activity)
            PublicInterface.deleteVideo(
                activity,
                video.videoId, VideoActionCallback(
                    activity,
                    model,
                    position
                )
            )
        } else if (kind == -2) {
            // A long-press only flags this item for deletion and redraws just its row.
            video.showDelete = true
            model.mediaAdapter().notifyItemChanged(position)
        }
    }


    fun onAddClick(position: Int, video: Video) = invoke(1, position, video)
    fun onItemClick(position: Int, video: Video) = invoke(0, position, video)
    fun onDeleteClick(position: Int, video: Video) = invoke(-1, position, video)
    fun onItemLongClick(position: Int, video: Video) = invoke(-2, position, video)
}
