/*
 * Holds one mutable flag, counting, which starts false; nothing here changes it.
 */
package om.im.happayandroid.model

import om.im.happayandroid.base.BaseModel

/**
 * CodeLoginActivity 的Model
 */
class CodeLoginModel : BaseModel() {
    var counting = false
}
