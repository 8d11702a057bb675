/*
 * Defines a string constant that other code in the package can share.
 */
package com.dornerel.twowaycomm.config

const val TWO_WAY_CHAT_CLIENT_CREATION = "two_way_client_creation"
