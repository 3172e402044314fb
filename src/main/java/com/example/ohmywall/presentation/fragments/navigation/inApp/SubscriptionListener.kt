/*
 * A callback that takes one product id as a string.
 */
package com.example.ohmywall.presentation.fragments.navigation.inApp

interface SubscriptionListener {
    fun listenToSubs(productID: String)
}
