package me.lanleza.internal.infra.utils.core

/**
 * A file could not be read or written.
 */
class IOError(description: String = "") : LanlezaError(msg = "Error: IO operation failed - $description")
