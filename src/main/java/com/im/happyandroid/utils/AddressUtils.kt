package com.im.happyandroid.utils

import com.google.gson.Gson
import com.im.happyandroid.application.HappyApplication
import com.im.happyandroid.bean.RegionJson

/**
 * Provinces and their cities for the city wheels, read once from the asset region.json when the app
 * ships one.
 */
object AddressUtils {
    val regionList = ArrayList<RegionJson>()
    val regions get() = regionList

    fun getCityNames(position: Int) = regionList.getOrNull(position)?.child.orEmpty().map { it.name }

    fun getCities(position: Int) = getCityNames(position)

    fun init() {
        val assets = HappyApplication.appContext.assets
        if (regionList.isNotEmpty() || "region.json" !in assets.list("").orEmpty()) return
        regionList.addAll(Gson().fromJson(assets.open("region.json").reader(), Array<RegionJson>::class.java))
    }
}
