/*
 * Holds the billing id strings as constants and splits them into a subscription list and a product
 * list.
 */
package com.example.ohmywall.presentation.activities.billing

class Store {
    companion object {
        const val ALL_PREMIUM_WEEKLY = "unlock_weekly_premium"
        const val ALL_PREMIUM_LIFETIME = "unlock_premium_lifetime"
        const val DISCOUNT_OFFER = "discount_offer"

        /**
         * Each id appears in exactly one of the two lists.
         */
        val SUBSCRIPTION_IDS =  listOf(ALL_PREMIUM_WEEKLY)
        val PRODUCT_IDS = listOf(ALL_PREMIUM_LIFETIME,DISCOUNT_OFFER)
    }
}
