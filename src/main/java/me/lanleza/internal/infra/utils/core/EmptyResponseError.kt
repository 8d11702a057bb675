/*
 * Error for an empty response, with a fixed message and no data.
 */
package me.lanleza.internal.infra.utils.core

class EmptyResponseError : LanlezaError(msg = "Empty Response Error")
