/*
 * Gathers static one-line wrappers over Android notification, vibration, keyguard,
 * foreground-service, file and date-time calls, so callers reach them through one class. The
 * methods share no state and need no call order. The one exception is that the channel setters
 * must run on a channel before it is registered with the system, because the platform ignores most
 * later changes an app makes to a channel's settings.
 */
package R;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.VibrationEffect;

import com.tencent.rtmp.video.TXScreenCapture;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

public abstract class NotificationCompatUtils {

    /**
     * High importance lets call notifications make sound and appear as heads-up. The channel id is
     * fixed, so every channel built here shares one id, and registering it again reuses the
     * channel already created.
     */
    public static NotificationChannel createCallChannel(String channelName) {
        NotificationChannel channel = new NotificationChannel(
                "CallKitChannelId", channelName, NotificationManager.IMPORTANCE_HIGH);

        return channel;
    }

    public static NotificationChannel createForegroundChannel(String channelName) {
        NotificationChannel channel = new NotificationChannel(
                "rtc_uikit_foreground_service", channelName, NotificationManager.IMPORTANCE_LOW);
        return channel;
    }

    /**
     * Its id is the one setNotificationChannelId writes, so builders passed there post to this
     * channel once it is registered.
     */
    public static NotificationChannel createDefaultChannel() {
        NotificationChannel channel = new NotificationChannel(
                "notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW);
        return channel;
    }

    public static NotificationChannelGroup createChannelGroup(String groupId, String name) {
        return new NotificationChannelGroup(groupId, name);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void setNotificationChannelId(Notification.Builder builder) {
        builder.setChannelId("notification_id");
    }

    public static void setConfigColorMode(Configuration config, int colorMode) {
        config.colorMode = colorMode;
    }

    public static void enableBypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static void clearChannelSound(NotificationChannel channel) {
        // Passing null for both the sound and its audio attributes makes the channel silent.
        channel.setSound(null, null);
    }

    public static void startCaptureServiceForeground(
            TXScreenCapture.TXScreenCaptureAssistantActivity service, Intent intent) {
        service.startForegroundService(intent);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static VibrationEffect createWaveformVibration(long[] pattern) {
        // Timings alternate off and on, starting with off. Repeat index 1 loops from the second
        // entry, so {0, 1000, 1000} vibrates 1000 ms, pauses 1000 ms and repeats until cancelled.
        // A pattern shorter than two entries is rejected by the platform.
        return VibrationEffect.createWaveform(pattern, 1);
    }

    public static void setChannelShowBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /**
     * Options pass through unchanged. Without REPLACE_EXISTING the move fails if dst already
     * exists, and any IO failure propagates to the caller.
     */
    public static void moveFile(Path src, Path dst, CopyOption[] options) throws IOException {
        Files.move(src, dst, options);
    }

    public static void dismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        // A null callback means the caller gets no report of whether the keyguard was actually
        // dismissed.
        keyguardManager.requestDismissKeyguard(activity, null);
    }

    public static DateTimeFormatter createPerfLogFormatter() {
        // Quoted parts are literal, so month 3, day 7 at 14:05:09 formats as
        // perf-03-07-14-05-09.data. No year is included, so names recur across years.
        return DateTimeFormatter.ofPattern("'perf'-MM-dd-HH-mm-ss'.data'");
    }

    public static String getDayOfWeekName(DayOfWeek dayOfWeek, Locale locale) {
        // TextStyle.FULL gives the full localized name, for example MONDAY with an English locale
        // gives Monday.
        return dayOfWeek.getDisplayName(TextStyle.FULL, locale);
    }

    public static void doNothing() {
    }
}
