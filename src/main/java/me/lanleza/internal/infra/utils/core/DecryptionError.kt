/*
 * Decryption failure error whose message includes the input's string form.
 */
package me.lanleza.internal.infra.utils.core

class DecryptionError(toDecrypt: Any) : LanlezaError(msg = "Error: failed to decrypt $toDecrypt")
