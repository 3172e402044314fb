/*
 * Callback for a tap on an elite category item, with its list position.
 */
package com.example.ohmywall.common.interfaces

import com.example.ohmywall.data.model.EliteCategoriesModel

interface EliteCategoryClicked {
    fun onEliteCategoryItemClicked(item: EliteCategoriesModel, position: Int)
}
