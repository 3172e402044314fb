package com.example.ohmywall.data.model

/**
 * Equality compares both displayName and key, not the key alone.
 */
data class FavoritesCategory (
    val displayName: String, // Human-readable name like "Abstract"
    val key: String          // Lookup key like "abstract" or "blue-wallpapers"
)
