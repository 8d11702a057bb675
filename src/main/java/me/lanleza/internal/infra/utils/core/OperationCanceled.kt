/*
 * Error for a cancelled operation, with a fixed message and no constructor arguments.
 */
package me.lanleza.internal.infra.utils.core

class OperationCanceled: LanlezaError(null, "Operation Canceled")
