/*
 * Wraps a list of GetProductModel entries under a single products field.
 */
package com.example.ohmywall.data.model

data class ProductsResponse(
    val products: List<GetProductModel>
)
