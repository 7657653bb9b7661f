/*
 * A PopupWindow subclass that adds no members or behaviour of its own.
 */
package om.im.happayandroid.im.widget

import android.widget.PopupWindow

class SessionListDialog: PopupWindow() {

}
