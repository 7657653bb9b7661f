/*
 * Pairs a non-null CreateActiveData payload with whatever BaseRequest supplies.
 */
package om.im.happayandroid.bean

import om.im.happayandroid.base.BaseRequest

data class CreateActive(val data: CreateActiveData) : BaseRequest()
