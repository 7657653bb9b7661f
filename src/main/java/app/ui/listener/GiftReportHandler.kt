package app.ui.listener

import com.im.happyandroid.bean.GiftBean

// Only checks the argument types; no further action is taken
class GiftReportHandler(private val action: Int) : Function2<Any?, Any?, Unit> {

    /**
     * A wrong argument type for the action throws ClassCastException here.
     */
    override fun invoke(arg0: Any?, arg1: Any?) {
        var type: String
        var what: Int
        val text = arg0
        val mediaBean = arg1
        what = text as Int
        if (action == 0) {
            val currentItem = mediaBean as GiftBean
        } else {
            type = mediaBean as String
        }
    }
}
