/*
 * Receives one-argument results for DiamondRechargeDialog, with handlerType choosing the branch.
 * Product lists and messages are handed to the UI thread through DeferredActionRunnable and
 * RechargePayRunnable, and error strings become toasts. Payment-method data fills the payment
 * adapter with the first entry preselected.
 */
package app.callbacks

import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.pay.RechargePaymentsBeanV2
import com.im.happyandroid.utils.ToastUtil

class RechargeDialogCallback(val owner: DiamondRechargeDialog, val handlerType: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val dialog = owner
        when (handlerType) {
            0 -> {
        val products = p1 as List<*>
        // The list goes through runOnUiThread because DeferredActionRunnable sets the list
        // adapter.
        dialog.activity.runOnUiThread(DeferredActionRunnable(dialog, products, 0))
            }
            1 -> {
        val message = p1 as String
        // With type 1, RechargePayRunnable shows message as a toast rather than starting a
        // payment.
        dialog.activity.runOnUiThread(RechargePayRunnable(dialog, message, 1))
            }
            2 -> {
        val errorMsg = p1 as String?
        if (errorMsg != null) {
            ToastUtil.showTextToastOnUi(dialog.activity, errorMsg)
        }
            }
            3 -> {
                val data = p1 as RechargePaymentsBeanV2?
        val listSize = data?.list?.size ?: 0
        // Null data leaves the adapter and selectedPayId unchanged.
        if (data == null) {
            return Unit
        }
        dialog.paymentAdapter?.setList(data.list)
        dialog.paymentAdapter?.let { adapter ->
            adapter.selectedPosition = 0
            adapter.notifyDataSetChanged()
        }
        // Only a non-empty list sets selectedPayId. For example, a list of 3 methods selects
        // list[0].type, while an empty list keeps the previous id.
        if (listSize > 0) {
            dialog.selectedPayId = data.list[0].type ?: ""
        }
            }
            else -> {
        val errorMsg = p1 as String?
        if (errorMsg != null) {
            ToastUtil.showTextToastOnUi(dialog.activity, errorMsg)
        }
            }
        }
        return Unit
    }
}
