package com.obdaria.core.analytics.analytics.config

/**
 * Kind of error carried by an AppDErrorConfiguration; its name is written into the error text.
 */
enum class ErrorType {
    API,
    APP,
    NETWORK,
}
