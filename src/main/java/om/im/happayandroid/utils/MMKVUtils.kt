/*
 * Writes a Config under a key in the default MMKV instance; a null value is skipped, leaving any
 * stored entry unchanged.
 */
package om.im.happayandroid.utils

import com.tencent.mmkv.MMKV
import om.im.happayandroid.bean.Config

object MMKVUtils {

    private val mmkv = MMKV.defaultMMKV()
    fun saveConfig(key: String,value: Config?){
        if (value != null) {
            mmkv?.encode(key,value)!!
        }
    }
}
