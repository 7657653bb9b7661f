// Stand-in for EasyPopup (com.zyyoona7.popup): only the members this app calls, under the (shortened) names it uses.
package com.zyyoona7.popup;

public class EasyPopup extends BasePopup {
}
