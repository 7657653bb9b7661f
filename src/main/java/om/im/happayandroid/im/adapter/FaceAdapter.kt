/*
 * Binds each face entry to an image view from a single row layout, using the entry's drawable
 * resource id as the image.
 */
package om.im.happayandroid.im.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import om.im.happayandroid.R
import om.im.happayandroid.bean.FaceBean

class FaceAdapter :
    BaseQuickAdapter<FaceBean, BaseViewHolder>(R.layout.view_face) {

    override fun convert(holder: BaseViewHolder, item: FaceBean) {
        holder.getView<ImageView>(R.id.iv_face).setImageResource(item.res)
    }

    /**
     * Returning the position makes each row its own view type, so holders are never recycled
     * between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
