/*
 * Process-wide mutable map of SkuDetails objects keyed by string, shared through a singleton.
 */
package com.example.ohmywall.presentation.activities.billing

import com.android.billingclient.api.SkuDetails

object SkuDetailsStorage {
    var skuDetailsMap: MutableMap<String, SkuDetails> = mutableMapOf()
}
