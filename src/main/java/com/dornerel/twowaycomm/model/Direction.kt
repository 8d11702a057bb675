/*
 * Gives each message direction a fixed int: incoming 0, outgoing 1.
 */
package com.dornerel.twowaycomm.model

enum class Direction(val value: Int) {
    INCOMING(0),
    OUTGOING(1)
}
