/*
 * Wraps Android view-translation, content-info and render-node calls in static helpers that hold
 * no state. A request builder from newTranslationRequestBuilder gets its text stored by
 * setTranslationText under the platform's text key. getTranslationText reads that same key back
 * from the response, so the two must keep the key in step or the translated text comes back null.
 */
package R;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class TranslationCompatUtils {

    public static void setContentSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId,
                                                                              long virtualId) {
        // virtualId selects a virtual child inside the view identified by autofillId.
        return new ViewTranslationRequest.Builder(autofillId, virtualId);
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder,
                                          TranslationRequestValue text) {
        builder.setValue("android:text", text);
    }

    public static TranslationResponseValue getTranslationText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    /**
     * Plain casts: an object of another type throws ClassCastException here rather than later at
     * its point of use.
     */
    public static ViewTranslationCallback toTranslationCallback(Object callback) {
        return (ViewTranslationCallback) callback;
    }

    public static OutcomeReceiver toOutcomeReceiver(Object receiver) {
        return (OutcomeReceiver) receiver;
    }

    public static void doNothing() {
    }

    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }
}
