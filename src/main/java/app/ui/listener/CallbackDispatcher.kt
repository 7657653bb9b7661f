package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.im.happyandroid.bean.FaceBean
import com.im.happyandroid.callback.ResultIntCallBack
import com.im.happyandroid.http.TIMInterface
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.permission.PermissionUtil
import com.im.happyandroid.ui.user.AlbumPermissionCallback
import com.im.happyandroid.ui.user.CameraPermissionCallback
import com.im.happyandroid.ui.user.CertificationActivity
import com.tencent.imsdk.v2.V2TIMManager
import chat.callback.TextMessageCallback

/**
 * 调用分发器类，用于处理不同类型的回调
 * @property target 目标对象
 * @property kind 回调类型标识
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    ResultIntCallBack,
    OnItemClickListener{

    /**
     * Target must be a CertificationActivity. Result 1 requests camera permission, 2 requests
     * album permission, and other values do nothing.
     */
    override fun onResult(result: Int) {
        val activity= target as CertificationActivity
        when (result) {
            1 -> PermissionUtil.cameraPermission(activity, CameraPermissionCallback(activity))
            2 -> PermissionUtil.openAlbumPermission(activity, AlbumPermissionCallback(activity))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val newChatModel=target as NewChatModel
        // Nothing is sent when checkNotBlocked returns false.
        if (!newChatModel.checkNotBlocked()) {
            return
        }
        // position indexes faceAdapter.a directly, so a position outside its range throws.
        val face = (newChatModel.faceAdapter.data[position] as FaceBean).faceName
        val receiverId = newChatModel.receiverId
        val activity = newChatModel.activity
        val loginUser = V2TIMManager.getInstance().loginUser
        // 表情消息体：点击位置与表情名称
        val content = Gson().toJson(SendMessage(null, position, face))
        // The face is sent as a TIMFaceElem message whose content is the JSON built above.
        TIMInterface.sendMessage(activity, receiverId, "TIMFaceElem", content,
            callback = TextMessageCallback(receiverId, loginUser, face, 1))
    }
}
