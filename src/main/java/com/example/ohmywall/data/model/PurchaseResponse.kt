package com.example.ohmywall.data.model

/**
 * Body of the addProduct reply; only the message is read.
 */
data class PurchaseResponse(val message: String? = null)
