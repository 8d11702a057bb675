/*
 * Extends ErrorObject, overriding its sub-error list as a nullable field marked @Expose that
 * defaults to null.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.Expose
import com.dornerel.android.network.model.ErrorObject

class PlaceOrderErrorObject
(
  @Expose
  override val subError: List<SubError>? = null
) : ErrorObject()
