package com.im.happyandroid.model

import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.ui.login.LoginActivity
import org.greenrobot.eventbus.EventBus

/**
 * Follow-up actions:
 *  - after a greeting in [HomePageModel]: mark the bean as greeted and refresh
 *    its row; for the main list also post a [ChatListRefresh] event;
 *  - for [LoginModel]: request the login token from the auth helper.
 *
 * @param target The greeted [NearUserBean] (modes 0-1), or the [LoginModel].
 * @param owner Companion receiver for the mode:
 *  - mode 0: the [HomePageModel] (main list adapter);
 *  - mode 1: the [HomePageModel] (search list adapter);
 *  - other:  the [LoginActivity] passed to the auth helper.
 * @param mode Sub-mode selector, as listed above.
 */
class GreetOutcomeAction (
    private val target: Any,
    private val owner: Any,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            // Greet from a list row -> mark the bean as already greeted and
            // refresh that row, then post ChatListRefresh.
            0 -> {
                // Both casts throw unless target is a NearUserBean and owner a HomePageModel.
                val bean = target as NearUserBean
                val model = owner as HomePageModel
                // The flag is cleared before the row refresh so the rebound row shows the greeted
                // state.
                bean.setCanGreet(false)
                model.adapter.refreshItem(model.adapter.indexOfUser(bean))
                // Only the main-list path posts this event; mode 1 leaves the chat list alone.
                EventBus.getDefault().post(ChatListRefresh())
            }
            // Greet from a search row -> same processing on the search adapter
            // (no chat-list refresh event).
            1 -> {
                val bean = target as NearUserBean
                val model = owner as HomePageModel
                bean.setCanGreet(false)
                model.adapterSearch.refreshItem(model.adapterSearch.indexOfUser(bean))
            }
            // Login: request the login token.
            else -> {
                // The roles swap here: target is the LoginModel and owner is the activity.
                val model = target as LoginModel
                val activity = owner as LoginActivity
                // A null authHelper makes this a silent no-op.
                model.authHelper?.getLoginToken(activity, 20000)
            }
        }
    }
}
