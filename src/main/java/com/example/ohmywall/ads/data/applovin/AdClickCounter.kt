/*
 * Singleton click counter. Once increment brings the count to 2, shouldShowAd returns true once
 * and resets the count to zero.
 */
package com.example.ohmywall.ads.data.applovin

object AdClickCounter {
    private var clickCount = 0

    fun increment(): Int {
        clickCount++
        return clickCount
    }

    fun shouldShowAd(): Boolean {
        if (clickCount >= 2) {
            reset()
            return true
        }
        return false
    }

    fun reset() {
        clickCount = 0
    }
}
