/*
 * Click handler for a CommonDialogFragment button: action 0 dismisses and reports cancel to the
 * fragment's listener, and any other value dismisses and reports confirm.
 */
package com.im.happyandroid.views

import android.view.View

class CommonDialogClickListener(private val fragment: CommonDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.dismiss()
                fragment.listener?.onCancel()
            }

            else -> {
                fragment.dismiss()
                fragment.listener?.onConfirm()
            }
        }
    }
}
