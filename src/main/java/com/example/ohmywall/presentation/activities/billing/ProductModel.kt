/*
 * Mutable data holder grouping five strings that describe one product.
 */
package com.example.ohmywall.presentation.activities.billing

data class ProductModel
(var productId:String, var tittle:String, var price: String, var type:String, var duraation:String)
