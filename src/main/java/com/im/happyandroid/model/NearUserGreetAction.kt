package com.im.happyandroid.model

import android.app.Activity
import android.content.Context
import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.http.SocialInterface

/**
 * Sends a greeting to a near user and runs [GreetOutcomeAction] on success.
 *
 * @param model The HomePageModel instance.
 * @param context The activity context.
 * @param mode 0 => greet from the main list; non-zero => greet from the search list.
 */
class NearUserGreetAction (
    private val model: HomePageModel,
    private val context: Context,
    private val mode: Int
) : (NearUserBean) -> Unit {
    override fun invoke(bean: NearUserBean) {
        when (mode) {
            0 -> {
                // Throws ClassCastException unless context is an Activity. Outcome mode 0 makes a
                // successful greet refresh the main list adapter and post ChatListRefresh.
                val activity = context as Activity
                SocialInterface.sendGreeting(activity, bean.userId, ActionResultCallback(GreetOutcomeAction(bean, model, 0), activity))
            }
            else -> {
                // Every non-zero mode maps to outcome mode 1: the search adapter is refreshed and
                // no chat-list event is posted.
                val activity = context as Activity
                SocialInterface.sendGreeting(activity, bean.userId, ActionResultCallback(GreetOutcomeAction(bean, model, 1), activity))
            }
        }
    }
}
