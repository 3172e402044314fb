// Stand-in for the Calldorado SDK (not served by a registry): base class of the app's after-call view.
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

public class CalldoradoCustomView {

    private final Context context;

    public CalldoradoCustomView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public View getRootView() {
        return null;
    }

    public boolean isActionTab() {
        return false;
    }

    public Drawable getIcon() {
        return null;
    }

    public boolean shouldShow() {
        return true;
    }

    public void setAftercall(boolean isAfterCall) {
    }

    public void onSelected() {
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}
