package com.example.ohmywall.presentation.activities.main

import com.android.billingclient.api.Purchase

/**
 * The purchase's product id is sent, for example "premium_pack" (a billing flow buys one product).
 */
internal suspend fun postPurchaseToViewModel(activity: MainActivity, purchase: Purchase) {
    activity.mainViewModel.postPurchase(
        purchase.products.first(),
        purchase.purchaseToken,
        activity.getDeviceId(activity)
    )
}
