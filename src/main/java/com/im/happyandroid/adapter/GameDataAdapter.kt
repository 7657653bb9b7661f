/*
 * Binds GameDataBean entries to item_power rows: the game icon, the level, a formatted power
 * figure, and a five-slot rating made of level icons. Every slot is set in every branch, so
 * recycled rows carry no leftover icons. The whole row gets an ActionClickListener with code 9,
 * and getLevelIcon maps a per-slot count to a drawable.
 */
package com.im.happyandroid.adapter

import android.widget.ImageView
import app.callback.CallbackDispatcher
import app.im.click.ActionClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.bean.GameDataBean
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class GameDataAdapter(val actionListener: CallbackDispatcher? = null) : BaseQuickAdapter<GameDataBean, BaseViewHolder>(R.layout.item_power) {

    override fun convert(holder: BaseViewHolder, item: GameDataBean) {

        val ivAvatar = holder.getView<ImageView>(R.id.iv_power_badge)

        val url = item.gameIcon
        GlideHelper.loadResourceImage(ivAvatar,url)

        holder.setText(R.id.tv_level, item.gameLevel.toString())
        val powerText = item.gamePower.let {
            when {
                // Power values are divided by 10000.0 and printed as a Double without rounding, so
                // 123456 shows as "12.3456 万". Values below 100000 use locale grouping through
                // String.format, so 99999 shows as "99,999" under a comma-grouping locale.
                it >= 100000 -> {
                    // 1.十万及以上显示为某万
                    val wan = it / 10000.0
                    if (wan % 1 == 0.0) {
                        "${wan.toInt()}万" // 整数，如12万
                    } else {
                        "${wan} 万" // 带小数，如12.5 万
                    }
                }
                else -> {
                    // 不足10万使用千分位显示
                    String.format("%,d", it)
                }
            }
        }
        holder.setText(R.id.tv_power,"战力："+powerText)


        // Rating fills five slots in bands of 6. Each completed band puts ic_level_6 in one slot,
        // the current slot gets getLevelIcon of the rating left in its band, and later slots get getLevelIcon(0). A
        // rating of 30 or more fills all five with ic_level_6.
        val rating = item.gameScore

        val rb1 = holder.getView<ImageView>(R.id.rb1 )
        val rb2 = holder.getView<ImageView>(R.id.rb2 )
        val rb3 = holder.getView<ImageView>(R.id.rb3 )
        val rb4 = holder.getView<ImageView>(R.id.rb4 )
        val rb5 = holder.getView<ImageView>(R.id.rb5 )
        // Example: a rating of 14 falls in the third band, so rb1 and rb2 get ic_level_6, rb3 gets
        // getLevelIcon(2), and rb4 and rb5 get getLevelIcon(0). A negative rating also lands in
        // this first branch.
        if(rating<6){
            GlideHelper.loadResourceImage(rb1, getLevelIcon(rating))
            GlideHelper.loadResourceImage(rb2, getLevelIcon(0))
            GlideHelper.loadResourceImage(rb3, getLevelIcon(0))
            GlideHelper.loadResourceImage(rb4, getLevelIcon(0))
            GlideHelper.loadResourceImage(rb5, getLevelIcon(0))
        }
        else if(rating<12){
            // At exact band starts such as 6, the current slot gets getLevelIcon(0), which
            // resolves to ic_level_1, the same icon the empty slots show.
            GlideHelper.loadResourceImage(rb1, getLevelIcon(6))
            GlideHelper.loadResourceImage(rb2,  getLevelIcon(rating - 6))
            GlideHelper.loadResourceImage(rb3, getLevelIcon(0))
            GlideHelper.loadResourceImage(rb4,  getLevelIcon(0))
            GlideHelper.loadResourceImage(rb5,  getLevelIcon(0))
        }
        else if(rating<18){
            GlideHelper.loadResourceImage(rb1, getLevelIcon(6))
            GlideHelper.loadResourceImage(rb2,  getLevelIcon(6))
            GlideHelper.loadResourceImage(rb3, getLevelIcon(rating - 12))
            GlideHelper.loadResourceImage(rb4,  getLevelIcon(0))
            GlideHelper.loadResourceImage(rb5,  getLevelIcon(0))
        }
        else if(rating<24){
            GlideHelper.loadResourceImage(rb1, getLevelIcon(6))
            GlideHelper.loadResourceImage(rb2,  getLevelIcon(6))
            GlideHelper.loadResourceImage(rb3, getLevelIcon(6))
            GlideHelper.loadResourceImage(rb4,  getLevelIcon(rating - 18))
            GlideHelper.loadResourceImage(rb5,  getLevelIcon(0))
        }
        else if(rating<30){
            GlideHelper.loadResourceImage(rb1, getLevelIcon(6))
            GlideHelper.loadResourceImage(rb2,  getLevelIcon(6))
            GlideHelper.loadResourceImage(rb3, getLevelIcon(6))
            GlideHelper.loadResourceImage(rb4,  getLevelIcon(6))
            GlideHelper.loadResourceImage(rb5,  getLevelIcon(rating - 24))
        }else{
            GlideHelper.loadResourceImage(rb1, getLevelIcon(6))
            GlideHelper.loadResourceImage(rb2,  getLevelIcon(6))
            GlideHelper.loadResourceImage(rb3, getLevelIcon(6))
            GlideHelper.loadResourceImage(rb4,  getLevelIcon(6))
            GlideHelper.loadResourceImage(rb5,  getLevelIcon(6))
        }
        // The listener carries this adapter, the row's item and code 9.
        holder.itemView.setOnClickListener(ActionClickListener(this, item, 9))


    }
    companion object {
        /**
         * Only 1 to 6 have their own drawables; 0, negatives and anything above 6 all return
         * ic_level_1, so empty slots and a one-point slot look the same.
         */
        fun getLevelIcon(level: Int): Int {
            return when (level) {
                1 -> R.drawable.ic_level_1
                2 -> R.drawable.ic_level_2
                3 -> R.drawable.ic_level_3
                4 -> R.drawable.ic_level_4
                5 -> R.drawable.ic_level_5
                6 -> R.drawable.ic_level_6
                else -> R.drawable.ic_level_1
            }
        }
    }
}
