/*
 * Shows a full-screen popup where the user picks a diamond recharge product from a three-column
 * grid, chooses the "wechat" or "alipay" payment method, ticks the agreement box and submits a
 * pre-order request. Construction inflates the layout, sets up the popup window, looks up the
 * views and then wires every listener, so the dialog is ready before show() plays its entry
 * animations. Tapping a grid cell stores the product in the dialog's selectedProduct field. The
 * charge button reads that field and payMethod at tap time and hands them to onRecharge, which
 * checks both before posting the order. A success reply sends the payment messages, passes the
 * order data to the caller's callback and closes the popup three seconds later.
 */
package om.im.happayandroid.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.mm.opensdk.openapi.WXAPIFactory

import om.im.happayandroid.R
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.Config
import om.im.happayandroid.bean.RechargeProduct
import om.im.happayandroid.http.NovateUtils
import om.im.happayandroid.http.PublicInterface
import om.im.happayandroid.ui.settings.AgreementActivity
import om.im.happayandroid.utils.MMKVUtils
import om.im.happayandroid.utils.SharepreferencesUtils

/**
 * Popup that collects the product, payment method and agreement consent, then posts the recharge
 * pre-order and reports the resulting order through onRechargeSuccess.
 */
@SuppressLint("SetTextI18n")
class DiamondRechargeDialog(private val activity: BaseActivity, onRechargeSuccess: (OderInfoData?) -> Unit) :
  PopupWindow() {

  /**
   * Receives the order data from a pre-order reply whose code is 10000; it may be null when the
   * reply carries no data.
   */
  val onRechargeSuccess = onRechargeSuccess
  /**
   * Stays null until a grid cell is tapped; onRecharge refuses to post while it is null.
   */
  var selectedProduct: RechargeProduct? = null
  /**
   * show() starts the "in" animations, popupInAnim on the card and alphaInAnim on the dimmed root,
   * together.
   */
  private val popupInAnim = AnimationUtils.loadAnimation(activity, R.anim.popupwindow_in)
  private val popupOutAnim = AnimationUtils.loadAnimation(activity, R.anim.popupwindow_out)
  private val alphaInAnim = AnimationUtils.loadAnimation(activity, R.anim.alpha_in)
  private val alphaOutAnim = AnimationUtils.loadAnimation(activity, R.anim.alpha_out)
  /**
   * Holds either "wechat" or "alipay" and is sent unchanged as the paymentType request parameter.
   */
  private var payMethod = "wechat"

  /**
   * 微信接口
   */
  private val wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")

  // The content view must be set before the views below are looked up
  init {
    // The popup fills the whole window with a transparent background, and clipping is disabled so
    // it can also extend over the areas it would otherwise be clipped from. Because it is
    // focusable it takes key input, and a tap on the dimmed area reaches popRootView, which
    // dismisses it.
    contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_diamond_recharge, null)
    width = ViewGroup.LayoutParams.MATCH_PARENT
    height = ViewGroup.LayoutParams.MATCH_PARENT
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    isOutsideTouchable = true
    isClippingEnabled = false
    isFocusable = true
  }

  private val popRootView = contentView.findViewById<View>(R.id.pop_root_view)
  private val rechargeView = contentView.findViewById<View>(R.id.rl_charge_view)
  private val chargeListView = contentView.findViewById<RecyclerView>(R.id.rv_charge_list)

  private val wechatPayLayout = contentView.findViewById<View>(R.id.layout_wechat_pay)
  private val zfbPayLayout = contentView.findViewById<View>(R.id.layout_zfb_pay)
  private val wechatCheckBox = contentView.findViewById<CheckBox>(R.id.cb_wechat)
  private val zfbCheckBox = contentView.findViewById<CheckBox>(R.id.cb_zfb)
  private val privacyCheckBox = contentView.findViewById<CheckBox>(R.id.cb_privacy)

  /**
   * The isShowing guard keeps repeated calls from showing the window again or restarting its
   * animations; the popup is centred with no offset.
   */
  fun show() {
    if (!isShowing) {
      showAtLocation(contentView, Gravity.CENTER, 0, 0)
      rechargeView.startAnimation(popupInAnim)
      popRootView.startAnimation(alphaInAnim)
    }
  }

  /**
   * This block runs after the view fields above, because Kotlin runs initializers in the order
   * they are declared, so every view it uses is already bound.
   */
  init {
    val chargeNowView = contentView.findViewById<TextView>(R.id.tv_layout_charge_now)
    val zuanshiBalanceView = contentView.findViewById<TextView>(R.id.tv_zuanshi_balance)
    val privacyView = contentView.findViewById<TextView>(R.id.tv_charge_privacy)
    val zuanshiBalanceStr = activity.getString(R.string.charge_balance)
    // Inserts the diamond balance from the stored user info into the charge_balance format string,
    // so the number shown is the one cached when the dialog was built.
    val balanceText = String.format(
      zuanshiBalanceStr,
      SharepreferencesUtils.getUserInfo().diamondBalance
    )
    zuanshiBalanceView.text = balanceText

    // The starting highlight follows payMethod; each row's click handler applies the same four
    // changes (background, checked state and visibility of both boxes) along with the new value,
    // so the UI and payMethod stay in step.
    if (payMethod == "wechat") {
      wechatPayLayout.setBackgroundResource(R.drawable.view_charge_type_check)
      zfbPayLayout.setBackgroundResource(R.drawable.view_charge_type)
      wechatCheckBox.isChecked = true
      zfbCheckBox.isChecked = false
      wechatCheckBox.visibility = View.VISIBLE
      zfbCheckBox.visibility = View.INVISIBLE
    } else {
      zfbPayLayout.setBackgroundResource(R.drawable.view_charge_type_check)
      wechatPayLayout.setBackgroundResource(R.drawable.view_charge_type)
      wechatCheckBox.isChecked = false
      zfbCheckBox.isChecked = true
      wechatCheckBox.visibility = View.INVISIBLE
      zfbCheckBox.visibility = View.VISIBLE
    }

    wechatPayLayout.setOnClickListener {
      payMethod = "wechat"
      wechatPayLayout.setBackgroundResource(R.drawable.view_charge_type_check)
      zfbPayLayout.setBackgroundResource(R.drawable.view_charge_type)
      wechatCheckBox.isChecked = true
      zfbCheckBox.isChecked = false
      wechatCheckBox.visibility = View.VISIBLE
      zfbCheckBox.visibility = View.INVISIBLE
    }

    zfbPayLayout.setOnClickListener {
      payMethod = "alipay"
      zfbPayLayout.setBackgroundResource(R.drawable.view_charge_type_check)
      wechatPayLayout.setBackgroundResource(R.drawable.view_charge_type)
      wechatCheckBox.isChecked = false
      zfbCheckBox.isChecked = true
      wechatCheckBox.visibility = View.INVISIBLE
      zfbCheckBox.visibility = View.VISIBLE
    }

    privacyCheckBox.setOnCheckedChangeListener { _, isChecked ->
    }

    popupOutAnim.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {
      }

      override fun onAnimationEnd(animation: Animation) {
        this@DiamondRechargeDialog.dismiss()
      }

      override fun onAnimationRepeat(animation: Animation) {
      }
    })
    // Tapping the dimmed background closes the popup right away, without an exit animation.
    popRootView.setOnClickListener { dismiss() }
    rechargeView.setOnClickListener {
      //防止事件穿透
    }
    // With the dp_8 spacing, includeEdge is false, so the gap goes only between cells and the
    // outer edges get none.
    val spacingPx = activity.resources.getDimensionPixelSize(R.dimen.dp_8)
    this.chargeListView.layoutManager = GridLayoutManager(activity, 3)
    this.chargeListView.addItemDecoration(GridSpacingItemDecoration(3, spacingPx, false))
    this@DiamondRechargeDialog.chargeListView.adapter = ProductAdapter(emptyList())

    // The product and method are read when the button is tapped, not when the dialog is built, so
    // the latest grid and payment choices are used.
    chargeNowView.setOnClickListener {
      onRecharge(selectedProduct, payMethod)
    }

    PublicInterface.getRechargeProducts(
      activity,
      {
      }
    ) {
    }

    // LinkMovementMethod is what lets the ClickableSpan below receive taps; without it the span
    // text would not respond.
    privacyView.movementMethod = LinkMovementMethod.getInstance()
    val privacyText = SpannableString(
      activity.resources.getString(R.string.charge_agreement_privacy_policy)
    )
    privacyText.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        val goAgreementIntent = Intent(activity, AgreementActivity::class.java)
        // The URL and the title are read from the cached profileOptions config each time the link
        // is tapped. Each falls back to its default when MMKV, the config, chargeRule or the field
        // itself is null.
        val chargeNoticeUrl = MMKVUtils.getMMKV()
          ?.decodeParcelable("profileOptions", Config::class.java)?.chargeRule?.url
          ?: "https://app.example/page/copyright/charge.html"
        goAgreementIntent.putExtra("WEB_LINK", chargeNoticeUrl)

        val chargePrivacyStr = MMKVUtils.getMMKV()
          ?.decodeParcelable("profileOptions", Config::class.java)?.chargeRule?.title
          ?: activity.getString(R.string.charge_privacy)

        goAgreementIntent.putExtra("HEADER_TITLE", chargePrivacyStr)
        activity.startActivity(goAgreementIntent)
      }
    }, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The colour uses the same 6 to 10 range as the click span, so exactly the tappable characters
    // are coloured.
    privacyText.setSpan(
      ForegroundColorSpan(activity.getColor(R.color.font_222)),
      6,
      10,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    privacyView.text = privacyText

    PayInterface.getRechargePayments(activity) { }
  }

  /**
   * RecyclerView 网格布局间距装饰类
   */
  private class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
  ) :
    RecyclerView.ItemDecoration() {
    /**
     * Splits the gaps so that every column gets the same total width. With spanCount 3, spacing 8
     * and includeEdge false, the left and right offsets are 0/6, 2/3 and 5/0 for columns 0 to 2,
     * which makes each gap between cells 6+2 or 3+5, that is 8.
     */
    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      val position = parent.getChildAdapterPosition(view) // item position
      val column = position % spanCount // item column

      // With includeEdge, the same numbers give 8/2, 6/5 and 3/8, so the outer edges get 8 and the
      // inner gaps 2+6 and 5+3.
      if (includeEdge) {
        // 计算左右间距
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        // 添加顶部间距（只有第一行需要）
        if (position < spanCount) {
          outRect.top = spacing
        }
        // 添加底部间距
        outRect.bottom = spacing
      } else {
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Without edges, only rows after the first get a top gap, so the first row sits flush with
        // the top of the list.
        if (position >= spanCount) {
          outRect.top = spacing
        }
      }
    }
  }

  /**
   * The two checks run before any network call: first a product must be chosen, then the agreement
   * box must be ticked. Each failing check shows a toast and returns early.
   */
  private fun onRecharge(product: RechargeProduct?, payMethod: String) {
    if (product == null) {
      ToastUtils.showConfirmShortToast("请选择充值项目")
      return
    }
    if (!privacyCheckBox.isChecked) {
      ToastUtils.showConfirmShortToast("请同意充值协议和隐私协议")
      return
    }
    val params = HashMap<String, Any>()
    // orderFrom carries the device's Android API level as a string, for example "33".
    params.put("orderFrom", Build.VERSION.SDK_INT.toString())
    params.put("paymentType", payMethod)
    params.put("productId", product.id)
    NovateUtils.getInstanceAddHeader(activity).rxPost(
      "happy/v1/recharge/preOrder",
      params,
      RechargePreOrderCallback({
        ToastUtils.showConfirmShortToast("充值失败")
      }) {
        // Only code 10000 counts as success. Other codes show a failure message.
        if (it.code == 10000) {
          // On success a message whose ext JSON has type 95 is sent to the current user's prefixed
          // hxUserName. If data is null, the diamond amount passed to the local message becomes
          // the string "null".
          val pushReq = PaySuccessReq()
          pushReq.to =
            Constants.XJ_MESSAGE_PREFIX + SharepreferencesUtils.getUserInfo()?.hxUserName
          pushReq.ext = "{\"type\": 95}"
          CoreClient.getInstant().xjMessage().send(pushReq)
          XJLocalMessageHelper.manager().sendPayMessage(true, it.data?.diamondAmount.toString())

          onRechargeSuccess.invoke(it.data)
          // The delayed dismiss is posted on the main looper, so it runs on the UI thread three
          // seconds after the success callback.
          val handler = Handler(Looper.getMainLooper())
          handler.postDelayed({ dismiss() }, 3000)
        } else {
          ToastUtils.showConfirmShortToast("充值失败")
        }
      }
    , object : HomeBaseSubscriber.NoResponseListener {
        // When the subscriber reports that no response arrived, the WeChat app is opened through
        // wxApi.
        override fun onGetResult() {
          wxApi.openWXApp()
        }
      })
  }

  /**
   * 适配器
   */
  inner class ProductAdapter(private val items: List<RechargeProduct>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A value of -1 means no cell is highlighted.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): RecyclerView.ViewHolder {
      val view: View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_product, parent, false)

      // 计算宽度：(屏幕宽度 - 两侧边距 - 间距) / 列数
      val screenWidth = parent.context.resources.displayMetrics.widthPixels
      // The 24dp side margin and 8dp gap are converted to pixels here. For example, a 1080px-wide
      // screen at density 3 gives a margin of 72 and a gap of 24, a width of (1080 - 144 - 48) / 3
      // = 296 and a height of 296 / 1.5 = 197.
      val marginHorizontal =
        (24 * parent.context.resources.displayMetrics.density).toInt() // 两侧边距
      val spacing =
        (8 * parent.context.resources.displayMetrics.density).toInt() // 间距
      val columnCount = 3

      val itemWidth =
        (screenWidth - marginHorizontal * 2 - spacing * (columnCount - 1)) / columnCount
      val itemHeight = (itemWidth / 1.5).toInt()

      view.layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
      return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // The cast always holds, because onCreateViewHolder returns only ProductViewHolder
      // instances.
      val viewHolder = holder as ProductViewHolder
      val product = items[position]
      val diamondText =
        String.format(activity.getString(R.string.charge_diamond_amount_unit), product?.diamondAmount)
      val spannableString = SpannableString(diamondText)
      // Styling applies only when the text is digits followed by exactly one CJK character. For
      // example, a length of 3 gives numberLength 2, so characters 0 to 2 become 22sp bold black
      // and the last character becomes 14sp. Any other text is shown unstyled.
      if (diamondText.matches(Regex("\\d+[\u4e00-\u9fff]"))) {
        val sizeSpan1 = AbsoluteSizeSpan(22, true)
        val sizeSpan2 = AbsoluteSizeSpan(14, true)
        val colorSpan1 = ForegroundColorSpan(Color.BLACK)
        val colorSpan2 = ForegroundColorSpan(0xFF222222.toInt())
        val boldSpan = StyleSpan(Typeface.BOLD)
        val numberLength = diamondText.length - 1
        spannableString.setSpan(
          sizeSpan1,
          0,
          numberLength,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
          colorSpan1,
          0,
          numberLength,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
          boldSpan,
          0,
          numberLength,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
          sizeSpan2,
          numberLength,
          diamondText.length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
          colorSpan2,
          numberLength,
          diamondText.length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
      viewHolder.diamondView.text = spannableString

      val priceText = String.format(
        activity.getString(R.string.charge_diamond_price_unit),
        product?.price?.toFloat()
      )
      viewHolder.priceView.text = priceText

      if (position == selectedPosition) {
        // 选中状态样式
        viewHolder.itemView.setBackgroundResource(R.drawable.bg_green_highlight)
      } else {
        // 未选中状态样式
        viewHolder.itemView.setBackgroundResource(R.drawable.bg_gray_normal)
      }
      // The listener captures the position from when the row was bound. notifyDataSetChanged then
      // rebinds every row, so the old highlight is cleared and the new one drawn.
      viewHolder.itemView.setOnClickListener {
        selectedPosition = position
        selectedProduct = product
        notifyDataSetChanged()
      }
    }

    override fun getItemCount(): Int {
      return items.size
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val diamondView: TextView = itemView.findViewById(R.id.tv_diamond)
      val priceView: TextView = itemView.findViewById(R.id.tv_price)
    }
  }

}
