/*
 * Request data: a required customer, optional aggregator and raw Gson JSON account array.
 */
package com.obrelia.cpsdk

import com.google.gson.JsonArray

data class FiInfoRequest(var aggregator: Aggregator? = null,
                         var account: JsonArray? = null,
                         var customer: Customer)
