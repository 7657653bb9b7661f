/*
 * Handles two taps on the profile editor: branch 0 closes the screen, and any other branch opens
 * the voice signature screen.
 */
package com.im.happyandroid.model

import android.content.Intent
import android.view.View
import com.im.happyandroid.ui.user.EditorInfoActivity
import com.im.happyandroid.ui.user.VoiceSignatureActivity

class NavigationClickListener(
    val activity: EditorInfoActivity,
    val branch: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (branch) {
            0 -> activity.finish()
            else -> activity.startActivity(Intent(activity, VoiceSignatureActivity::class.java))
        }
    }
}
