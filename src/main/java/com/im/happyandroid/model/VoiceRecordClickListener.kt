/*
 * Drives the start and stop buttons for recording a voice signature, using the recordState flag it
 * shares with the play listener: 0 means idle, 1 means recording. Start sets the flag, updates the
 * status text and requests the audio permission, and RecordPermissionCallback carries on from
 * there.
 */
package com.im.happyandroid.model

import android.view.View
import com.im.happyandroid.permission.PermissionUtil
import com.im.happyandroid.ui.user.VoiceSignatureActivity
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityVoiceSignatureBinding

class VoiceRecordClickListener(
    private val model: VoiceSignatureModel,
    private val binding: ActivityVoiceSignatureBinding,
    private val activity: VoiceSignatureActivity,
    private val action: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 开始录制
                if (model.recordState == 0) {
                    // The flag is set before the permission is requested, so a second start tap is
                    // rejected even while the permission prompt is still open.
                    model.recordState = 1
                    binding.tvRecordStatus.setText(R.string.click_start_record)

                    PermissionUtil.recordAudioPermission(
                        activity,
                        RecordPermissionCallback(model)
                    )
                } else {
                    ToastUtil.showResToastOnUi(activity, R.string.toast_stop_record)
                }

            }
            else -> {
                // 结束录制
                if (model.recordState == 1) {
                    binding.tvRecordStatus.setText(R.string.already_end_record)
                    model.recordState = 0
                } else {
                    ToastUtil.showResToastOnUi(activity, R.string.toast_start_record)
                }

                // stopRecording is called whether or not a recording was running.
                model.audioRecoderUtils.stopRecording()
            }
        }
    }
}
