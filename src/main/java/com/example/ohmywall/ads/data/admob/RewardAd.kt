/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package com.example.ohmywall.ads.data.admob

class RewardAd
