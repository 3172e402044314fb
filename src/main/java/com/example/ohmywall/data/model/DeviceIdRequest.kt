/*
 * Request body carrying one device identifier in its device_id field.
 */
package com.example.ohmywall.data.model

data class DeviceIdRequest(val device_id: String)
