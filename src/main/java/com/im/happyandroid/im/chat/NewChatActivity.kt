/*
 * Hosts a chat screen: it inflates the layout, hands the binding to one NewChatModel, and wires
 * the input controls (text box, emoji grid, voice recorder, picture, camera, call, union and send
 * buttons) to listener objects that call back into that model. EventBus events for gifts and
 * relationship refresh go to the same model on the main thread. From onResume until onDestroy the
 * model is registered as an IM message listener and as a call listener. Gallery picks return
 * through onActivityResult, where images and videos are uploaded with callbacks that take the
 * model.
 */
package com.im.happyandroid.im.chat

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ChatActionClickListener
import app.chat.ChatToolbarClickListener
import app.chat.RecordTouchListener
import app.chat.ChatModelCallback
import chat.click.ChatSendListener
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.event.OpenGiftPanelEvent
import com.im.happyandroid.bean.event.RefreshRelationEvent
import com.im.happyandroid.bean.event.SendGiftEvent
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.im.adapter.FaceAdapter
import com.im.happyandroid.im.helper.CallListenerManager
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.im.model.EditTextWatcher
import com.im.happyandroid.im.model.VoiceSoundCallback
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.im.model.SendImageUploadCallback
import com.im.happyandroid.im.model.VideoUploadCallback
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.utils.Constant
import com.im.happyandroid.utils.FileUtil
import com.im.happyandroid.utils.ImageProcessingUtil
import com.im.happyandroid.utils.MediaUtils
import com.im.happyandroid.utils.audio.AudioPlayerManager
import com.tencent.imsdk.v2.V2TIMManager
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.ui.listener.CallbackDispatcher
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityChatNewBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewChatActivity : BaseActivity(){
    lateinit var binder: ActivityChatNewBinding
    /**
     * Created with the activity and shared by every listener, event handler and upload callback
     * here, so the chat state lives in this one object.
     */
    val model = NewChatModel()
    override fun setupViews() {
        binder = ActivityChatNewBinding.inflate(layoutInflater)
        setContentView(binder.root)
        // Runs before any listener is attached; the camera and call buttons below are reached
        // through model.binder with safe calls, so while model.binder is null those buttons get no
        // click listener.
        model.initChat(this, binder)
        binder.etMsg.setOnClickListener(ChatActionClickListener(model, 0))
        // Focusing the text box closes the emoji panel so the two do not show at once.
        binder.etMsg.onFocusChangeListener =
            android.view.View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) model.hideEmojiPanel() }
        binder.etMsg.addTextChangedListener(EditTextWatcher(binder))
        binder.ivPicture.setOnClickListener(ChatToolbarClickListener(this, binder, model, 0))
        model.binder?.ivCamera?.setOnClickListener(
            ChatActionClickListener(
                model,
                2
            )
        )
        // This pixel spacing is passed to the emoji grid decoration below.
        val dp_12 = resources.getDimensionPixelSize(R.dimen.dp_12)
        //初始化现在表情视图
        model.faceAdapter = FaceAdapter()
        // The column count of 8 must match the span count given to the spacing decoration, or the
        // gaps are computed for the wrong number of columns.
        val gridLayoutManager = GridLayoutManager(this, 8)
        binder.rvBq.layoutManager = gridLayoutManager
        //设置表情内边距
        binder.rvBq.addItemDecoration(
            DiamondRechargeDialog.GridSpacingItemDecoration(
                8,
                dp_12, true
            )
        )
        binder.rvBq.adapter = model.faceAdapter
        // Only the map's values are shown, copied into a new ArrayList in the map's iteration
        // order.
        val facePacks = Constant.getFaceMap().values
        model.faceAdapter.setList(ArrayList(facePacks))
        binder.ivFaceBtn.setOnClickListener(
            ChatToolbarClickListener(
                this,
                binder,
                model,
                1
            )
        )
        model.faceAdapter.setOnItemClickListener(CallbackDispatcher(model, 21))
        binder.ivVoiceBtn.setOnClickListener(
            ChatToolbarClickListener(
                this,
                model,
                binder
            )
        )

        // Ref.FloatRef is a mutable float holder starting at 0f; a fresh one is given to the touch
        // listener so it can keep a float between touch events.
        binder.tvVoiceMsg.setOnTouchListener(
            RecordTouchListener(
                model,
                Ref.FloatRef(),
                binder
            )
        )
        binder.recordAudioView.setSoundCallback(
            VoiceSoundCallback(
                model,
                this
            )
        )
        model.binder?.ivVideoCall?.setOnClickListener(
            ChatActionClickListener(
                model,
                3
            )
        )
        model.binder?.ivAudioCall?.setOnClickListener(
            ChatActionClickListener(
                model,
                4
            )
        )
        binder.ivUnion.setOnClickListener(
            ChatActionClickListener(
                model,
                1
            )
        )
        binder.tvSend.setOnClickListener(ChatSendListener(this, 0))
    }

    /**
     * Runs on the main thread; priority 1 puts it ahead of subscribers with EventBus's default
     * priority 0 for the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SendGiftEvent) {
        // When checkNotBlocked returns false the gift event is dropped without any further action
        // here.
        if(model.checkNotBlocked()) {
            model.sendGift(event.receiverId, event.giftId, event.giftName,
                event.quantity,
                event.imageUrl, event.animationUrl)
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenGiftPanelEvent) {
        model.showGiftDialog(this)
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshRelationEvent) {
        // Reloads the relationship for the chat's current receiverId, with the result going to a
        // ChatModelCallback that wraps the model.
        val activity = model.activity
        val userId = model.receiverId
        val callback = ChatModelCallback(model, 0)
        model.socialModel.getRelationShip(activity, userId, callback)
    }

    override fun onResume() {
        super.onResume()
        // Registration happens on every resume; the contains check below keeps the model from
        // being added twice to the call listener list.
        IMChatManager.addMessageListener(model)
        val callListeners = CallListenerManager.listeners
        if (!callListeners.contains(model)) {
            callListeners.add(model)
            callListeners.size
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the activity intent first, so anything initChat reads from
        // getIntent() sees the new one; the existing binding and its listeners are reused.
        setIntent(intent)
        model.initChat(this, binder)
    }

    override fun onDestroy() {
        super.onDestroy()
        //移除监听者
        val messageListeners = IMChatManager.messageListeners
        // removeAdvancedMsgListener is only called once no message listener is left, so another
        // screen's registered listener keeps the SDK listener in place.
        messageListeners.remove(model)
        if (messageListeners.isEmpty()) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(null)
        }
        val callListeners = CallListenerManager.listeners
        // Unregistered here and not in onPause, so the model keeps receiving calls while the
        // activity is paused or stopped.
        callListeners.remove(model)
        callListeners.size
        //关闭所有播放中的语音消息
        AudioPlayerManager.release()
    }

    /**
     * this handle gallery result, include image and video
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and any request code other than 0 or 10 fall through with nothing done.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                val imageUri = data?.data
                try {
                    // The bitmap is decoded only to check the picked image can be read; a failed
                    // read throws IOException, caught below, and no upload starts.
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        imageUri
                    )
                    if (bitmap != null) {
                        //获取图片在相册中的绝对路径
                        val imagePath = imageUri?.let {
                            ImageProcessingUtil.getRealPathFromUri(this, it)
                        }
                        if (imagePath != null) {
                            // 获取资源
                            val mediaResource = FileUtil.readMediaResource(imagePath) ?: return
                            // The resolved absolute path overrides the resource's path, which is
                            // why the non-null assertion on it below holds.
                            mediaResource.path = imagePath
                            val path = mediaResource.path
                            val resolutionHeight = mediaResource.height
                            val resolutionWidth = mediaResource.width
                            val fileSize = mediaResource.size
                            val name = mediaResource.name
                            val extension = mediaResource.format
                            val md5 = mediaResource.md5
                            // 上传文件
                            PublicInterface.uploadFile(
                                0,
                                model.activity,
                                mediaResource.path!!,
                                SendImageUploadCallback(
                                    mediaResource,
                                    model
                                )
                            )
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else if (requestCode == 10) {
                // With no returned data, uri is null and the video branch does nothing.
                val uri = data?.data
                if (uri != null) {
                    val filePath: String? = MediaUtils.getFilePathFromUri(this, uri)
                    val videoPlayDuration: Long = MediaUtils.getDuration(this, uri)
                    if (filePath != null) {
                            val videoFile = File(filePath)
                            // The byte length is narrowed to Int, e.g. a 5,000,000-byte file is
                            // passed on as 5000000.
                            val videoFileSize = videoFile.length().toInt()
                            // The loading indicator is shown before the upload starts; nothing in
                            // this method hides it.
                            BaseActivity.showLoading(model.activity)
                            // 上传文件
                            PublicInterface.uploadFile(
                                2,
                                model.activity,
                                filePath,
                                VideoUploadCallback(
                                    model,
                                    filePath,
                                    videoPlayDuration,
                                    videoFileSize
                                )
                            )
                    }
                }
            }
        }
    }

}
