/*
 * Error that keeps the text that failed to parse and also puts it in the message.
 */
package me.lanleza.internal.infra.utils.core

class ParsingError(val toParse: String): LanlezaError(null, "Failed to parse - $toParse")
