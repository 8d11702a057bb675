/*
 * Declares one callback that receives an integer sensor type when a buffer overflows.
 */
package me.lanleza.ipssdk.common.ips

interface IJitterBufferErrorsListener {
    fun onBufferOverflow(sensorType: Int)
}
