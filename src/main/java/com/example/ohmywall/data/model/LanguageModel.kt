/*
 * Describes one language: its name, code, an integer flag and a mutable selection state.
 */
package com.example.ohmywall.data.model

data class  LanguageModel(
    var lan_name : String,
    var lan_code :String,
    var flag : Int,
    var isSelected_lan: Boolean,
)
