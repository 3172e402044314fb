/*
 * Callback reporting whether a RecyclerView has scrolled, as a single flag.
 */
package com.example.ohmywall.common.interfaces

interface RecyclerViewScrolled {
    fun onScrolled(scrolled: Boolean)
}
