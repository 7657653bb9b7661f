/*
 * Builds the account cancellation screen with a titled header. The back icon and the delete button
 * each get an ActivityClickListener bound to this activity, with codes 0 and 1 respectively. The
 * stored user's nickname is shown underlined.
 */
package om.im.happayandroid.ui.settings

import listeners.ActivityClickListener

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

import om.im.happayandroid.AppResources
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.databinding.ActivityAccountDeleteBinding
import om.im.happayandroid.utils.SharepreferencesUtils

class AccountDeleteActivity:BaseActivity() {
    private lateinit var binding:ActivityAccountDeleteBinding
    override fun initData() {
       binding= ActivityAccountDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusLocation(binding.root)
        binding.layoutTitle.ivBack.setOnClickListener(ActivityClickListener(this, 0))
        binding.layoutTitle.titleText.setText(AppResources.string.cancel_account)
        binding.deleteBtn.setOnClickListener(ActivityClickListener(this, 1))
        val nickName = SharepreferencesUtils.getUserInfo().nickname
        val spannableString = SpannableString(nickName)
        // The span runs from index 0 to the nickname's length, so the whole name is underlined,
        // and the exclusive flags keep text inserted at either edge from picking up the underline.
        spannableString.setSpan(UnderlineSpan(), 0, nickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvNickname.text = spannableString
    }
}
