package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleClient

/**
 * The Bluetooth adapter is in a state that stops the scan.
 */
class BluetoothStateException(val state: RxBleClient.State) : Exception("Bluetooth state: $state")

/**
 * A Welch Allyn device did not accept the verification of this phone.
 */
class WelchAllynVerificationFailedException : Exception("Welch Allyn verification failed")

/**
 * A ChoiceMMed device answered the crypto check with unexpected bytes.
 */
class ChoiceMMedCryptoFailedException(message: String, val bytes: ByteArray) : Exception(message)
