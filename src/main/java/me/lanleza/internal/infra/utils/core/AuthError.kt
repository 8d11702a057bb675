/*
 * Authentication failure error with a fixed message and no extra data.
 */
package me.lanleza.internal.infra.utils.core

class AuthError : LanlezaError(msg = "Authentication Error")
