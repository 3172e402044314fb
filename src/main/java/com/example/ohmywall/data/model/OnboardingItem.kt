/*
 * Holds one onboarding page: an image resource id plus title and description text.
 */
package com.example.ohmywall.data.model

data class OnboardingItem(
    val imageResId: Int,
    val title: String,
    val description: String
)
