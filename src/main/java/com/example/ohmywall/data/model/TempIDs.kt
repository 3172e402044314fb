package com.example.ohmywall.data.model

/**
 * Wraps a single Int id, so equality compares only that id.
 */
data class TempIDs(
    val id : Int
)
