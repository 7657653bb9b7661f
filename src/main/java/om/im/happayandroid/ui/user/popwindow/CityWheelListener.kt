/*
 * Refills a CycleWheelView with the names of the child regions under whichever parent position was
 * picked, reading the region data from AddressUtils; only the wheel callback does work, while both
 * AdapterView callbacks are empty.
 */
package om.im.happayandroid.ui.user.popwindow

import android.view.View
import android.widget.AdapterView
import om.im.happayandroid.bean.RegionJson
import om.im.happayandroid.utils.AddressUtils
import om.im.happayandroid.views.CycleWheelView

/**
 * 城市滑动选择器滑动监听器
 */
class CityWheelListener(private val wheelView: CycleWheelView) : AdapterView.OnItemSelectedListener, CycleWheelView.WheelItemSelectedListener {
    override fun onWheelItemSelected(position: Int) {
        //处理省份时没有市
        if (AddressUtils.getChildNames(position).size == 1) {
            // With exactly one child, that level is skipped: the labels become the names of that
            // child's own children, e.g. a region whose only child holds three entries yields
            // those three names.
            val region: MutableList<String> = ArrayList<String>()
            for (i in (AddressUtils.regions!![position] as RegionJson).child[0].child.indices) {
                region.add((AddressUtils.regions!![position] as RegionJson).child[0].child[i].name)
            }

            wheelView.setLabels(region)
        } else {
            wheelView.setLabels(AddressUtils.getChildNames(position))
        }
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {}
    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

}
