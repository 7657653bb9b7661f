/*
 * A full-screen popup for buying diamonds. It shows the stored balance, a three-column grid of
 * recharge products, a horizontal list of payment methods and an agreement checkbox with a
 * tappable span. The constructor wires all views and starts two independent requests: products
 * through PublicInterface and payment methods through PayInterface. Taps on a product and on a
 * payment method fill selectedProduct and selectedPayId, which tryPayment checks before it looks
 * at the chosen pay type. show plays the enter animations. A tap on the backdrop starts the exit
 * animations, and the end of popupOutAnim dismisses the window.
 */
package com.im.happyandroid.pay

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.DispatchingFunction0
import app.callbacks.MultiActionCallback
import app.callbacks.RechargeDialogCallback
import app.callbacks.RechargeDialogClickListener
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.RechargeProduct
import com.im.happyandroid.config.ConfigHelper
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.pay.adapter.PaymentListAdapter
import com.im.happyandroid.utils.DisplayUtils
import com.im.happyandroid.utils.NoUnderlineClickableSpan
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ToastUtil
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import om.im.happayandroid.AppResources

/**
 * All setup and both network requests run in the constructor, so each instance loads its products
 * and payment methods once.
 */
@SuppressLint("SetTextI18n")
class DiamondRechargeDialog(
    val activity: BaseActivity,
    val onRechargeSuccess: (Any?) -> Any?
) : PopupWindow() {

    /**
     * The in animations are private and only show starts them; the out animations are started by
     * the backdrop tap handler.
     */
    private val popupInAnim: Animation =
        AnimationUtils.loadAnimation(activity, om.im.happayandroid.R.anim.popupwindow_in)
    /**
     * Its listener, set in init, calls dismiss when the animation ends, so the window disappears
     * only after the panel has slid out.
     */
    val popupOutAnim: Animation =
        AnimationUtils.loadAnimation(activity, om.im.happayandroid.R.anim.popupwindow_out)
    private val alphaInAnim: Animation =
        AnimationUtils.loadAnimation(activity, om.im.happayandroid.R.anim.alpha_in)
    val alphaOutAnim: Animation =
        AnimationUtils.loadAnimation(activity, om.im.happayandroid.R.anim.alpha_out)

    /**
     * Created once per dialog with the configured WeChat app id; tryPayment asks it whether WeChat
     * is installed and reports a positive supported API level.
     */
    val wxApi = WXAPIFactory.createWXAPI(activity, ConfigHelper.getWechatAppId())

    val popRootView: View
    val chargeView: View
    val chargeList: RecyclerView
    val privacyCheckBox: CheckBox
    val paymentAdapter: PaymentListAdapter
    private val userId = SharepreferencesUtils.getUserInfo().getUserId()
    /**
     * Both stay null until the user taps a product or picks a payment method. tryPayment stops
     * with a toast while the product is null or the pay id is null or empty.
     */
    var selectedProduct: RechargeProduct? = null
    var selectedPayId: String? = null

    init {
        // 加载布局
        val layoutView = LayoutInflater.from(activity).inflate(AppResources.layout.dialog_diamond_recharge, null)
        // Match-parent size, a transparent background and disabled clipping let the layout's own
        // backdrop cover the screen and extend past its bounds. Because the window is focusable,
        // it takes input and back presses.
        contentView = layoutView

        // 设置弹窗尺寸和属性
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isClippingEnabled = false
        isFocusable = true

        // 初始化视图
        popRootView = contentView.findViewById(AppResources.id.pop_root_view)
        chargeView = contentView.findViewById(AppResources.id.rl_charge_view)
        chargeList = contentView.findViewById(AppResources.id.rv_charge_list)
        val paymentList = contentView.findViewById<RecyclerView>(AppResources.id.rv_payment_list)
        privacyCheckBox = contentView.findViewById(AppResources.id.cb_privacy)
        val btnRecharge: TextView = contentView.findViewById(AppResources.id.tv_layout_charge_now)
        val balanceText: TextView = contentView.findViewById(AppResources.id.tv_zuanshi_balance)
        val chargePrivacyText = contentView.findViewById<TextView>(AppResources.id.tv_charge_privacy)
        val clCheckbox: ConstraintLayout = contentView.findViewById(AppResources.id.cl_checkbox)

        // 使用 String.format 设置余额文本
        val balanceTextStr = activity.getString(AppResources.string.charge_balance)
        // The balance is read from stored user info once, here, and is not refreshed while the
        // dialog stays open.
        val balance = String.format(balanceTextStr, SharepreferencesUtils.getUserInfo().getDiamondBalance())
        balanceText.text = balance

        // 勾选框监听
        privacyCheckBox.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean ->
            canRecharge()
        }

        // 点击ConstraintLayout时如果未选中，则选中
        clCheckbox.setOnClickListener { v: View? -> if (!privacyCheckBox.isChecked) privacyCheckBox.setChecked(true) }

        // 添加动画监听器
        popupOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // 设置点击监听器
        popRootView.setOnClickListener { v: View? ->
            popRootView.startAnimation(alphaOutAnim)
            // Both exit animations start together, and this handler does not dismiss the window
            // itself.
            chargeView.startAnimation(popupOutAnim)
        }
        // An empty listener makes the panel clickable, so taps inside it are consumed and never
        // reach popRootView's dismiss handler.
        chargeView.setOnClickListener { v: View? -> }

        // 初始化充值列表
        val spacingInPixels = activity.getResources().getDimensionPixelSize(AppResources.dimen.dp_8) // 8dp
        chargeList.layoutManager = GridLayoutManager(activity, 3)
        // With includeEdge false and, for example, 8 px spacing, the columns get left/right
        // offsets of 0/6, 2/3 and 5/0, so every gap between neighbours adds up to 8 px and the
        // outer edges get none.
        val horizontal = GridSpacingItemDecoration(3, spacingInPixels, false)
        chargeList.addItemDecoration(horizontal)
        // Starts with an empty list. The adapter keeps its list in a read-only field that is set
        // when it is constructed.
        chargeList.adapter = ProductAdapter(emptyList())
        paymentAdapter = PaymentListAdapter(MultiActionCallback(this, 0))
        paymentList.adapter = paymentAdapter
        // Adds 24dp before the first payment method, 24dp after the last, and 8dp after each one
        // in between.
        paymentList.addItemDecoration(PayItemDecoration(activity))
        // 充值按钮点击监听
        btnRecharge.setOnClickListener(RechargeDialogClickListener(this, 0))
        val onSuccess: (List<RechargeProduct>) -> Unit = { products: List<RechargeProduct> ->
            RechargeDialogCallback(this, 0)(products)
            canRecharge()
        }
        // Every failure shows the same network_error toast, whatever errorCode and reason contain.
        val onFailure: (String?, String?) -> Unit = { errorCode: String?, reason: String? ->
            ToastUtil.showTextToastOnUi(
                activity,
                activity.getString(om.im.happayandroid.R.string.network_error)
            )
        }

        // This product request and the payment-method request at the end of init are both started
        // here and may complete in either order.
        PublicInterface.getRechargeProducts(activity, onSuccess, onFailure)
        // Without LinkMovementMethod, the ClickableSpan set below would not receive taps.
        chargePrivacyText.setMovementMethod(LinkMovementMethod.getInstance())
        val text = activity.getResources()
            .getString(AppResources.string.charge_agreement_privacy_policy) // 获取多语言翻译文本
        val spannableString = SpannableString(text)
        // The link covers character indexes 6 up to, but not including, 10 of the translated
        // agreement text. Every translation must therefore be at least 10 characters long, and
        // whatever sits at those indexes becomes the tappable, recoloured part.
        val safePrivacyClickableSpan = NoUnderlineClickableSpan(
            callback = { DispatchingFunction0(this, 0)() })
        spannableString.setSpan(safePrivacyClickableSpan, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(activity.getColor(AppResources.color.font_222)),
            6,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        chargePrivacyText.setText(spannableString)

        // Parses the payment-method response with Gson. Only code 0 updates the list, and any
        // other code leaves it unchanged without a message. A parse failure, or an exception while
        // reading the data, shows the pay_failed toast.
        val callback: (String) -> Unit = { responseBody: String ->
            try {
                val paymentResponse = com.google.gson.Gson()
                    .fromJson(responseBody, PaymentResponse::class.java)
                if (paymentResponse.code() == 0) {
                    this.paymentAdapter.updateData(paymentResponse.data().paymentInfos())
                    // The chosen entry's payCode, or null for a null entry, becomes selectedPayId,
                    // which tryPayment compares with WXPay and ALIPay.
                    paymentAdapter.setPayChangeListener { payInfo1: PaymentInfo? -> this.selectedPayId = payInfo1?.payCode }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showTextToastOnUi(
                    activity,
                    activity.getString(om.im.happayandroid.R.string.pay_failed)
                )
            }
        }

        val error: (String?, String?) -> Unit = { errorCode: String?, reason: String? ->
            ToastUtil.showTextToastOnUi(
                activity,
                activity.getString(om.im.happayandroid.R.string.network_error)
            )
        }

        PayInterface.getRechargePaymentsV2(activity, callback, error)
    }


    private fun canRecharge() {
    }

    /**
     * Binds each product's name and price into a fixed-size cell and tracks a single highlighted
     * position. The background of each cell comes from selectedPosition.
     */
    inner class ProductAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts at 0, so the first product is drawn highlighted before any tap.
         */
        var selectedPosition = 0
        private val items: List<RechargeProduct>

        constructor(initialItems: List<RechargeProduct>) {
            this.items = initialItems
        }

        public override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(AppResources.layout.item_recharge_product, parent, false)

            // 计算每个项的宽度
            val screenWidth = parent.context.getResources().getDisplayMetrics().widthPixels
            val padding = DisplayUtils.dp2px(24, parent.context) // item外rv两边间距24 内边距8
            val spacing = DisplayUtils.dp2px(8, parent.context)
            // For example, on a screen 1080 px wide at density 3, the padding is 72 and the
            // spacing 24, so the total is 192, each item is (1080 - 192) / 3 = 296 px wide and
            // (296 / 1.5) = 197 px tall.
            val spanCount = 3
            // 计算总的内边距
            val totalPadding = padding * 2 + spacing * 2
            // 每个项的宽度
            val itemWidth = (screenWidth - totalPadding) / spanCount
            // 根据 3:2 的宽高比计算高度
            val desiredHeight = (itemWidth / 1.5).toInt()

            // 设置视图的宽度和高度
            val layoutParams =
                ViewGroup.LayoutParams(itemWidth, desiredHeight)
            view.setLayoutParams(layoutParams)
            return ProductViewHolder(view)
        }

        public override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val productHolder = holder as ProductViewHolder
            val product = items[position]
            var spannableString: SpannableString?

            val str: String? = product.name

            // matches needs the whole name to be one or more digits followed by exactly one
            // character in the CJK range. For example, a three-character name of two digits plus
            // one such character gives digitsEnd 2. Indexes 0–2 get the large bold black style and
            // index 2–3 gets the small style.
            if (str != null && str.matches("\\d+[\\u4e00-\\u9fff]".toRegex())) { //开头数字str，结尾汉字str
                spannableString = SpannableString(str)

                val length: Int = str.length
                // Everything before the last character is the digit run, because the regex allows
                // only one trailing character.
                val digitsEnd = length - 1 // 数字的结束位置

                // 设置数字部分的样式
                spannableString.setSpan(
                    AbsoluteSizeSpan(22, true),
                    0,
                    digitsEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // 22sp
                spannableString.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    0,
                    digitsEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    digitsEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 设置文字部分的样式
                spannableString.setSpan(
                    AbsoluteSizeSpan(14, true),
                    digitsEnd,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // 14sp
                spannableString.setSpan(
                    ForegroundColorSpan(-14540254),
                    digitsEnd,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // A name that does not match is shown unstyled, and a null name gives null text,
                // which leaves the view empty.
                spannableString = str?.let { SpannableString(it) } // 不匹配时不加样式，名称为空时不显示
            }

            productHolder.diamondText.text = spannableString
            val priceTextStr = activity.getString(AppResources.string.charge_diamond_price_unit)
            // price is converted to Float and formatted into the resource pattern using the
            // default locale.
            val priceText = String.format(priceTextStr, product.price.toFloat())
            productHolder.priceText.text = priceText

            // 设置选中状态的背景
            productHolder.itemView.setBackgroundResource(
                if (position == this.selectedPosition) AppResources.drawable.bg_green_highlight
                else AppResources.drawable.bg_gray_normal
            )

            // 设置点击事件来更新选择项
            productHolder.itemView.setOnClickListener { v: View? ->
                val previousPosition = this.selectedPosition
                this.selectedPosition = position
                notifyItemChanged(previousPosition)
                // Rebinding the old and the new position repaints just those two backgrounds. If
                // they are the same position, that item is rebound twice.
                notifyItemChanged(selectedPosition)

                this@DiamondRechargeDialog.selectedProduct = product

                canRecharge()
            }
        }

        public override fun getItemCount(): Int {
            return items.size
        }

        inner class ProductViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val diamondText: TextView
            val priceText: TextView

            init {
                diamondText = itemView.findViewById<TextView>(AppResources.id.tv_diamond)
                priceText = itemView.findViewById<TextView>(AppResources.id.tv_price)
            }
        }
    }

    fun show() {
        // The isShowing guard stops a repeated call from showing the window again or restarting
        // the enter animations.
        if (!this.isShowing) {
            showAtLocation(this.contentView, Gravity.CENTER, 0, 0)
            chargeView.startAnimation(this.popupInAnim)
            popRootView.startAnimation(this.alphaInAnim)
        }
    }

    /**
     * A missing product is checked before a missing pay id, so the user sees at most one toast per
     * call, and for the product first.
     */
    private fun tryPayment() {
        if (selectedProduct == null) {
            ToastUtil.showTextToastOnUi(activity, activity.getString(om.im.happayandroid.R.string.select_goods))
            return
        }
        if (selectedPayId.isNullOrEmpty()) {
            ToastUtil.showTextToastOnUi(activity, activity.getString(om.im.happayandroid.R.string.select_pay_type))
            return
        }

        // 根据不同的支付类型校验支付条件
        when (selectedPayId) {
            "WXPay" -> {
                // WeChat counts as usable only when it is installed and its supported API level is
                // greater than 0; otherwise a toast is shown.
                if (!(wxApi.isWXAppInstalled && wxApi.wxAppSupportAPI > 0)) {
                    ToastUtil.showTextToastOnUi(activity, activity.getString(om.im.happayandroid.R.string.no_install_wechat))
                }
            }

            "ALIPay", "ALIPay_Internal" -> {
            }

            else -> {
                // Any pay code other than WXPay, ALIPay or ALIPay_Internal gets the
                // invalid-pay-type toast.
                ToastUtil.showTextToastOnUi(activity, activity.getString(om.im.happayandroid.R.string.select_right_pay_type))
            }
        }
    }

    /**
     * Spreads spacing across the columns so that each gap between neighbouring cells adds up to
     * exactly spacing, using integer division.
     */
    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {
        public override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)  // item位置
            // The column comes from the adapter position, so it stays correct however RecyclerView
            // lays out or recycles views.
            val column = position % this.spanCount  // item列号


            if (this.includeEdge) {
                // With includeEdge, the outer edges also get spacing; for example, with 3 columns
                // and 9 px, the offsets are 9/3, 6/6 and 3/9.
                outRect.left = this.spacing - column * this.spacing / this.spanCount
                outRect.right = (column + 1) * this.spacing / this.spanCount
                if (position < this.spanCount) {  // top edge
                    outRect.top = this.spacing
                }
                outRect.bottom = this.spacing  // item bottom
            } else {
                outRect.left = column * this.spacing / this.spanCount
                outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount
                // The first row gets no top offset, and every later row gets spacing above it.
                if (position >= this.spanCount) {
                    outRect.top = this.spacing  // item top
                }
            }
        }
    }

    /**
     * Orientation 0 is DividerItemDecoration.HORIZONTAL. getItemOffsets is overridden without
     * calling super, so only the offsets below apply.
     */
    class PayItemDecoration(private val context: BaseActivity) : DividerItemDecoration(context, 0) {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) == 0) {
                // 第一个的左边间距
                outRect.left = DisplayUtils.dp2px(24, context)
            }
            // A list with a single item gets 24dp on both sides, because that item is both first
            // and last.
            if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
                // 非最后一个的右间距
                outRect.right = DisplayUtils.dp2px(8, context)
            }
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                // 最后一个的右边间距
                outRect.right = DisplayUtils.dp2px(24, context)
            }
        }
    }
}
