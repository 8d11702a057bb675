/*
 * Declares an enum with one constant, Network, naming an error type.
 */
package com.dornerel.mcommerce.android.nwhandler

enum class AppDErrorType {
    Network
}
