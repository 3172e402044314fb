/*
 * Adapts a Kotlin function to a lifecycle Observer whose identity follows the wrapped function, so
 * adapters around one lambda act as one observer.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T : Any>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * equals reads this delegate from both sides.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate that equals compares, so equal adapters share a hash.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
