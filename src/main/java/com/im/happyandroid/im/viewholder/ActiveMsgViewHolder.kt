/*
 * A message holder that adds nothing to the shared time binding: no views and no factory.
 */
package com.im.happyandroid.im.viewholder

import android.view.View

class ActiveMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    companion object
}
