/*
 * Wraps a one-argument function as an Observer<Any?>, so each onChanged call forwards the new
 * value to that function.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function
internal class FavoriteListObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?): Unit = function(value)
    /**
     * Any Observer that also implements FunctionAdapter and wraps the same function counts as
     * equal, and hashCode uses that same function to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}
