/*
 * Holds one integer id, so data-class equality compares only that id.
 */
package om.im.happayandroid.bean

data class CreateActiveData(val id: Int)
