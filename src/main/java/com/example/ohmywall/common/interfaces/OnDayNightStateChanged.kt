/*
 * Theme change callback; the companion's DAY and NIGHT constants name the two state values.
 */
package com.example.ohmywall.common.interfaces

interface OnDayNightStateChanged {
    fun onDayNightApplied(state: Int)

    companion object {
        const val DAY = 1
        const val NIGHT = 2
    }
}
