/*
 * Serves as the result callback for two video operations, and the constructor used fixes the kind.
 * Kind 0 follows a deletion on the profile editor: it removes the item at position and leaves
 * delete mode. Kind 1 follows an upload in chat: it wraps the uploaded video's URL, duration and
 * cover, plus the size kept in position, into a message and sends it through TIMInterface. The
 * target and model fields are cast back to the types their constructor took.
 */
package com.im.happyandroid.model

import app.ui.gift.ActionCallback
import com.google.gson.Gson
import com.im.happyandroid.bean.MediaResource
import com.im.happyandroid.bean.Video
import com.im.happyandroid.http.TIMInterface
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.ui.user.EditorInfoActivity
import com.im.happyandroid.utils.MediaUtils
import com.tencent.imsdk.v2.V2TIMManager

/**
 * kind 0：删除视频后的回调，position 为被删视频的位置；
 * kind 1：视频上传后的回调，position 为视频大小
 */
class VideoActionCallback private constructor(
    private val kind: Int,
    private val target: Any,
    private val model: Any,
    private val position: Int
) : (Any?) -> Unit {

    constructor(
        activity: EditorInfoActivity,
        model: EditorInfoModel,
        position: Int
    ) : this(0, activity, model, position)

    /**
     * The size is stored in the position field and later used as the resource size.
     */
    constructor(
        videoPath: String,
        size: Int,
        model: NewChatModel
    ) : this(1, videoPath, model, size)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val activity = target as EditorInfoActivity
                val editorModel = model as EditorInfoModel
                activity.hideLoading()
                // removeAt throws if position is no longer in range. Every remaining item must be
                // a Video, and all of them get showDelete cleared so no delete button stays
                // visible.
                editorModel.mediaData.removeAt(position)
                for (i in editorModel.mediaData) {
                    (i as Video).showDelete = false
                }
                editorModel.mediaAdapter().setList(editorModel.mediaData)
            }
            else -> {
                // A null result sends nothing.
                val video = result as Video?
                val videoPath = target as String
                val chatModel = model as NewChatModel
                if (video != null) {
                    val format = MediaUtils.getFormat(videoPath)
                    // The two zeros and nulls leave those resource fields empty. Position carries
                    // the file size here.
                    val resource = MediaResource(
                        video.fileUrl, 0, 0, position, null, format, null,
                        video.duration, video.coverUrl
                    )
                    val activity = chatModel.getActivity()
                    val toUser = chatModel.receiverId
                    val loginUser = V2TIMManager.getInstance().loginUser
                    // Only the path, size, duration and format of the message are filled in. The
                    // same object is serialized to JSON and given to ChatActionCallback kind 3.
                    val message = SendMessage(
                        null, null, null, null, null, null, null, null, null,
                        resource.path, resource.size, resource.second, resource.format
                    )
                    val json = Gson().toJson(message)
                    // The message goes to the chat's receiver with the element type
                    // "TIMVideoFileElem".
                    TIMInterface.sendMessage(
                        activity,
                        toUser,
                        "TIMVideoFileElem",
                        json,
                        ChatActionCallback(toUser, loginUser, 3, message),
                        ActionCallback(17)
                    )
                }
            }
        }
    }

}
