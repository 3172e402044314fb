package com.example.ohmywall.common.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

class MorphingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val morphPath = Path()

    private var progress = 0f // 0 = hidden, 1 = visible

    /**
     * Expects 0..1; the value is not clamped.
     */
    fun setProgress(value: Float) {
        progress = value
        invalidate()
    }

    // A layout skips onDraw and draws its children here, so the clip goes here to reach them.
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()

        morphPath.reset()

        // Clip to the bottom part of the view, growing upward with progress
        val startY = height * (1 - progress)
        // For example, with height 200 and progress 0.25, startY is 150, so the bottom 50 px stay
        // visible.
        morphPath.moveTo(0f, startY)
        morphPath.lineTo(0f, height.toFloat())
        morphPath.lineTo(width.toFloat(), height.toFloat())
        morphPath.lineTo(width.toFloat(), startY)
        morphPath.close()

        canvas.clipPath(morphPath)
        super.dispatchDraw(canvas)

        canvas.restore()
    }
}
