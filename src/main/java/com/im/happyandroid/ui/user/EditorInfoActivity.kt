/*
 * Builds the profile-editing screen: setupViews fills each field row from the stored user info,
 * attaches click listeners that share one EditorInfoModel plus an integer code, and draws tag
 * chips from cached config. The model holds the activity, user info, video list and adapter, so
 * listeners and network callbacks all work on that one object. onActivityResult handles request
 * codes 0 and 2 by setting the local avatar path and preview, and request 10 by uploading a video
 * and then registering it. onResume reloads the voice signature, and onStop and onDestroy stop and
 * release the shared audio player.
 */
package com.im.happyandroid.ui.user

import android.content.Intent
import android.graphics.Color
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.im.happyandroid.adapter.UserVideoAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.Config
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.bean.Video
import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.model.EditorFieldClickListener
import com.im.happyandroid.model.EditorInfoModel
import com.im.happyandroid.model.NavigationClickListener
import com.im.happyandroid.model.SaveInfoClickListener
import com.im.happyandroid.model.VideoItemAction
import com.im.happyandroid.model.VideoListCallback
import com.im.happyandroid.utils.GlideHelper
import com.im.happyandroid.utils.ImageProcessingUtil
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.utils.MediaUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.utils.audio.AudioPlayerManager
import app.callback.CallbackDispatcher
import app.ui.gift.ActionCallback
import app.chatclick.DispatchClickListener
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityEditorInfoBinding
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class EditorInfoActivity : BaseActivity() {

    /**
     * The video list starts as an empty ArrayList, so setupViews can clear it and insert at index
     * 0 before any fetch.
     */
    private val model = EditorInfoModel().apply { videoList = ArrayList() }
    /**
     * Comma-joined selected tag labels: seeded from userInfo.tags, then rebuilt from the checked
     * items.
     */
    var tagsText: String = ""
    /**
     * One UserInfo per configured tag, using only label and isCheck; each chip's click listener
     * gets the same object from this list.
     */
    val tagList: ArrayList<UserInfo> = ArrayList()
    /**
     * Order matters: binding is assigned first, and model.activity and userInfo are set before any
     * listener or getVideos call reads them.
     */
    override fun setupViews() {
        binding = ActivityEditorInfoBinding.inflate(layoutInflater).also { setContentView(it.root) }
        statusLocation(binding.root)
        makeImmersive(this)
        // User info is read once here, and every row below shows this snapshot.
        model.run { activity = this@EditorInfoActivity; userInfo = SharepreferencesUtils.getUserInfo() }

        // 设置各项标题文本与点击事件
        binding.layoutSettingTitle.tvTitle.setText(R.string.edit_info)
        binding.layoutNickname.tvName.setText(R.string.nickname)
        binding.layoutBrithday.tvName.setText(R.string.birthday)
        binding.layoutAddress.tvName.setText(R.string.address)
        binding.layoutJob.tvName.setText(R.string.job)
        binding.layoutHeight.tvName.setText(R.string.height)
        binding.layoutWeight.tvName.setText(R.string.weight)

        // The trailing integer is a code handed to the listener; each field row of the same
        // listener class gets its own code.
        binding.layoutSettingTitle.tvCancel.setOnClickListener(NavigationClickListener(this@EditorInfoActivity, 0))
        binding.ivUserAvatar.setOnClickListener(SaveInfoClickListener(this@EditorInfoActivity, model))
        binding.rlLayoutVoiceSignature.setOnClickListener(NavigationClickListener(this@EditorInfoActivity, 1))
        binding.rlLayoutTxtSign.setOnClickListener(EditorFieldClickListener(this@EditorInfoActivity, model, binding, 3))

        binding.rvUserVideo.layoutManager = LinearLayoutManager(this@EditorInfoActivity, RecyclerView.HORIZONTAL, false)
        model.videoAdapter = UserVideoAdapter(VideoItemAction(this@EditorInfoActivity, model))
        binding.rvUserVideo.adapter = model.videoAdapter

        // The placeholder Video is put at index 0 before the request starts.
        model.videoList.run { clear(); add(0, Video(0, null, 0, null, null, 0, false, true, false)) }
        // Both callbacks wrap VideoListCallback on the same model, with modes 0 and 1 under
        // dispatcher tags 14 and 15.
        PublicInterface.getVideos(
            model.userInfo.userId,
            model.activity as BaseActivity,
            CallbackDispatcher(VideoListCallback(model, 0), 14),
            CallbackDispatcher(VideoListCallback(model, 1), 15)
        )

        binding.layoutNickname.root.setOnClickListener(EditorFieldClickListener(this@EditorInfoActivity, model, binding, 4))
        // Birthday and address pass binding before model, so they use a different constructor from
        // the other rows.
        binding.layoutBrithday.root.setOnClickListener(EditorFieldClickListener(this@EditorInfoActivity, binding, model, 5))
        binding.layoutAddress.root.setOnClickListener(EditorFieldClickListener(this@EditorInfoActivity, binding, model, 6))
        binding.layoutHeight.root.setOnClickListener(EditorFieldClickListener(this@EditorInfoActivity, model, binding, 0))
        binding.layoutWeight.root.setOnClickListener(EditorFieldClickListener(this@EditorInfoActivity, model, binding, 1))
        binding.layoutJob.root.setOnClickListener(EditorFieldClickListener(this@EditorInfoActivity, model, binding, 2))
        // Save passes model before the activity, while the avatar click at the top passes the
        // activity first.
        binding.layoutSettingTitle.tvSave.setOnClickListener(SaveInfoClickListener(model, this@EditorInfoActivity))

        GlideHelper.loadRoundImage(binding.ivUserAvatar, model.userInfo.avatar)
        binding.tvTextSignHint.text = model.userInfo.signature

        if (model.userInfo.nickname.isNullOrEmpty()) binding.layoutNickname.tvRight.setText(R.string.editor_please)
        else binding.layoutNickname.tvRight.text = model.userInfo.nickname
        if (model.userInfo.birthday != 0L) binding.layoutBrithday.tvRight.text =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(model.userInfo.birthday * 1000L)
        else binding.layoutBrithday.tvRight.setText(R.string.choice_please)
        // The prompt shows only when both parts are empty; province "A" with a null city shows
        // "A·".
        if (model.userInfo.province.isNullOrEmpty() && model.userInfo.city.isNullOrEmpty())
            binding.layoutAddress.tvRight.setText(R.string.choice_please)
        else binding.layoutAddress.tvRight.text = model.userInfo.province.orEmpty() + "·" + model.userInfo.city.orEmpty()
        if (model.userInfo.occupation.isNullOrEmpty()) binding.layoutJob.tvRight.setText(R.string.choice_please)
        else binding.layoutJob.tvRight.text = model.userInfo.occupation
        // A height of "0" counts as unset; "170" shows as "170cm".
        if (model.userInfo.height.isNullOrEmpty() || "0" == model.userInfo.height)
            binding.layoutHeight.tvRight.setText(R.string.choice_please)
        else binding.layoutHeight.tvRight.text = model.userInfo.height + "cm"
        // Weight uses the editor_please prompt, not choice_please.
        if (model.userInfo.weight.isNullOrEmpty() || "0" == model.userInfo.weight)
            binding.layoutWeight.tvRight.setText(R.string.editor_please)
        else binding.layoutWeight.tvRight.text = model.userInfo.weight + "kg"
        // 标签
        tagList.clear()
        tagsText = model.userInfo.tags

        // If mmkv is null, the "profileOptions" entry is missing or its tags are null, the list is
        // empty and no chips are drawn.
        val tagsString = MMKVUtils.mmkv
            ?.decodeParcelable("profileOptions", Config::class.java)
            ?.tags ?: ArrayList()

        if (tagsText.isEmpty()) {
            for (label in tagsString) {
                tagList.add(UserInfo().apply { this.label = label; isCheck = false })
            }
        } else {
            // Labels must match exactly with no trimming: "a,c" against config [a, b, c] checks a
            // and c, but " c" would not match.
            val selected = tagsText.split(",")
            for (label in tagsString) {
                if (selected.contains(label))
                    tagList.add(UserInfo().apply { this.label = label; isCheck = true })
                else
                    tagList.add(UserInfo().apply { this.label = label; isCheck = false })
            }
            // Rebuilt from the checked items, so saved labels that are absent from config are
            // dropped: "a,x" against [a, b] gives "a".
            tagsText = joinCheckedLabels(tagList)
        }

        // Clearing first keeps chips from doubling if setupViews runs again.
        val flexboxLayout = findViewById<FlexboxLayout>(R.id.flexboxTags).apply { removeAllViews() }
        for (labelData in tagList) {
            val textView = TextView(this@EditorInfoActivity).apply {
                text = labelData.label
                textSize = 14f
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#222222"))
                if (labelData.isCheck)
                    setBackgroundResource(R.drawable.view_editor_label_p)
                else setBackgroundResource(R.drawable.view_editor_label_n)
                // Padding is in raw pixels, but the height is 46dp scaled by density, for example
                // 138px at density 3.
                setPadding(24, 8, 24, 8)
            }
            val lp = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (46 * resources.displayMetrics.density).toInt()
            ).apply { setMargins(0, 0, 16, 16) }
            textView.layoutParams = lp
            flexboxLayout.addView(textView)
            // The listener gets the tag object, its view, code 5 and the activity.
            textView.setOnClickListener(DispatchClickListener(labelData, textView, 5, this@EditorInfoActivity))
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                val selectedImageUri = data?.data
                try {
                    @Suppress("DEPRECATION")
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selectedImageUri)
                    if (bitmap != null) {
                        // The path is stored only when a bitmap was decoded; an IOException leaves
                        // the avatar unchanged.
                        model.userInfo.avatar_local_address =
                            if (selectedImageUri != null) ImageProcessingUtil.getRealPathFromUri(
                                this,
                                selectedImageUri
                            ) else null
                        ImageProcessingUtil.loadCircleBitmap(binding.ivUserAvatar, this, bitmap)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else if (requestCode == 2) {
                // Request 2 reads model.imageFile instead of the intent, so that file must be set
                // before the request is launched.
                val absolutePath = model.imageFile.absolutePath
                model.userInfo.avatar_local_address = absolutePath
                ImageProcessingUtil.loadAvatarNoCache(binding.ivUserAvatar, this, absolutePath)
            } else if (requestCode == 10) {
                // With no URI or no resolvable path, the method returns with no upload and no
                // message.
                val videoUri = data?.data ?: return
                val videoPath = MediaUtils.getFilePathFromUri(this, videoUri)
                // The duration is in milliseconds and is truncated to seconds later: 59999 becomes
                // 59.
                val durationMs = MediaUtils.getDuration(this, videoUri)
                if (videoPath == null) return
                // 先上传视频文件 → 成功回调里再提交视频
                LoadingUtils.showLoading(this)
                // The file is uploaded first, and only onSuccess registers the video, using the
                // returned path; loading is hidden on both outcomes.
                PublicInterface.getOssUrlFormService(
                    2, this, videoPath,
                    object : PublicInterfaceUploadResultCallBack {
                        override fun onFailure() {
                            hideLoading(); ToastUtil.showTextToastOnUi(this@EditorInfoActivity, "上传视频失败")
                        }
                        override fun onSuccess(path: String) {
                            hideLoading(); ToastUtil.showTextToastOnUi(this@EditorInfoActivity, "上传视频成功")
                            PublicInterface.uploadVideo(
                                path,
                                (durationMs / 1000).toInt(),
                                this@EditorInfoActivity,
                                VideoListCallback(model, 2)
                            )
                        }
                    },
                    ActionCallback(3)
                )
            }
        }
    }

    /**
     * The audio player is shared, so it is released when this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.release()
    }

    /**
     * Runs on every resume, so a voice signature changed on another screen shows when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        model.getVoiceSignature(this, binding)
    }
    /**
     * Playback stops whenever the screen leaves view, before any destroy.
     */
    override fun onStop() {
        super.onStop()
        AudioPlayerManager.stop()
    }

    companion object {
        /**
         * Keeps list order: [a checked, b, c checked] gives "a,c", and no checked items gives "".
         */
        fun joinCheckedLabels(list: ArrayList<UserInfo>): String =
            list.filter { it.isCheck }.joinToString(",") { it.label }
    }

    /**
     * Assigned at the start of setupViews; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEditorInfoBinding
}
