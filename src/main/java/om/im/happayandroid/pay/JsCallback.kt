package om.im.happayandroid.pay

/**
 * What the H5 pay page may ask of its screen.
 */
interface JsCallback {
    fun closeActivity()
}
