/*
 * Wraps an exception as a lazily built map holding its possibly null message under "errorMessage".
 */
package me.lanleza.positioningengine.config

internal class ErrorMessageLambda(private val exception: Exception) : () -> Map<String, String?> {
    override fun invoke() = mapOf("errorMessage" to exception.message)
}
