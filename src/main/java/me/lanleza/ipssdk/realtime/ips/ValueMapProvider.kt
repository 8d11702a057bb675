/*
 * Wraps one integer into a single-entry map under the key value, rebuilt on each call.
 */
package me.lanleza.ipssdk.realtime.ips

internal class ValueMapProvider(
    val value: Int,
) : () -> Map<String, Any?> {
    override fun invoke() = mapOf(
        "value" to value
    )
}
