package com.im.happyandroid.im.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.im.happyandroid.application.HappyApplication
import com.im.happyandroid.im.bean.ChatMessage
import om.im.happayandroid.R

/**
 * System notifications for incoming chat messages.
 */
object NotificationUtil {
    private const val CHANNEL_ID = "message"

    fun getNotificationManager(): NotificationManager =
        HappyApplication.appContext.getSystemService(NotificationManager::class.java)

    fun showMessageNotification(context: Context, msg: ChatMessage) {
        val manager = getNotificationManager()
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.view_online)
            .setContentTitle(msg.senderName)
            .setContentText(IMChatManager.getMessageSummary(context, msg))
            .setAutoCancel(true)
            .build()
        manager.notify(msg.id.hashCode(), notification)
    }
}
