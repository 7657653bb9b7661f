/*
 * Shows up to nine avatar images inside one LinearLayout inflated from layout_nine_avatar. The
 * slots are filled in the order 1, 2, 3, 21, 22, 23, 31, 32, 33. The init block inflates the
 * layout into this view and looks up all nine ShapeableImageView slots once, so they are set
 * before setData can be called. setData picks a case by list size and passes each string, its slot
 * and the same default_round_bg drawable to GlideHelper.loadImage. Slots beyond the list size are
 * not touched by that call.
 */
package com.im.happyandroid.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class NineCombinedAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The digits in the slot names give the fill order: 1 to 3 first, then 21 to 23, then 31 to
     * 33. All nine are assigned in init.
     */
    private lateinit var ivAvatar1: ShapeableImageView
    private lateinit var ivAvatar2: ShapeableImageView
    private lateinit var ivAvatar3: ShapeableImageView
    private lateinit var ivAvatar21: ShapeableImageView
    private lateinit var ivAvatar22: ShapeableImageView
    private lateinit var ivAvatar23: ShapeableImageView
    private lateinit var ivAvatar31: ShapeableImageView
    private lateinit var ivAvatar32: ShapeableImageView
    private lateinit var ivAvatar33: ShapeableImageView

    init {
        // With attachToRoot set to true, the inflated views become children of this LinearLayout,
        // so the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_nine_avatar, this, true)
        // Each lookup relies on layout_nine_avatar holding a ShapeableImageView under that id.
        ivAvatar1 = findViewById(R.id.avatar1)
        ivAvatar2 = findViewById(R.id.avatar2)
        ivAvatar3 = findViewById(R.id.avatar3)
        ivAvatar21 = findViewById(R.id.avatar21)
        ivAvatar22 = findViewById(R.id.avatar22)
        ivAvatar23 = findViewById(R.id.avatar23)
        ivAvatar31 = findViewById(R.id.avatar31)
        ivAvatar32 = findViewById(R.id.avatar32)
        ivAvatar33 = findViewById(R.id.avatar33)
    }

    /**
     * Loads data[i] into the i-th slot of the fill order for each index below data.size, and each
     * larger case repeats the previous one plus one slot. For example, a list of 5 loads avatar1,
     * avatar2, avatar3, avatar21 and avatar22, while avatar23 and avatar31 to avatar33 are not
     * touched by this call.
     */
    fun setData(data: List<String>) {
        when (data.size) {
            // Each string goes to GlideHelper.loadImage as given, with no check here for blank or
            // repeated entries, so a repeated entry shows the same image twice.
            1 -> GlideHelper.loadImage(ivAvatar1, data[0], R.drawable.default_round_bg)
            2 -> {
                GlideHelper.loadImage(ivAvatar1, data[0], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar2, data[1], R.drawable.default_round_bg)
            }

            3 -> {
                GlideHelper.loadImage(ivAvatar1, data[0], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar2, data[1], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar3, data[2], R.drawable.default_round_bg)
            }

            // From four entries on, the fill moves on to the 21 to 23 slots.
            4 -> {
                GlideHelper.loadImage(ivAvatar1, data[0], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar2, data[1], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar3, data[2], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar21, data[3], R.drawable.default_round_bg)
            }

            5 -> {
                GlideHelper.loadImage(ivAvatar1, data[0], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar2, data[1], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar3, data[2], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar21, data[3], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar22, data[4], R.drawable.default_round_bg)
            }

            6 -> {
                GlideHelper.loadImage(ivAvatar1, data[0], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar2, data[1], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar3, data[2], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar21, data[3], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar22, data[4], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar23, data[5], R.drawable.default_round_bg)
            }

            // From seven entries on, the 31 to 33 slots are used.
            7 -> {
                GlideHelper.loadImage(ivAvatar1, data[0], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar2, data[1], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar3, data[2], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar21, data[3], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar22, data[4], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar23, data[5], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar31, data[6], R.drawable.default_round_bg)
            }

            8 -> {
                GlideHelper.loadImage(ivAvatar1, data[0], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar2, data[1], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar3, data[2], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar21, data[3], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar22, data[4], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar23, data[5], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar31, data[6], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar32, data[7], R.drawable.default_round_bg)
            }

            9 -> {
                GlideHelper.loadImage(ivAvatar1, data[0], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar2, data[1], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar3, data[2], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar21, data[3], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar22, data[4], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar23, data[5], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar31, data[6], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar32, data[7], R.drawable.default_round_bg)
                GlideHelper.loadImage(ivAvatar33, data[8], R.drawable.default_round_bg)
            }

            else -> {
                // 数据为空或超过9个时不加载
            }
        }
    }
}
