/*
 * Keeps process-wide static state for the agreement screens: one shared context plus the user and
 * privacy page addresses, with a Companion that forwards each call to the matching static
 * accessor. Companion.initialize must run before anything reads the context, since getContext
 * returns null until it has been set.
 */
package com.tools.box;

import android.content.Context;

import com.tools.box.utils.PrefDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AgreementConfig {
    /**
     * Single Companion instance, built once when the class is loaded.
     */
    public static final Companion Companion = new Companion(null);
    private static Context context;
    /**
     * Neither address has a setter, so both keep their initial values.
     */
    private static String privacyUrl = "https://apps.example/czqd/agreement/privacy.html";
    private static String userUrl = "https://apps.example/czqd/agreement/user.html";

    public static final class Companion {
        private Companion() {
        }

        // Synthetic-marker constructor used by the static initializer
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Context getContext() {
            return AgreementConfig.getContext();
        }

        public final String getUserUrl() {
            return AgreementConfig.getUserUrl();
        }

        public final String getPrivacyUrl() {
            return AgreementConfig.getPrivacyUrl();
        }

        public final void setContext(Context context) {
            AgreementConfig.setContext(context);
        }

        /**
         * Rejects a null context, then stores it before handing the same context to PrefDelegate.
         */
        public final void initialize(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            setContext(context);
            PrefDelegate.INSTANCE.init(context);
        }
    }

    public static final Context getContext() {
        return context;
    }

    public static final void setContext(Context context2) {
        context = context2;
    }

    public static final String getUserUrl() {
        return userUrl;
    }

    public static final String getPrivacyUrl() {
        return privacyUrl;
    }
}
