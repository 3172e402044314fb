package com.example.ohmywall.presentation.activities.billing

import com.android.billingclient.api.SkuDetails

object SkuDetailsStorage {
    /**
     * Typed as a read-only Map, so updates replace the whole map.
     */
    var skuDetailsMap: Map<String, SkuDetails> = mutableMapOf()
}
