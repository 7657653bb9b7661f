/*
 * Static wrappers around platform calls from Android 10 (API 29): view-inspector property mapping,
 * typed foreground-service starts, a MediaSession with extras, and status-bar contrast. Each map
 * helper registers one named attribute on a PropertyMapper and returns the int id that later
 * property reads must use. These helpers therefore belong in an InspectionCompanion's
 * mapProperties step, which runs before readProperties. Each start helper promotes a service with
 * a fixed notification id and a service-type mask.
 */
package app.compat2;

import android.app.Notification;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import com.tencent.rtmp.video.ScreenCaptureService;
import com.trtc.tuikit.common.foregroundservice.AudioForegroundService;
import com.trtc.tuikit.common.foregroundservice.MediaForegroundService;
import com.trtc.tuikit.common.foregroundservice.VideoForegroundService;

import java.util.function.IntFunction;

public abstract class CompatibilityHelper {

    /**
     * mapObject suits attributes that are read back as objects, such as tint lists and tint modes.
     * The helpers for int-valued attributes use mapInt instead.
     */
    public static int mapCheckMarkTint(PropertyMapper mapper, int property) {
        return mapper.mapObject("checkMarkTint", property);
    }

    public static int mapTint(PropertyMapper mapper, int property) {
        return mapper.mapObject("tint", property);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper, int property) {
        return mapper.mapObject("backgroundTintMode", property);
    }

    public static int mapTintMode(PropertyMapper mapper, int property) {
        return mapper.mapObject("tintMode", property);
    }

    // 128: microphone foreground service type
    public static void startAudioForeground(AudioForegroundService service, Notification notification) {
        // The audio, media and video start helpers all pass notification id 1001.
        service.startForeground(1001, notification, 128);
    }

    // 2: media playback foreground service type
    public static void startMediaForeground(MediaForegroundService service, Notification notification) {
        service.startForeground(1001, notification, 2);
    }

    /**
     * valueMapper turns each stored int into the name shown for it, which mapIntEnum needs for
     * enum-like int attributes.
     */
    public static int mapAutoSizeTextType(PropertyMapper mapper, int property, IntFunction<String> valueMapper) {
        return mapper.mapIntEnum("autoSizeTextType", property, valueMapper);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper, int property) {
        return mapper.mapObject("drawableTintMode", property);
    }

    /**
     * The autoSize size and granularity attributes are plain ints, hence mapInt rather than
     * mapObject.
     */
    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int property) {
        return mapper.mapInt("autoSizeMinTextSize", property);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int property) {
        return mapper.mapInt("autoSizeMaxTextSize", property);
    }

    /**
     * The Bundle is handed to the MediaSession constructor as session extras. A new session stays
     * inactive until the caller activates it.
     */
    public static MediaSession createMediaSession(Context context, String tag, Bundle bundle) {
        return new MediaSession(context, tag, bundle);
    }

    public static int mapBackgroundTint(PropertyMapper mapper, int property) {
        return mapper.mapObject("backgroundTint", property);
    }

    // 32: media projection foreground service type
    public static void startScreenCaptureForeground(ScreenCaptureService service, Notification notification) {
        // Screen capture posts under its own notification id, not the 1001 used by the other start
        // helpers.
        service.startForeground(13957237, notification, 32);
    }

    /**
     * Builds the exception an inspection companion throws when properties are read before they are
     * mapped. The caller must throw it.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int property) {
        return mapper.mapObject("buttonTintMode", property);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int property) {
        return mapper.mapInt("autoSizeStepGranularity", property);
    }

    // 192: camera and microphone foreground service types
    public static void startVideoForeground(VideoForegroundService service, Notification notification) {
        service.startForeground(1001, notification, 192);
    }

    public static int mapButtonTint(PropertyMapper mapper, int property) {
        return mapper.mapObject("buttonTint", property);
    }

    public static int mapDrawableTint(PropertyMapper mapper, int property) {
        return mapper.mapObject("drawableTint", property);
    }

    /**
     * Passing false stops the system from adding its contrast scrim behind a transparent status
     * bar.
     */
    public static void disableStatusBarContrastEnforcement(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper, int property) {
        return mapper.mapObject("checkMarkTintMode", property);
    }
}
