/*
 * Starts three channel-configuration requests in a row and reads a stored WeChat app id. Each
 * request is sent without waiting for the one before it, so their results can arrive in any order.
 * The profileOptions result goes to ActionCallback(13), not to either parameter. The privacyPages
 * result and the channel-package result each reach the caller through their own wrapper chain.
 */
package com.im.happyandroid.config

import app.callback.CallbackDispatcher
import app.callbacks.DispatchingFunction0
import app.ui.gift.ActionCallback
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.http.ChannelPackageCallback
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.model.CallbackForwarder
import com.im.happyandroid.utils.AppInfo
import com.im.happyandroid.utils.MMKVUtils
import java.util.HashMap

/**
 * 渠道配置获取辅助工具类
 * 负责处理渠道配置获取过程中的逻辑
 */
object ConfigHelper {
    
    /**
     * 获取渠道配置
     * 从服务器获取渠道相关配置，包括个人资料页面配置、隐私页面配置和包名配置
     *
     * @param activity 用于发起网络请求的Activity上下文
     * @param callback 隐私页面配置回调
     * @param packageConfigCallback 包名配置完成回调
     */
    fun fetchChannelConfig(
        activity: BaseActivity,
        callback: (config: Any?) -> Any?,
        packageConfigCallback: () -> Any?
    ) {
        // 获取个人资料页面配置
        PublicInterface.getConfig(
            activity,
            "profileOptions",
            ActionCallback(13)
        )

        // 获取隐私页面配置
        val onPrivacyPagesConfig = CallbackForwarder(callback, 5)

        // The caller's callback is wrapped first in CallbackForwarder and then in
        // CallbackDispatcher, so privacy-page config reaches it through both wrappers.
        PublicInterface.getConfig(
            activity,
            "privacyPages",
            CallbackDispatcher(onPrivacyPagesConfig, 20)
        )

        // 获取包名配置
        val packageCallback = DispatchingFunction0(packageConfigCallback, 3)
        val channelId = AppInfo.getChannelId()
        val subChannelId = AppInfo.getSubChannelId()
        val channelPackageCallback = CallbackDispatcher(packageCallback, 19)

        val params = HashMap<String, Any>()
        params["channelId"] = channelId
        params["subChannelId"] = subChannelId

        // ChannelPackageCallback hands its result to channelPackageCallback, which leads through
        // DispatchingFunction0 to the no-argument packageConfigCallback.
        NovateUtils.getInstance(activity).rxGet("happy/v1/config/channel-package", params, ChannelPackageCallback(channelPackageCallback))
    }

    
    /**
     * 获取微信AppId
     * 从本地存储中获取微信AppId
     *
     * @return 微信AppId，如果未找到则返回空字符串，MMKV未初始化时返回null
     */
    fun getWechatAppId(): String? {
        val mmkv = MMKVUtils.mmkv
        // Returns null when MMKVUtils.mmkv is null; otherwise returns the stored value, or an
        // empty string when the key is absent.
        return mmkv?.decodeString("wechat_appid", "")
    }
}
