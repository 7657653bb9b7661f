package app.callbacks

import android.content.Intent
import android.util.Log
import app.chat.GiftChatCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.im.happyandroid.adapter.GiftWallAdapter
import com.im.happyandroid.adapter.PerformanceListAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.PerformanceBean
import com.im.happyandroid.bean.Programs
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.config.ConfigHelper
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.model.DeleteMessageCallback
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.pay.H5PayActivity
import com.im.happyandroid.ui.user.ActiveManagerActivity
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ThreadPool
import com.im.happyandroid.utils.ToastUtil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout

/**
 * Shared one-argument callback; [kind] selects which action runs with [target] and [argument].
 */
class ResultDispatcher1(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Each kind expects a matching target and argument type. The result is always Unit.
     */
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Starts the payment for the chosen channel with the order data returned by the server
                val payData = result as String?
                val channel = target as String
                val activity = argument as DiamondRechargeDialog

                // A null order skips payment, leaves the dialog open and never calls
                // onRechargeSuccess.
                if (payData == null) {
                    return Unit
                }

                if (channel == "alipay") {
                    // Ensures the shared instance exists before its executor is used.
                    if (ThreadPool.instance == null) {
                        ThreadPool.instance = ThreadPool()
                    }
                    Log.e("ThreadPool", "CPU_COUNT:" + ThreadPool.CPU_COUNT)
                    // The Alipay request runs off the main thread, and the dialog is not dismissed
                    // here.
                    ThreadPool.executor.execute(
                        RechargePayRunnable(
                            activity,
                            payData,
                            0
                        )
                    )
                } else if (channel == "wechat") {
                    // The app id is registered before the install check, and payData must be JSON
                    // that Gson can map onto PayReq.
                    activity.wxApi.registerApp(ConfigHelper.getWechatAppId())
                    if (!activity.wxApi.isWXAppInstalled()) {
                        ToastUtil.showTextToastOnUi(activity.activity, "请安装微信")
                        // If WeChat is missing, this returns before dismiss and onRechargeSuccess.
                        return Unit
                    }
                    activity.wxApi.sendReq(
                        Gson().fromJson(
                            payData,
                            PayReq::class.java
                        )
                    )
                    activity.dismiss()
                } else {
                    // Any other channel treats payData as a link to load in H5PayActivity.
                    val intent = Intent(
                        activity.activity,
                        H5PayActivity::class.java
                    )
                    intent.putExtra("WEB_LINK", payData)
                    activity.activity.startActivity(intent)
                    activity.dismiss()
                }
                // This fires right after a request is handed off, before any payment outcome. For
                // Alipay the runnable may still be pending.
                activity.onRechargeSuccess.invoke(payData)
            }

            1 -> {
                val activity2 = target as ActiveManagerActivity
                val adapter = argument as PerformanceListAdapter
                ToastUtil.showTextToastOnUi(activity2, "活动删除成功")
                adapter.notifyDataSetChanged()
            }

            2 -> {
                val id = result as Int
                val activity = target as ActiveManagerActivity
                val bean2 = argument as PerformanceBean
                // The form is cleared and the server-assigned id is copied onto the saved bean.
                // Only row 0 is redrawn.
                activity.activeManagerBinding.titleInput.setText("")
                activity.activeManagerBinding.contentInput.setText("")
                activity.activeManagerBinding.dateInput.setText("")
                bean2.setId(id)
                if (activity.performanceAdapter != null) {
                    activity.performanceAdapter!!.notifyItemChanged(0)
                }
            }

            3 -> {
                val progress = result as Int
                val context = target as BaseActivity
                val progressCallback = argument as Function1<*, *>
                // The callback always runs on the UI thread, whatever thread delivered the
                // progress.
                context.runOnUiThread { (progressCallback as Function1<Any?, Any?>).invoke(progress) }
            }

            4 -> {
                val userInfo = result as UserInfo?
                val videoView = target as SingleCallVideoLayout
                val chatModel = argument as NewChatModel
                // A null user leaves the video layout unchanged.
                if (userInfo == null) {
                    return Unit
                }
                val giftWallData: UserInfo.GiftWallBean? = userInfo.giftWall
                // A missing gift wall shows an empty list with total 0.
                val list: List<GiftBean> = giftWallData?.actives ?: emptyList()
                val i: Int = giftWallData?.total ?: 0
                val baseQuickAdapter: BaseQuickAdapter<GiftBean, BaseViewHolder> = GiftWallAdapter(GiftChatCallback(chatModel, 2))
                baseQuickAdapter.setList(list)
                videoView.setGiftWallData(list, i, baseQuickAdapter)
                val mutableList: List<Programs> = userInfo.programs ?: emptyList()
                // Each program becomes a "title-giftQuantity" label paired with its icon, for
                // example "Sing" with 3 gives "Sing-3". A null title prints as "null".
                val arrayList = mutableList.map { "${it.title}-${it.giftQuantity}" to it.giftIcon }
                videoView.setFeatureList(userInfo.onlineTimeText, arrayList)
                // The same formatting is applied to the current user's own programs, shown beside
                // the other party's.
                val mutableList2: List<Programs> = SharepreferencesUtils.getUserInfo().programs ?: emptyList()
                val onlineTimeText: String? = SharepreferencesUtils.getUserInfo().onlineTimeText
                val arrayList2 = mutableList2.map { "${it.title}-${it.giftQuantity}" to it.giftIcon }
                videoView.setMyFeatureList(onlineTimeText, arrayList2)
            }

            else -> {
                val cloudMessage = result as V2TIMMessage?
                val activity3 = target as NewChatModel
                val message = argument as ChatMessage
                // A null cloud message skips deletion, so DeleteMessageCallback is never called.
                if (cloudMessage == null) {
                    return Unit
                }
                V2TIMManager.getMessageManager().deleteMessages(listOf(cloudMessage), DeleteMessageCallback(message, activity3))
            }
        }
        return Unit
    }
}
