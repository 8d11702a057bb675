/*
 * Database failure error whose message ends with the caller's description.
 */
package me.lanleza.internal.infra.utils.core

class DbError(description: String) : LanlezaError(msg = "Error: DB operation failed - $description")
