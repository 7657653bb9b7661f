/*
 * Static wrappers over view shadow-color and text-layout builder setters. Each passes its
 * arguments straight to the platform call.
 */
package app.text.compat;

import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public abstract class TextCompatUtils {

    /**
     * Takes the color first and the view second, the reverse of the underlying call, which is made
     * on the view.
     */
    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static PrecomputedText.Params.Builder newPrecomputedParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * When true, line height includes the ascent and descent of fallback fonts, so glyphs from
     * other scripts are not clipped.
     */
    public static void setLineSpacingFallbacks(StaticLayout.Builder builder, boolean fallback) {
        builder.setUseLineSpacingFromFallbacks(fallback);
    }
}
