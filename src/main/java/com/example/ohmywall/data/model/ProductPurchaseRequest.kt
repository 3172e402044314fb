/*
 * Carries product, transaction and device identifiers together as one immutable purchase record.
 */
package com.example.ohmywall.data.model

data class ProductPurchaseRequest(
    val product_id : String,
    val transaction_id : String,
    val device_id : String
)
