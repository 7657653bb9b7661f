/*
 * Runs one of several UI actions chosen by handlerType, casting the untyped owner and payload to
 * whatever that branch expects. RechargeDialogCallback posts it with type 0 to fill the product
 * list, and RechargePayRunnable posts it with type 1 to report a payment result. Both post it
 * through runOnUiThread, so dialog and view changes happen on the main thread. A handlerType with
 * no branch does nothing, and an owner or payload of the wrong type throws ClassCastException.
 */
package app.callbacks

import android.app.Activity
import android.app.job.JobParameters
import android.text.TextUtils
import android.view.View

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.im.happyandroid.bean.RechargeProduct
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.pay.PayResult
import com.im.happyandroid.pay.RefreshBalanceUtil
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.version.AppUpdateUtil
import com.im.happyandroid.version.UpdateInfo

import om.im.happayandroid.R

class DeferredActionRunnable(val owner: Any?, val payload: Any?, val handlerType: Int) : Runnable {

    /**
     * The arguments are reordered into the primary constructor, and flag is accepted but not
     * stored.
     */
    constructor(handlerType: Int, payload: Any?, flag: Boolean, owner: Any?) : this(owner, payload, handlerType)

    override fun run() {
        val message = payload
        val target = owner
        when (handlerType) {
            0 -> {
                val dialog = target as DiamondRechargeDialog
                val products = message as List<RechargeProduct>
                // An empty list leaves selectedProduct null, which the pay click then reports as
                // no product chosen.
                dialog.selectedProduct = products.firstOrNull()
                val adapter = dialog.ProductAdapter(products)
                // Position 0 is highlighted so the adapter matches the selectedProduct set above.
                adapter.selectedPosition = 0
                dialog.chargeList.adapter = adapter
            }
            1 -> {
                val dialog = target as DiamondRechargeDialog
                val payResult = PayResult(message as Map<String, String>)
                val resultInfo = payResult.result
                val resultStatus: String? = payResult.resultStatus
                // Only resultStatus "9000" takes the success branch. Any other value, including
                // null, shows the failure toast and keeps the dialog open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    val toastStr = dialog.activity.getString(R.string.toast_charge_success)
                    ToastUtil.showTextToastOnUi(dialog.activity, toastStr)
                    RefreshBalanceUtil.refreshBalance(dialog.activity)
                    dialog.dismiss()
                } else {
                    val toastStr = dialog.activity.getString(R.string.toast_charge_fail)
                    ToastUtil.showTextToastOnUi(dialog.activity, toastStr)
                }
            }
            2 -> {
                (target as AppUpdateUtil).startDownload(message as UpdateInfo)
            }
            19 -> {
                (target as JobInfoSchedulerService).jobFinished(message as JobParameters, false)
            }
            20 -> {
                val view = target as View
                view.visibility = View.GONE
                // translationY is reset after hiding so the view starts from its base position
                // when shown again. The AnimationEndAction payload then runs.
                view.translationY = 0f
                (message as AnimationEndAction)()
            }
            21 -> {
                ToastUtil.showTextToast(target as Activity, message as String)
            }
        }
    }
}
