/*
 * Handles clicks in DiamondRechargeDialog. Type 0 is the pay action, type 1 starts the closing
 * animations on both views, and any other type toggles the privacy checkbox by simulating a click.
 */
package app.callbacks

import android.view.View

import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.pay.PayInterface

import om.im.happayandroid.R

class RechargeDialogClickListener(val owner: DiamondRechargeDialog, val handlerType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val dialog = owner
        when (handlerType) {
            0 -> {
        val activity = dialog.activity
        // The checks run in order: privacy consent, then a chosen product, then a payment id. The
        // first failing check ends the click, and the first two also show a toast.
        if (!dialog.privacyCheckBox.isChecked) {
            val messageRes = activity.getString(R.string.toast_charge_privacy_message)
            com.im.happyandroid.utils.ToastUtil.showTextToastOnUi(activity, messageRes)
            return
        }
        val product = dialog.selectedProduct ?: run {
            val messageRes = activity.getString(R.string.toast_charge_select_product_message)
            com.im.happyandroid.utils.ToastUtil.showTextToastOnUi(activity, messageRes)
            return
        }
        // A null payment id ends the click without a toast.
        val accountId = dialog.selectedPayId ?: return
        val productId = product.id

        // Type 2 toasts a non-null failure message. The success path goes to ResultDispatcher1
        // along with accountId and the dialog.
        val onFail = RechargeDialogCallback(dialog, 2)
        val onSuccess = ResultDispatcher1(accountId, dialog, 0)
        PayInterface.recharge(activity, productId, accountId, onFail, onSuccess)
            }
            1 -> {
                dialog.chargeView.startAnimation(dialog.popupOutAnim)
                dialog.popRootView.startAnimation(dialog.alphaOutAnim)
            }
            else -> {
                dialog.privacyCheckBox.performClick()
            }
        }
    }
}
