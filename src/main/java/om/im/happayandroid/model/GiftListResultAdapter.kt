/*
 * Adapts a Kotlin function to GiftListResultCallBack, keeping the function in _callback.
 */
package om.im.happayandroid.model

import om.im.happayandroid.callback.GiftListResultCallBack

class GiftListResultAdapter(val _callback: (Any?) -> Unit) : GiftListResultCallBack
