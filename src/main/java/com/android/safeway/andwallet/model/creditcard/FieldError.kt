/*
 * Holds one nullable message; DeveloperInfo collects these in its fieldError list.
 */
package com.android.safeway.andwallet.model.creditcard

data class FieldError(
   val message: String?
)
