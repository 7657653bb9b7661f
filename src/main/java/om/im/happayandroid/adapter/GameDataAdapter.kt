/*
 * Renders one card per GameDataBean with a game icon, a level, a shortened power figure and five
 * star images derived from the score. A click on the whole card goes to the optional
 * ChainedCallback, and when none is given the click does nothing. The star drawables come from
 * getLevelIcon in the companion, which can also be called from outside the adapter.
 */
package om.im.happayandroid.adapter

import callback.ChainedCallback
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import om.im.happayandroid.R
import om.im.happayandroid.bean.GameDataBean
import om.im.happayandroid.utils.GlideHelper

class GameDataAdapter(private val action: ChainedCallback? = null) :
    BaseQuickAdapter<GameDataBean, BaseViewHolder>(R.layout.item_power) {

    override fun convert(helper: BaseViewHolder, item: GameDataBean) {
        //图标
        val iconView = helper.getView<ImageView>(R.id.iv_power_badge)
        GlideHelper.loadResourceImage(iconView, item.gameIcon)
        //等级
        helper.setText(R.id.tv_level, item.gameLevel.toString())
        //战力
        val pow = item.gamePower
        // Values of 100000 and up are shown in units of 10000 with the 万 suffix, so 120000 gives
        // "12万" while 125000 gives 12.5 and the text "12.5 万" with a space. Smaller values use
        // grouped digits, so 99999 becomes "99,999" in a locale that groups with commas.
        val powStr = if (pow >= 100000) {
            val powPart = pow / 10000.0
            val powTmp = if (powPart % 1 == 0.0) {
                "${powPart.toInt()}万"
            } else {
                "$powPart 万"
            }
            powTmp
        } else {
            String.format("%,d", pow)
        }
        helper.setText(R.id.tv_power, "战力：" + powStr)
        //星星
        val gameScore = item.gameScore
        val star1 = helper.getView<ImageView>(R.id.rb1)
        val star2 = helper.getView<ImageView>(R.id.rb2)
        val star3 = helper.getView<ImageView>(R.id.rb3)
        val star4 = helper.getView<ImageView>(R.id.rb4)
        val star5 = helper.getView<ImageView>(R.id.rb5)
        // Each band of 6 points fills one more star: earlier stars get icon 6, the current star
        // gets the points within its band, later ones get 0; 30 and up fills all five.
        if (gameScore < 6) {
            // Scores below 6, negative ones included, land here, and only the first star shows a
            // partial level.
            GlideHelper.loadResourceImage(star1, getLevelIcon(gameScore))
            GlideHelper.loadResourceImage(star2, getLevelIcon(0))
            GlideHelper.loadResourceImage(star3, getLevelIcon(0))
            GlideHelper.loadResourceImage(star4, getLevelIcon(0))
            GlideHelper.loadResourceImage(star5, getLevelIcon(0))
        } else if (gameScore < 12) {
            GlideHelper.loadResourceImage(star1, getLevelIcon(6))
            GlideHelper.loadResourceImage(star2, getLevelIcon(gameScore % 6))
            GlideHelper.loadResourceImage(star3, getLevelIcon(0))
            GlideHelper.loadResourceImage(star4, getLevelIcon(0))
            GlideHelper.loadResourceImage(star5, getLevelIcon(0))
        } else if (gameScore < 18) {
            // For a score of 14, stars 1 and 2 get icon 6, star 3 gets 14 % 6 = 2, and stars 4 and
            // 5 get 0; an exact multiple such as 12 gives the current star 0.
            GlideHelper.loadResourceImage(star1, getLevelIcon(6))
            GlideHelper.loadResourceImage(star2, getLevelIcon(6))
            GlideHelper.loadResourceImage(star3, getLevelIcon(gameScore % 6))
            GlideHelper.loadResourceImage(star4, getLevelIcon(0))
            GlideHelper.loadResourceImage(star5, getLevelIcon(0))
        } else if (gameScore < 24) {
            GlideHelper.loadResourceImage(star1, getLevelIcon(6))
            GlideHelper.loadResourceImage(star2, getLevelIcon(6))
            GlideHelper.loadResourceImage(star3, getLevelIcon(6))
            GlideHelper.loadResourceImage(star4, getLevelIcon(gameScore % 6))
            GlideHelper.loadResourceImage(star5, getLevelIcon(0))
        } else if (gameScore < 30) {
            GlideHelper.loadResourceImage(star1, getLevelIcon(6))
            GlideHelper.loadResourceImage(star2, getLevelIcon(6))
            GlideHelper.loadResourceImage(star3, getLevelIcon(6))
            GlideHelper.loadResourceImage(star4, getLevelIcon(6))
            GlideHelper.loadResourceImage(star5, getLevelIcon(gameScore % 6))
        } else {
            GlideHelper.loadResourceImage(star1, getLevelIcon(6))
            GlideHelper.loadResourceImage(star2, getLevelIcon(6))
            GlideHelper.loadResourceImage(star3, getLevelIcon(6))
            GlideHelper.loadResourceImage(star4, getLevelIcon(6))
            GlideHelper.loadResourceImage(star5, getLevelIcon(6))
        }
        helper.itemView.setOnClickListener {
            action?.onItemClick(item)
        }

    }

    companion object {

        /**
         * Maps 1 to 6 to their level drawables; 0, negatives and anything above 6 fall to the else
         * branch and get the level 1 drawable, so an empty star and a one-point star look the
         * same.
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
