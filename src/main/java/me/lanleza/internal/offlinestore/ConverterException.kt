/*
 * Exception type that carries only a message.
 */
package me.lanleza.internal.offlinestore

class ConverterException(message: String) : Exception(message)
