/*
 * Implements VoiceSignResultCallBack with an empty body and adds nothing of its own.
 */
package om.im.happayandroid.model

import om.im.happayandroid.callback.VoiceSignResultCallBack

class UserInfoModelVoiceSignatureCallback : VoiceSignResultCallBack {
}
