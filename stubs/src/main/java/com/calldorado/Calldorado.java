// Stand-in for the Calldorado SDK (not served by a registry): keeps what the app hands it in memory and shows nothing.
package com.calldorado;

import android.app.Activity;
import android.content.Context;

import com.calldorado.ui.views.custom.CalldoradoCustomView;

import java.util.EnumMap;
import java.util.Map;

public final class Calldorado {

    public enum ColorElement { MainColor, ToolbarColor, NavigationColor, FeatureBgColor }

    private static boolean started;
    private static final Map<ColorElement, Integer> customColors = new EnumMap<>(ColorElement.class);
    private static boolean adsUserConsented;
    private static CalldoradoCustomView aftercallCustomView;

    private Calldorado() {
    }

    public static void start(Context context) {
        // Only sets a flag; nothing is initialised or shown.
        started = true;
    }

    public static void setCustomColors(Context context, Map<ColorElement, Integer> colors) {
        customColors.putAll(colors);
    }

    public static void setAdsUserConsented(Context context, boolean consented) {
        adsUserConsented = consented;
    }

    /** The app's own view for the after-call screen. */
    public static void setAftercallCustomView(Context context, CalldoradoCustomView view) {
        aftercallCustomView = view;
    }

    /** The registered after-call view, as the after-call screen would show it once a call ends. */
    public static CalldoradoCustomView getAftercallCustomView() {
        return aftercallCustomView;
    }

    /** The SDK's own settings screen does not exist here, so nothing is opened. */
    public static void createSettingsActivity(Activity activity) {
    }
}
