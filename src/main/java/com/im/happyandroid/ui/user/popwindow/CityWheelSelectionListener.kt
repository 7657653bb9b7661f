/*
 * Refills a CycleWheelView with city labels for the region chosen at a wheel position, while both
 * AdapterView callbacks do nothing.
 */
package com.im.happyandroid.ui.user.popwindow

import android.view.View
import android.widget.AdapterView

import com.im.happyandroid.bean.RegionJson
import com.im.happyandroid.utils.AddressUtils
import com.im.happyandroid.views.CycleWheelView

import java.util.ArrayList

class CityWheelSelectionListener(private val wheelView: CycleWheelView) :
  CycleWheelView.WheelItemSelectedListener, AdapterView.OnItemSelectedListener {

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

  override fun onNothingSelected(parent: AdapterView<*>?) {}

  override fun onWheelItemSelected(position: Int) {
    // When getCityNames returns exactly one name, the labels come from the children of the first
    // child of regionList[position]. Otherwise the city names are used directly, so three names
    // give three labels.
    if (AddressUtils.getCityNames(position).size == 1) {
      val chinaCity: MutableList<String> = ArrayList()
      for (i in (AddressUtils.regionList[position] as RegionJson).child[0].child.indices) {
        chinaCity.add((AddressUtils.regionList[position] as RegionJson).child[0].child[i].name)
      }
      wheelView.setLabels(chinaCity)
    } else {
      wheelView.setLabels(AddressUtils.getCityNames(position))
    }
  }
}
