/*
 * Supplies a custom tab for the Calldorado after-call screen. setAftercall inflates the layout
 * that getRootView later returns, so setAftercall must run first or reading the lateinit field
 * throws. The tab always reports itself as shown and as an action tab, and it uses a fixed
 * drawable as its icon. A tap on the root view goes through onSelected, which opens MainActivity
 * in a fresh task.
 */
package com.example.ohmywall.presentation.fragments.custom_cdo

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.example.ohmywall.R
import com.example.ohmywall.presentation.activities.main.MainActivity

class AfterCallCustomView(context: Context?) : CalldoradoCustomView(context) {
    private lateinit var layout: View
    override fun getRootView(): View {
        Log.d("AfterCallCustomView", "getRootView called")
        // Each call sets a new listener on the same view, replacing the earlier one.
        layout.setOnClickListener { v: View? ->
            Log.d(
                "AfterCallCustomView",
                "Root view clicked"
            )
            onSelected()
        }
        return layout
    }

    override fun isActionTab(): Boolean {
        Log.d("AfterCallCustomView", "isActionTab called")
        return true
    }

    override fun getIcon(): Drawable {
        Log.d("AfterCallCustomView", "getIcon called")
        // The !! throws if the drawable resource cannot be loaded.
        return ContextCompat.getDrawable(context, R.drawable.live_fill2)!!
    }

    override fun shouldShow(): Boolean {
        Log.d("AfterCallCustomView", "shouldShow called")
        return true
    }

    override fun setAftercall(isAfterCall: Boolean) {
        Log.d("AfterCallCustomView", "setAftercall called")
        layout = if (isAfterCall) {
            View.inflate(context, R.layout.layout_aftercall, null)
        } else {
            View.inflate(context, R.layout.layout_aftercall, null)
        }
    }

    override fun onSelected() {
        super.onSelected()
        // Launch the app from here
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears the app's existing task, so MainActivity
        // becomes the only activity in it.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
