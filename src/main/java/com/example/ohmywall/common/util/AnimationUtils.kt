/*
 * Fades and scales a PlayerView in or out over 300 ms. Showing starts it at zero alpha and 90%
 * scale, and hiding shrinks it back before removing it from layout.
 */
package com.example.ohmywall.common.util

import android.view.View
import androidx.media3.ui.PlayerView

object AnimationUtils {

    fun showVideoViewSmoothly(videoView: PlayerView) {
        videoView.visibility = View.VISIBLE
        // Alpha and scale are reset before animating, so a view left part-way by an earlier hide
        // still starts from the same point.
        videoView.alpha = 0f
        videoView.scaleX = 0.9f
        videoView.scaleY = 0.9f
        videoView.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300)
            .setListener(null)
    }

    fun hideVideoViewSmoothly(videoView: PlayerView) {
        videoView.animate()
            .alpha(0f)
            .scaleX(0.9f)
            .scaleY(0.9f)
            .setDuration(300)
            .withEndAction {
                // The view becomes GONE only after the animation ends, so the fade stays visible
                // the whole time.
                videoView.visibility = View.GONE
            }
            .setListener(null)
    }


}
