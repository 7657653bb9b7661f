/*
 * Handles taps on the two gender options of the registration form. Each option has its own
 * listener, told apart by action. A tap highlights that option, resets the other one and writes
 * the choice into the given UserInfo.
 */
package com.im.happyandroid.model

import android.view.View
import com.im.happyandroid.bean.UserInfo
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityRegisterUserinfoBinding

class GenderClickListener(
    private val binding: ActivityRegisterUserinfoBinding,
    private val user: UserInfo,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Action 0 means male and stores 1; any other value means female and stores 2.
        when(action) {
            // 选择性别
            0 -> {
                binding.genderMale.setBackgroundResource(R.drawable.view_charge_type_check)
                binding.genderFemale.setBackgroundResource(R.drawable.view_charge_type)
                user.gender = 1
            }
            else -> {
                binding.genderFemale.setBackgroundResource(R.drawable.view_charge_type_check)
                binding.genderMale.setBackgroundResource(R.drawable.view_charge_type)
                user.gender = 2
            }
        }
    }
}
