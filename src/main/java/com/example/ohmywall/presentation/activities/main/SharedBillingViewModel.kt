package com.example.ohmywall.presentation.activities.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * A ViewModel to hold and share the purchase acknowledgement status.
 */
class SharedBillingViewModel @Inject constructor() : ViewModel() {

    /**
     * LiveData to hold the purchase acknowledgement status.
     * Starts without a value.
     */
    val purchaseAcknowledged = MutableLiveData<Boolean>()
}
