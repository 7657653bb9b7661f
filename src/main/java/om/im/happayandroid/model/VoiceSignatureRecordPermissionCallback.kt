/*
 * When permission is denied it stops the model's recorder, which must already be initialised.
 * Granting does nothing.
 */
package om.im.happayandroid.model

import om.im.happayandroid.callback.PermissionCallBack

class VoiceSignatureRecordPermissionCallback(private val model: VoiceSignatureModel) : PermissionCallBack {
    override fun onGranted() {
    }
    override fun onDenied() {
        model.audioRecoderUtils.stop()
    }
}
