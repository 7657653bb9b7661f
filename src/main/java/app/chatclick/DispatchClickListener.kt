package app.chatclick

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import java.io.File
import app.callbacks.DispatchingFunction0
import app.ui.actions.ActionHandler
import app.ui.gift.ActionCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.adapter.BlackListAdapter
import com.im.happyandroid.adapter.GiftWallAdapter
import com.im.happyandroid.adapter.PerformanceListAdapter
import com.im.happyandroid.adapter.PrivacyAdapter
import com.im.happyandroid.adapter.VideoAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.bean.Page
import com.im.happyandroid.bean.PerformanceBean
import com.im.happyandroid.bean.SocialUserItem
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.bean.Video
import com.im.happyandroid.bean.event.SendGiftEvent
import com.im.happyandroid.callback.ResultStrCallBack
import com.im.happyandroid.config.ConfigHelper
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.http.SocialInterface
import com.im.happyandroid.im.adapter.NewChatAdapter
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.viewholder.ImageMsgViewHolder
import com.im.happyandroid.im.viewholder.GlideShowImageView
import com.im.happyandroid.model.GreetOutcomeAction
import com.im.happyandroid.model.InfoActionCallback
import com.im.happyandroid.model.LoginModel
import com.im.happyandroid.model.RegisterModel
import com.im.happyandroid.model.RegisterSetClickCallback
import com.im.happyandroid.model.UpdateOtherInfoCallback
import com.im.happyandroid.pay.RechargePaymentsBeanItem
import com.im.happyandroid.pay.adapter.PaymentListAdapter
import com.im.happyandroid.ui.gift.GiftAdapter
import com.im.happyandroid.ui.gift.GiftSendGuideDialogFragment
import com.im.happyandroid.ui.login.CodeLoginActivity
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.ui.login.RegisterUserInfoActivity
import com.im.happyandroid.ui.recommend.RecommendPartnerPopup
import com.im.happyandroid.ui.user.EditorInfoActivity
import com.im.happyandroid.ui.user.popwindow.DatePopWindow
import com.im.happyandroid.ui.user.popwindow.EditorPopupWindow
import com.im.happyandroid.ui.user.popwindow.HeightWindow
import com.im.happyandroid.ui.user.popwindow.PicturePopupWindow
import com.im.happyandroid.utils.Constant
import com.im.happyandroid.utils.KeyboardUtil
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.version.AppUpdateUtil
import com.im.happyandroid.version.UpdateInfo
import com.im.happyandroid.views.CycleWheelView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wanglu.photoviewerlibrary.PhotoViewer
import com.zyyoona7.popup.EasyPopup
import kotlin.jvm.internal.Ref
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityRegisterUserinfoBinding
import org.greenrobot.eventbus.EventBus

// kind selects which of the captured click actions runs
class DispatchClickListener(val first: Any?, val second: Any?, val kind: Int, val third: Any?) : View.OnClickListener {
    /**
     * The message goes first and the adapter second. Kind 18 has no branch of its own, so it runs
     * the else branch.
     */
    constructor(adapter: NewChatAdapter, message: ChatMessage, popup: EasyPopup) : this (message, adapter, 18, popup)
    override fun onClick(v: View) {
        val secondArg = second
        val firstArg = first
        val thirdArg = third
        // Each kind casts first, second and third to its own types, in an order that differs per
        // kind. A mismatch throws ClassCastException on click.
        when(kind) {
            0 -> {
                val holder = secondArg as ImageMsgViewHolder
                val message = firstArg as ChatMessage
                val activity = thirdArg as BaseActivity
                run {
                    PhotoViewer
                        .setClickSingleImg(message.content.toString(), holder.imageView)
                        .setShowImageViewInterface(GlideShowImageView())
                        .start(activity)
                }
            }
            1-> {
                val adapter = firstArg as PaymentListAdapter
                val holder = secondArg as BaseViewHolder
                val item = thirdArg as RechargePaymentsBeanItem
                // The action runs with the row's layout position before selectedPosition changes.
                // notifyDataSetChanged then redraws every row so the old selection clears.
                adapter.action.invoke(holder.layoutPosition, item)
                adapter.selectedPosition = holder.layoutPosition
                adapter.notifyDataSetChanged()
            }
            2 -> {
                val adapter = firstArg as GiftAdapter
                val giftBean = secondArg as GiftBean
                val holder = thirdArg as GiftAdapter.GiftViewHolder
                // The same action fires either way. Only the label string passed with the gift
                // differs.
                if (adapter.useSuperLayout) {
                    adapter.onAction.invoke(
                        giftBean,
                        holder.itemView.context.getString(R.string.gift_wall_type_super)
                    )
                } else {
                    adapter.onAction.invoke(
                        giftBean,
                        holder.itemView.context.getString(R.string.gift_wall_type_featured)
                    )
                }
            }
            3 -> {
                val holder = firstArg as GiftSendGuideDialogFragment.GiftAdapter.GiftViewHolder
                val stringData  = secondArg as String
                val giftBean = thirdArg as GiftBean
                val dialog = holder.dialog
                // The dialog may be null, in which case only the event is posted. The quantity
                // sent is always 1.
                dialog?.dismiss()
                EventBus.getDefault().post(
                    SendGiftEvent(
                        stringData,
                        giftBean.giftId,
                        giftBean.name,
                        1,
                        giftBean.imageUrl,
                        giftBean.animationUrl
                    )
                )
            }
            4 -> {
                val model = secondArg as NearUserBean
                val activity = firstArg as BaseActivity
                val pop = thirdArg as RecommendPartnerPopup

                // The popup is dismissed right after the greeting call, without waiting for its
                // result.
                SocialInterface.sendGreeting(
                    activity,
                    model.userId,
                    ActionHandler(activity, 0)
                )

                pop.dismiss()
            }
            5-> {
                val info = firstArg as UserInfo
                val label = secondArg as TextView
                val activity = thirdArg as EditorInfoActivity
                // Toggle first, because getCheckLabel rebuilds tags from the whole tagList after
                // this change.
                info.isCheck = !info.isCheck
                if (info.isCheck) {
                    label.setBackgroundResource(R.drawable.view_editor_label_p)
                } else {
                    label.setBackgroundResource(R.drawable.view_editor_label_n)
                }
                activity.tagsText = EditorInfoActivity.joinCheckedLabels(activity.tagList)
            }
            6-> {
                val window = thirdArg as EditorPopupWindow
                val callBack = firstArg as ResultStrCallBack
                val oldStr = secondArg as String
                // The callback gets the string captured when this listener was built, not a value
                // read at click time.
                callBack.onResult(oldStr)
                window.bottomView.startAnimation(window.outAnimation)
                window.rootView.startAnimation(window.alphaOutAnimation)

            }
            7-> {
                val window = firstArg as HeightWindow
                val resultStr = secondArg as ResultStrCallBack
                // Going through ObjectRef reads the wheel view at click time, so a view assigned
                // after construction is still seen.
                val wheelView = thirdArg as Ref.ObjectRef<CycleWheelView>
                window.dateView.startAnimation(window.popupOutAnimation)
                window.rootView.startAnimation(window.alphaOutAnimation)
                resultStr.onResult(wheelView.element.selectLabel)
            }
            8-> {
                val utils = firstArg as AppUpdateUtil
                val info = secondArg as UpdateInfo
                // The download dialog is shown before the prompting dialog is dismissed.
                utils.showDownloadDialog(info)
                val dialog = thirdArg as AlertDialog
                dialog.dismiss()

            }
            9-> {
                val model = secondArg as LoginModel
                val activity = thirdArg as LoginActivity
                val view = firstArg as View
                // Clicks from any other view id do nothing.
                when(view.id) {
                    R.id.ll_layout_wechat_login -> {
                        val mWxAppId = ConfigHelper.getWechatAppId()
                        model.activity = activity
                        val api: IWXAPI = WXAPIFactory.createWXAPI(activity, mWxAppId)
                        api.registerApp(mWxAppId)
                        // Without the app installed, the user only gets a toast and no auth
                        // request is built.
                        if (!api.isWXAppInstalled) {
                            ToastUtil.showTextToast(activity, "请安装微信")
                            return
                        } else {
                           // The auth request is sent only when checkAgreedOrShowDialog returns
                           // true.
                           if (model.checkAgreedOrShowDialog(activity, DispatchingFunction0(api, 2))) {
                              val req = SendAuth.Req()
                              req.scope = "snsapi_userinfo"
                              req.state = "wechat_sdk_demo_test"
                              api.sendReq(req)
                           }
                        }
                    }
                    R.id.tv_layout_phone_login->{
                        model.activity = activity
                        val result = model.checkAgreedOrShowDialog(activity, GreetOutcomeAction(model, activity, 2))

                        if (result) {
                            // If authHelper is null, no token request is made.
                            model.authHelper?.getLoginToken(activity, 20000)
                        }
                    }
                    R.id.tv_login_with_code->{
                        activity.startActivity(Intent(activity, CodeLoginActivity::class.java))
                        Constant.activities.add(activity)
                    }
                }
            }
            10-> {
                val info = firstArg as UserInfo
                val activity = secondArg as RegisterUserInfoActivity
                val model = thirdArg as RegisterModel
                // Checks run in order. The first missing field shows its hint and stops, so only
                // one hint appears per click.
                if (TextUtils.isEmpty(info.avatar_local_address)) {
                    ToastUtil.showResToastOnUi(activity, R.string.hint_change_avatar)
                    return
                }
                if (TextUtils.isEmpty(info.nickname)) {
                    ToastUtil.showResToastOnUi(activity, R.string.hint_nickname)
                    return
                }
                // A birthday of 0 counts as unset.
                if (info.birthday == 0L) {
                    ToastUtil.showResToastOnUi(activity, R.string.hint_birthday)
                    return
                }

                // Loading is shown only once all three checks have passed.
                LoadingUtils.showLoading(activity)
                // A path not starting with "http" goes through getOssUrlFormService before the
                // user info is saved. An http URL goes straight to updateUserInfo.
                if (!info.avatar_local_address.startsWith("http")) {
                    PublicInterface.getOssUrlFormService(
                        0,
                        activity,
                        info.avatar_local_address,
                        RegisterSetClickCallback(info, model, activity),
                        ActionCallback(14)
                    )
                } else {
                    PublicInterface.updateUserInfo(
                        info,
                        activity,
                        UpdateOtherInfoCallback(
                            model,
                            activity
                        )
                    )
                }
            }
            11 -> {
                val activity = firstArg as RegisterUserInfoActivity
                val binding = secondArg as ActivityRegisterUserinfoBinding
                val model = thirdArg as RegisterModel
                // The nickname keyboard is hidden before the picture popup opens.
                KeyboardUtil.hideKeyboard(activity, binding.etNickname)
                PicturePopupWindow(activity, InfoActionCallback(activity, model, 3)).showWithAnimation()
            }
            12 ->{
                val activity = firstArg as RegisterUserInfoActivity
                val binding = secondArg as ActivityRegisterUserinfoBinding
                val model = thirdArg as UserInfo
                // The nickname keyboard is hidden before the date popup opens.
                KeyboardUtil.hideKeyboard(activity, binding.etNickname)
                DatePopWindow(activity, InfoActionCallback(binding, model, 2)).show()
            }
            13 ->{
                val adapter = firstArg as BlackListAdapter
                (adapter.actionListener.invoke(
                    (secondArg as BaseViewHolder).layoutPosition,
                    thirdArg as SocialUserItem
                ))
            }
            14 ->{
                val adapter = firstArg as GiftWallAdapter
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound, and it is passed on unchecked.
                adapter.onItemAction.invoke(thirdArg as GiftBean, (secondArg as BaseViewHolder).bindingAdapterPosition)
            }
            15 ->{
                val adapter = firstArg as PerformanceListAdapter
                val holder = thirdArg as BaseViewHolder
                val item = secondArg as PerformanceBean
                adapter.block.invoke(item)
            }
            16 ->{
                val adapter = firstArg as PrivacyAdapter
                val holder = secondArg as BaseViewHolder
                val item = thirdArg as Page
                adapter.action.invoke(holder.bindingAdapterPosition, item)
            }
            17 ->{
                val adapter = firstArg as VideoAdapter
                val video = secondArg as Video
                val holder = thirdArg as BaseViewHolder
                adapter.action.invoke(video, holder.bindingAdapterPosition)
            }
            else -> {
                // Any kind not handled above lands here, including 18 from the secondary
                // constructor. The message is in first and the adapter in second.
                val adapter = secondArg as NewChatAdapter
                val message = firstArg as ChatMessage
                val pop = thirdArg as EasyPopup
                // The popup is dismissed after the action runs.
                adapter.action.invoke(message)
                pop.dismiss()
            }
        }
    }

    companion object {
        /** The photo the camera writes for the registration avatar. */
        lateinit var imageFile: File
    }
}
