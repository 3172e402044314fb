/*
 * Holds a single product_id string and has no other fields.
 */
package com.example.ohmywall.data.model

data class GetProductModel (
    val product_id : String
)
