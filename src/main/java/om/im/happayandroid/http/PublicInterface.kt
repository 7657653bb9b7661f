/*
 * Groups the user, upload, bug-report and config requests in one object. Each method fills a
 * HashMap of form parameters and sends it through NovateUtils to a relative path. It then hands
 * the reply to a dedicated callback class that parses it and reports back to the caller. Most
 * calls use getInstanceAddHeader, while registerUser and getConfig use getInstance.
 * ossUploadFileWithProgress instead sends the file straight to the url, method and content type
 * held in an UploadFileBean, using its own OkHttpClient. The object keeps no state between calls.
 */
package om.im.happayandroid.http

import M.CallbackAction
import android.app.Activity
import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.BugInfoBean
import om.im.happayandroid.bean.Config
import om.im.happayandroid.bean.UploadFileBean
import om.im.happayandroid.bean.UserInfo
import om.im.happayandroid.callback.PublicInterfaceResultCallBack
import om.im.happayandroid.callback.PublicInterfaceUploadResultCallBack
import om.im.happayandroid.callback.RegisterResultCallBack
import om.im.happayandroid.callback.UserInfoResultCallBack
import om.im.happayandroid.ui.SplashActivity
import om.im.happayandroid.utils.SharepreferencesUtils

/**
 * 用户部分
 */
object PublicInterface {

    /**
     * 获取用户资料
     */
    fun getUserInfo(activity: Activity, callback: UserInfoResultCallBack) {
        val parms = HashMap<String, Any>()
        // The id comes from the user info saved in SharepreferencesUtils, so this fetches the
        // stored user's profile.
        parms["userId"] = SharepreferencesUtils.getUserInfo().userId
        NovateUtils.getInstanceAddHeader(activity).rxGet("happy/v1/user/profile", parms, UserInfoCallback(activity, callback))
    }

    /**
     * 获取余额
     * */
    fun getUserBalance(activity: Activity, userInfo: UserInfo, callback: UserInfoResultCallBack) {
        val parms = HashMap<String, Any>()
        // No parameters are sent; userInfo goes only to UserBalanceCallback, not to the server.
        NovateUtils.getInstanceAddHeader(activity).rxGet("happy/v1/recharge/balance", parms, UserBalanceCallback(activity, userInfo, callback))
    }

    /**
     * 注册用户信息
     */
    fun registerUser(phone: String? = null, code: String? = null, vcaCode: String? = null, thirdPartyType :Int, activity: Context, callback: RegisterResultCallBack) {
        val parms = HashMap<String, Any>()
        // Only non-null arguments become parameters. vcaCode is sent as verifyCode, while code
        // keeps the name code.
        phone?.let {
            parms["mobile"] = it
        }
        vcaCode?.let {
            parms["verifyCode"] = it
        }
        code?.let {
            parms["code"] = it
        }
        parms["thirdPartyType"] = thirdPartyType
        // Both channel values are parsed to Int, so the server receives the numbers 2 and 5 rather
        // than strings.
        parms["channelId"] = "2".toInt() // 渠道号
        parms["subChannelId"] = "5".toInt() // 子渠道号
        NovateUtils.getInstance(activity).rxPost("happy/v1/user/register", parms, RegisterCallback(callback))
    }


    /**
     * 修改用户资料
     */
    fun updateUserInfo(userInfo : UserInfo, activity: BaseActivity, callback: PublicInterfaceResultCallBack) {
        val parms = HashMap<String, Any>()
        // Every profile field is sent on each call, taken as-is from the given UserInfo.
        parms["nickname"] = userInfo.nickname
        parms["avatar"] = userInfo.avatar
        parms["gender"] = userInfo.gender
        parms["birthday"] = userInfo.birthday
        parms["signature"] = userInfo.signature
        parms["location"] = userInfo.location
        parms["province"] = userInfo.province
        parms["city"] = userInfo.city
        parms["occupation"] = userInfo.occupation
        parms["height"] = userInfo.height
        Log.v("novateCallback", userInfo.height)
        parms["weight"] = userInfo.weight
        parms["tags"] = userInfo.tags
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/user/profile/update", parms, UpdateUserInfoCallback(activity, callback))
    }

    /////////上传相关 包括图片 音频 视频/////////

    /**
     * type 图片 = 0   语音 = 1  视频 = 2
     * 获取上传文件后的 Url
     */
    fun getOssUrlFormService(type :Int, activity: BaseActivity, filePath :String, callback: PublicInterfaceUploadResultCallBack, progressCallback: (Int) -> Unit) {

        val parms = HashMap<String, Any>()
        // A type other than 0, 1 or 2 leaves fileType unset, yet the request is still sent.
        when(type){
            0 ->{
                parms["fileType"] = "image"
            }
            1 ->{
                parms["fileType"] = "audio"
            }
            2 ->{
                parms["fileType"] = "video"
            }
        }
        // Takes everything after the last dot: "clip.final.mp4" gives "mp4". With no dot,
        // lastIndexOf returns -1, so the start index is 0 and the whole path is sent as the
        // extension.
        var extension = filePath.substring(filePath.lastIndexOf(".")+1)

        parms["extension"] = extension
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/upload/presigned", parms, OssUrlFormServiceCallback(activity, callback, filePath, progressCallback))
    }

    fun getOssUrlFormServiceDefault(type :Int, activity: BaseActivity, filePath :String, callback: PublicInterfaceUploadResultCallBack) {
        // Sends the same request with CallbackAction(15) in place of a caller-supplied progress
        // lambda.
        getOssUrlFormService(type,activity,filePath,callback, CallbackAction(15))
    }


    /**
     * oss 上传
     */
    fun ossUploadFileWithProgress(path: String,
                                  httpPath: String,
                                  uploadFileBean: UploadFileBean,
                                  activity: BaseActivity,
                                  callback: PublicInterfaceUploadResultCallBack,
                                  progressCallback: (Int) -> Unit) {
        val postFile = File(path)
        // A missing local file is reported through onSuccess(), which carries no url: the callers
        // take it as the failure (onUploaded gets the url of a file that was uploaded).
        if (!postFile.exists()) {
            callback.onSuccess()
        }
        else{

            // A new client is built for each upload, with a 20 s connect timeout and 60 s read and
            // write timeouts.
            val client = OkHttpClient().newBuilder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()

            // The content type, url and HTTP method all come from the UploadFileBean, not from the
            // file itself.
            val mediaType = MediaType.parse(uploadFileBean.signedHeaders.contentType)
            val fileBody = ProgressRequestBody(mediaType, postFile, activity, progressCallback)
            val request = Request.Builder().url(uploadFileBean.url).method(uploadFileBean.method, fileBody).build()
            // enqueue returns at once. OkHttp delivers the result to OssUploadCallback, together
            // with httpPath, on its own background thread.
            client.newCall(request).enqueue(OssUploadCallback(activity, callback, progressCallback, httpPath))
        }
    }

    /**
     * 确定发送视频
     */
    fun uploadVideo(fileUrl: String, duration: Int, activity: BaseActivity, callback: (Boolean) -> Unit) {
        val parms = HashMap<String, Any>()
        parms["fileUrl"] = fileUrl
        parms["duration"] = duration
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/user/video", parms, UploadVideoCallback(callback))
    }

    /**
     * 异常上报
     */
    fun reportBug(context: Context, bugInfo: BugInfoBean, callback: () -> Unit) {
        val parms = HashMap<String, Any>()

        // Nullable text fields fall back to an empty string, because the map takes only non-null
        // values; userId and timestamp are sent as they are.
        parms["DeviceInfo"] = bugInfo.deviceInfo ?: ""
        parms["AppVersion"] = bugInfo.appVersion ?: ""
        parms["LogContent"] = bugInfo.logContent ?: ""
        parms["StackTrace"] = bugInfo.stackTrace ?: ""
        parms["UserId"] = bugInfo.userId
        parms["Timestamp"] = bugInfo.timestamp
        parms["ExtraInfo"] = bugInfo.extraInfo ?: ""

        // Takes a plain Context, so a report can be sent without an activity. The caller learns
        // the result only through BugReportCallback's no-argument callback.
        NovateUtils.getInstanceAddHeader(context).rxPost("happy/v1/bug/report", parms, BugReportCallback(callback))
    }

    fun getConfig(activity: SplashActivity, key: String, callback: (Config?) -> Unit) {
        val parms = HashMap<String, Any>()
        parms["key"] = key
        // Sent without the extra header; the lambda receives null on any failure, as
        // GetConfigCallback decides.
        NovateUtils.getInstance(activity).rxGet("happy/v1/config/get", parms, GetConfigCallback(callback))
    }


}
