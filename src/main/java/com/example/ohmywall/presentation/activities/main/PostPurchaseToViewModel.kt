package com.example.ohmywall.presentation.activities.main

import com.android.billingclient.api.Purchase

/**
 * The product list is sent as one string, for example "[premium_pack]".
 */
internal suspend fun postPurchaseToViewModel(activity: MainActivity, purchase: Purchase) {
    activity.mainViewModel.postPurchase(
        purchase.products.toString(),
        purchase.purchaseToken,
        activity.getDeviceId(activity)
    )
}
