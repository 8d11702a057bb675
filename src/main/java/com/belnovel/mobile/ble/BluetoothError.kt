package com.belnovel.mobile.ble

/**
 * The reasons a Bluetooth request can fail, carried by [BelnovelBluetoothException.error].
 */
enum class BluetoothError {
    BluetoothTurnedOff,
    Cancelled,
    CommunicationFailure,
    ConnectionTimeout,
    InvalidPermissions,
    InvalidUserStoredData,
    LocationIsOff,
    NoReading,
    NoUser,
    PairingFailure,
    ReadingTimeout
}
