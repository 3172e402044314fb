/*
 * Callback contract for reporting that an ad of a given type string was not ready.
 */
package com.example.ohmywall.ads.data.applovin

interface MaxAD {
    fun adNotReady(type: String)
}
