/*
 * Either starts a payment with the order string or shows that string as a toast, depending on
 * handlerType.
 */
package app.callbacks

import com.alipay.sdk.app.PayTask
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.utils.ToastUtil

class RechargePayRunnable(val owner: DiamondRechargeDialog, val msg: String, val handlerType: Int) : Runnable {
    override fun run() {
        val str = msg
        val dialog = owner
        when (handlerType) {
            0 -> {
                val payTask = PayTask(dialog.activity)
        // payV2 returns the payment result map, which is posted to the UI thread as
        // DeferredActionRunnable type 1.
        val result = payTask.payV2(str, true)
        dialog.activity.runOnUiThread(DeferredActionRunnable(1, result, false, dialog))
            }
            else -> {
                ToastUtil.showTextToastOnUi(dialog.activity, str)
            }
        }
    }
}
