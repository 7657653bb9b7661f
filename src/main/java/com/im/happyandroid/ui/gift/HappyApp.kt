package com.im.happyandroid.ui.gift

import androidx.fragment.app.Fragment
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.views.CommonDialogFragment

/**
 * The gift configuration the one-key lighting reads: the gifts of the gift wall last opened, each on
 * offer (state 0).
 */
object HappyApp {
    val config = Config()

    class Config {
        val giftList = ArrayList<Gift>()
    }

    class Gift(bean: GiftBean) {
        val id = bean.giftId
        val name: String? = bean.name
        val price = bean.price
        val state = 0
    }
}

fun Fragment.showMsg(msg: String) = ToastUtil.showTextToastOnUi(requireActivity(), msg)

/**
 * Asks to confirm sending gifts worth consume; the listener sends them.
 */
fun Fragment.showSendGiftExhibitionHallDialog(title: String, content: String, consume: Int, onItemClickListener: CommonDialogFragment.OnItemClickListener) =
    CommonDialogFragment.DialogBuilder().apply { this.title = title; message = content; listener = onItemClickListener }
        .build().show(parentFragmentManager, "SendGiftExhibitionHallDialog")
