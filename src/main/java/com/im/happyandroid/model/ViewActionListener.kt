package com.im.happyandroid.model

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.callback.CallbackDispatcher
import com.bumptech.glide.Glide
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.ui.settings.SettingActivity
import com.im.happyandroid.utils.LoadingUtils
import com.wanglu.photoviewerlibrary.PhotoViewer
import kotlinx.coroutines.launch
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityVoiceSignatureBinding
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Shared click listener. [mode] selects the behavior:
 *  - 0: copy the shown id ([extra] is the TextView).
 *  - 1: focus the search input when the search layout is visible.
 *  - 2: show the user's avatar in the photo viewer; [extra] holds the
 *       [Ref.ObjectRef] carrying the [UserInfo].
 *  - 3: check for an app update from the settings page.
 *  - other: reset the voice signature recording.
 */
class ViewActionListener(
    private val target: Any,
    private val extra: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Copy the id shown in the text view.
            0 -> {
                val context = target as Context
                val tvId = extra as TextView
                (context as BaseActivity).lifecycleScope.launch {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The label is null, and the text is read when the coroutine runs, not at
                    // click time.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, tvId.text))
                }
            }
            // Request focus on the search input so the IME keyboard pops up.
            1 -> {
                val model = target as HomePageModel
                val etSearch = extra as EditText
                // The click does nothing while the search layout is not visible.
                if (model.layoutSearch.getVisibility() == View.VISIBLE) {
                    // Both focusable flags are set first, because requestFocus fails on a view
                    // that cannot take focus.
                    etSearch.setFocusable(true)
                    etSearch.setFocusableInTouchMode(true)
                    etSearch.requestFocus()
                }
            }
            // Show the avatar in the photo viewer, starting from the clicked view.
            2 -> {
                val ctx = target as Context
                // The ref's element is read at click time, so the UserInfo stored in it then is
                // the one shown.
                val rt = extra as Ref.ObjectRef<UserInfo>
                PhotoViewer.setClickSingleImg(rt.element.avatar, view)
                    .setShowImageViewInterface(object : PhotoViewer.ShowImageViewInterface {
                        override fun show(iv: ImageView, url: String) {
                            // Glide ties the load to the ImageView it is given.
                            Glide.with(iv).load(url).into(iv)
                        }
                    })
                    .start(ctx as BaseActivity)
            }
            // Trigger the update check with the current package versionName,
            // showing a progress dialog.
            3 -> {
                val context = target as SettingActivity
                val model = extra as SettingActivityModel
                val defaultValue = BaseActivity.DEFAULT_VALUE
                // The progress dialog is shown before the version lookup and the update request
                // start.
                LoadingUtils.showLoading(context)
                val version: String =
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
                val mainModel = model.mainModel
                MainModel.checkVersion(context, version, CallbackDispatcher(context, 13))
            }
            // Stop the recorder, reset the record state, prompt the user to
            // start recording, and delete any previously saved file.
            else -> {
                val model = target as VoiceSignatureModel
                val binding = extra as ActivityVoiceSignatureBinding
                // The recorder is stopped before the saved file is deleted.
                model.audioRecoderUtils.stopRecording()
                model.recordState = 0
                binding.tvRecordHint.setText(R.string.click_start_record)
                // Deletion runs only when a saved path has been set.
                if (model.savedPath.length > 0) {
                    // The delete result (true or false) is logged with the path, and savedPath
                    // itself is not cleared.
                    Log.v("HAPPY_TAG", "重录时删除文件:" + File(model.savedPath).delete() + model.savedPath)
                }
            }
        }
    }
    // Shortcut for the avatar photo-viewer preview (mode 2).
    constructor(userInfo: Ref.ObjectRef<UserInfo>, context: Context) : this(context, userInfo, 2)
    constructor(userInfo: UserInfo, context: Context) : this(Ref.ObjectRef<UserInfo>().apply { element = userInfo }, context)
}
