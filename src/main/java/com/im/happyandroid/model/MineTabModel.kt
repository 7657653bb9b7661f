/*
 * Fills the mine tab from the user info saved in shared preferences: nickname, circular avatar, ID
 * line, diamond balance and a formatted points line. The avatar's click listener gets the same
 * user info.
 */
package com.im.happyandroid.model

import android.content.Context
import com.im.happyandroid.utils.GlideHelper
import com.im.happyandroid.utils.SharepreferencesUtils
import om.im.happayandroid.R
import om.im.happayandroid.databinding.FragmentMineTabBinding

class MineTabModel {
    lateinit var binding: FragmentMineTabBinding
     fun setUserInfo(context: Context,binding: FragmentMineTabBinding) {
         this.binding = binding
         val userInfo = SharepreferencesUtils.getUserInfo()
         this.binding.r.text = userInfo.nickname
         GlideHelper.loadCircleImage(this.binding.b, userInfo.avatar)
         // The user ID is appended directly after the default_id string, with no separator.
         this.binding.q.text = context.getString(R.string.default_id) + userInfo.userId
         // 点击头像查看大图
         binding.b.setOnClickListener(ViewActionListener(userInfo, context))
         binding.s.text = userInfo.diamondBalance.toString()
         binding.t.text = context.getString(R.string.cash_available_score, userInfo.pointsBalance.toString())
     }

     /**
      * Alias of setUserInfo; each call stores the binding again and rereads the saved user info.
      */
     fun bindUserInfo(context: Context, binding: FragmentMineTabBinding) = setUserInfo(context, binding)
}
