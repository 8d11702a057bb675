/*
 * Error payload with code, message and a detail of any shape; JSON keys match property names.
 */
package com.gg.uma.api.model.reward

data class Error(val code: String?, val detail: Any?, val message: String?)
