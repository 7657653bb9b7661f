/*
 * Holds the app's client calls to the backend in a singleton. Each function packs its arguments
 * into a HashMap, takes a Novate instance from NovateUtils, and issues an rxGet or rxPost with a
 * callback object that parses the reply and reports to the caller. Only getConfig, getVerifyCode
 * and registerUser use getInstance; every other Novate call uses getInstanceAddHeader.
 * getOssUrlFormService requests a presigned upload target. ossUploadFileWithProgress sends a file
 * to the url and method held in an UploadFileBean, using its own OkHttpClient instead of Novate.
 */
package com.im.happyandroid.http

import android.app.Activity
import android.content.Context
import android.util.Log
import app.callback.MainActivityCallback
import app.callbacks.ResultDispatcher1
import com.im.happyandroid.base.BaseActivity
import com.google.gson.Gson
import com.im.happyandroid.bean.RechargeProduct
import com.im.happyandroid.bean.RechargeProductsResponse
import com.im.happyandroid.bean.UserVideoBean
import com.im.happyandroid.bean.Video
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.model.SaveSignatureResultCallback
import com.im.happyandroid.model.VideoActionCallback
import com.im.happyandroid.bean.BugInfoBean
import com.im.happyandroid.bean.Config
import com.im.happyandroid.bean.UploadFileBean
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.callback.PublicInterfaceResultCallBack
import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack
import com.im.happyandroid.callback.RegisterResultCallBack
import com.im.happyandroid.callback.StringResultCallBack
import com.im.happyandroid.callback.UserInfoResultCallBack
import com.im.happyandroid.utils.AppInfo
import com.im.happyandroid.utils.SharepreferencesUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

object PublicInterface {

    /**
     * Posts a BugInfoBean under the happy-im/logs path, a different prefix from every other call
     * here. Nullable text fields become empty strings because the map's values are non-null Any;
     * userId and timestamp go in as they are.
     */
    fun reportBug(context: Context, bugInfo: BugInfoBean, callback: () -> Any?) {
        val mapParam = HashMap<String, Any>()
        mapParam["DeviceInfo"] = bugInfo.deviceInfo ?: ""
        mapParam["AppVersion"] = bugInfo.appVersion ?: ""
        mapParam["LogContent"] = bugInfo.logContent ?: ""
        mapParam["StackTrace"] = bugInfo.stackTrace ?: ""
        mapParam["UserId"] = bugInfo.userId
        mapParam["Timestamp"] = bugInfo.timestamp
        mapParam["ExtraInfo"] = bugInfo.extraInfo ?: ""

        NovateUtils.getInstanceAddHeader(context)
            .rxPost("happy-im/logs", mapParam, BugReportCallback(callback))

    }

    /**
     * Requests one config entry by key, together with channel id, sub-channel id and app version.
     * GetConfigCallback gives callback the Config, or null on any failure.
     */
    fun getConfig(activity: BaseActivity, key: String, callback: (cfg: Config?) -> Any?) {
        val mapParam = HashMap<String, Any>()
        mapParam["key"] = key
        mapParam["cid"] = AppInfo.getChannelId()
        mapParam["sid"] = AppInfo.getSubChannelId()
        mapParam["version"] = AppInfo.getVersion(activity)

        NovateUtils.getInstance(activity)
            .rxGet("happy/v1/config/get", mapParam, GetConfigCallback(callback))

    }


    /**
     * @param kind 0=图片 1=音频 2=视频
     */
    fun getOssUrlFormService(
        kind: Int,
        activity: BaseActivity,
        filePath: String,
        callback: PublicInterfaceUploadResultCallBack,
        progressCallback: (Int) -> Any?
    ) {
        val mapParam = HashMap<String, Any>()
        // Only kinds 0, 1 and 2 set fileType, to image, audio and video. Any other kind sends the
        // request with no fileType field.
        when (kind) {
            0 -> {
                mapParam["fileType"] = "image"
            }
            1 -> {
                mapParam["fileType"] = "audio"
            }
            2 -> {
                mapParam["fileType"] = "video"
            }
        }
        // The extension is everything after the last dot: "/sdcard/clip.mp4" gives "mp4". With no
        // dot, lastIndexOf returns -1, so substring(0) sends the whole path, and "/data/a.b/file"
        // gives "b/file".
        val suffix = filePath.substring(filePath.lastIndexOf(".") + 1)
        mapParam["extension"] = suffix

        NovateUtils.getInstanceAddHeader(activity)
            .rxPost("happy/v1/upload/presigned", mapParam, GetOssUrlFormServiceCallback(activity, callback, filePath, progressCallback))

    }


    /**
     * Same as getOssUrlFormService but with a progress lambda that does nothing, for callers that
     * need only the final result.
     */
    fun uploadFile(
        kind: Int,
        activity: BaseActivity,
        filePath: String,
        back: PublicInterfaceUploadResultCallBack
    ) {
        getOssUrlFormService(kind, activity, filePath, back, { })
    }


    /**
     * Sends no parameters; userInfo is not sent but is handed to GetUserBalanceCallback together
     * with callback.
     */
    fun getUserBalance(activity: Activity, userInfo: UserInfo, callback: UserInfoResultCallBack) {
        val mapParam = HashMap<String, Any>()

        NovateUtils.getInstanceAddHeader(activity)
            .rxGet("happy/v1/recharge/balance", mapParam, GetUserBalanceCallback(activity, userInfo, callback))

    }

    /**
     * Looks up the profile of the user id stored in SharepreferencesUtils. The overload taking a
     * userId, below, uses the same endpoint for any user.
     */
    fun getUserInfo(activity: Activity, callback: UserInfoResultCallBack) {
        val mapParam = HashMap<String, Any>()
        mapParam["userId"] = SharepreferencesUtils.getUserInfo().getUserId()

        NovateUtils.getInstanceAddHeader(activity)
            .rxGet("happy/v1/user/profile", mapParam, GetUserInfoCallback(activity, callback))

    }

    /**
     * Posts mobile with bizType fixed at 1 through the plain getInstance, and passes callback on
     * to GetVerifyCodeCallback.
     */
    fun getVerifyCode(activity: BaseActivity, mobile: String, callback: (Boolean) -> Unit) {
        val mapParam = HashMap<String, Any>()
        mapParam["mobile"] = mobile
        mapParam["bizType"] = 1

        NovateUtils.getInstance(activity)
            .rxPost("happy/v1/user/verify-code", mapParam, GetVerifyCodeCallback(callback))

    }


    fun ossUploadFileWithProgress(
        path: String,
        httpPath: String,
        uploadFileBean: UploadFileBean,
        activity: BaseActivity,
        callback: GetOssUrlFormServiceOnNextCallback,
        progressCallback: ResultDispatcher1
    ) {
        // A missing file fails at once through callback.onFailure, before any client or request is
        // built.
        val file = File(path)
        if (!file.exists()) {
            callback.onFailure()
            return
        }

        // A new client is built for each upload: 20 seconds to connect, and 60 seconds each for
        // reading and writing.
        val okHttpClient = OkHttpClient().newBuilder().connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()

        // The content type comes from the presigned signedHeaders; toMediaTypeOrNull returns null
        // for a malformed string instead of throwing.
        val contentType = uploadFileBean.signedHeaders.contentType.toMediaTypeOrNull()

        val requestBody = OssUploadRequestBody(contentType, file, activity,progressCallback)
            // enqueue runs the call asynchronously, so the outcome arrives later in
            // OssUploadFileWithProgressCallback on an OkHttp worker thread, along with httpPath.
            okHttpClient.newCall( Request.Builder()
            .url(uploadFileBean.url)
            .method(uploadFileBean.method, requestBody)
            .build()).enqueue(OssUploadFileWithProgressCallback(activity, callback, progressCallback, httpPath))

    }


    /**
     * Each of mobile, verifyCode and code is sent only when non-null, while thirdPartyType and
     * both channel ids are always sent. For example, mobile and verifyCode with code null give
     * five fields; a call with only code gives four.
     */
    fun registerUser(
        mobile: String? = null,
        code: String? = null,
        verifyCode: String? = null,
        thirdPartyType: Int,
        activity: Context,
        callback: RegisterResultCallBack
    ) {
        val mapParam = HashMap<String, Any>()
        if (mobile != null) {
            mapParam["mobile"] = mobile
        }
        if (verifyCode != null) {
            mapParam["verifyCode"] = verifyCode
        }
        if (code != null) {
            mapParam["code"] = code
        }

        mapParam["thirdPartyType"] = thirdPartyType
        mapParam["channelId"] = AppInfo.getChannelId()
        mapParam["subChannelId"] = AppInfo.getSubChannelId()

        NovateUtils.getInstance(activity)
            .rxPost("happy/v1/user/register", mapParam, RegisterUserCallback(callback))
    }


    /**
     * Copies twelve profile fields from userInfo into the update body and posts it;
     * UpdateUserInfoCallback reports to callback.
     */
    fun updateUserInfo(userInfo: UserInfo, activity: BaseActivity, callback: PublicInterfaceResultCallBack) {
        val mapParam = HashMap<String, Any>()
        mapParam["nickname"] = userInfo.nickname
        mapParam["avatar"] = userInfo.avatar
        mapParam["gender"] = userInfo.gender
        mapParam["birthday"] = userInfo.birthday
        mapParam["signature"] = userInfo.signature
        mapParam["location"] = userInfo.location
        mapParam["province"] = userInfo.province
        mapParam["city"] = userInfo.city
        mapParam["occupation"] = userInfo.occupation
        mapParam["height"] = userInfo.height
        Log.v("novateCallback",userInfo.height)
        mapParam["weight"] = userInfo.weight
        mapParam["tags"] = userInfo.tags

        NovateUtils.getInstanceAddHeader(activity)
            .rxPost( "happy/v1/user/profile/update", mapParam, UpdateUserInfoCallback(activity, callback))

    }


    /**
     * A new token and the heartbeat WebSocket URI for the stored session.
     */
    fun refreshToken(activity: Activity, callback: MainActivityCallback) {
        NovateUtils.getInstanceAddHeader(activity)
            .rxPost("happy/v1/user/token/refresh", HashMap<String, Any>(), RefreshTokenCallback(callback))
    }

    /**
     * The IM app id and the user's sign.
     */
    fun getImInfo(activity: Activity, callback: StringResultCallBack) {
        NovateUtils.getInstanceAddHeader(activity)
            .rxGet("happy/v1/tim/sign", HashMap<String, Any>(), GetImInfoCallback(callback))
    }


    /**
     * Posts a video's fileUrl and duration; UploadVideoCallback reports to callback, whose Video
     * parameter is nullable.
     */
    fun uploadVideo(fileUrl: String, duration: Int, activity: BaseActivity, callback: (Video?) -> Unit) {
        val mapParam = HashMap<String, Any>()
        mapParam["fileUrl"] = fileUrl
        mapParam["duration"] = duration

        NovateUtils.getInstanceAddHeader(activity)
            .rxPost( "happy/v1/user/video", mapParam, UploadVideoCallback(callback))

    }

    /**
     * Same endpoint and callback as the stored-user overload, but for the given userId.
     */
    fun getUserInfo(userId: String, activity: Activity, callback: UserInfoResultCallBack) {
        val mapParam = HashMap<String, Any>()
        mapParam["userId"] = userId
        NovateUtils.getInstanceAddHeader(activity)
            .rxGet("happy/v1/user/profile", mapParam, GetUserInfoCallback(activity, callback))
    }

    /**
     * The stored user's profile, read again.
     */
    fun refreshUserInfo(activity: Activity, callback: UserInfoResultCallBack) = getUserInfo(activity, callback)

    /**
     * onFailure takes the server code as text and then the message, and a network error passes a
     * null code with the exception message. A null bean gives onFailure(null, null), and code 0
     * with no list gives an empty list. Code 7 with message m gives onFailure("7", m).
     */
    fun getRechargeProducts(activity: Activity, onSuccess: (List<RechargeProduct>) -> Unit, onFailure: (String?, String?) -> Unit) {
        NovateUtils.getInstanceAddHeader(activity).rxGet("happy/v1/recharge/products", HashMap<String, Any>(), object : CommonRxStringCallback() {
            override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) = onFailure(null, e?.message)
            override fun onNext(tag: Any?, response: String?) {
                val bean = Gson().fromJson(response, RechargeProductsResponse::class.java)
                if (bean?.code == 0) onSuccess(bean.data?.list ?: emptyList()) else onFailure(bean?.code?.toString(), bean?.message)
            }
        })
    }

    /**
     * A user's videos; onError gets the message.
     */
    fun getVideos(userId: String, activity: BaseActivity, onSuccess: (List<Video>) -> Any?, onError: (String) -> Any?) {
        val mapParam = HashMap<String, Any>()
        mapParam["userId"] = userId
        NovateUtils.getInstanceAddHeader(activity).rxGet("happy/v1/user/video/list", mapParam, object : CommonRxStringCallback() {
            // e?.message.toString() turns a missing message into the text "null", so onError
            // always receives a String; a non-zero code sends bean.message the same way.
            override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) { onError(e?.message.toString()) }
            override fun onNext(tag: Any?, response: String?) {
                val bean = Gson().fromJson(response, UserVideoBean::class.java)
                if (bean?.code == 0) onSuccess(bean.data.videos) else onError(bean?.message.toString())
            }
        })
    }

    /**
     * DeleteVideoCallback reduces the reply to true only for code 0.
     */
    fun deleteVideo(activity: BaseActivity, videoId: Int, callback: VideoActionCallback) {
        val mapParam = HashMap<String, Any>()
        mapParam["videoId"] = videoId
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/user/video/delete", mapParam, DeleteVideoCallback(callback))
    }

    /**
     * Posts fileUrl, the duration as a Long and textId; UploadVoiceSignatureCallback reports to
     * callback.
     */
    fun uploadVoiceSignature(fileUrl: String, duration: Long, textId: String, activity: BaseActivity, callback: SaveSignatureResultCallback) {
        val mapParam = HashMap<String, Any>()
        mapParam["fileUrl"] = fileUrl
        mapParam["duration"] = duration
        mapParam["textId"] = textId
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/user/voice-sign", mapParam, UploadVoiceSignatureCallback(callback))
    }
}
