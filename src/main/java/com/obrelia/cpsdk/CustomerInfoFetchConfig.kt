/*
 * Options for a customer-info fetch, where fetch defaults to "getAllDetails".
 */
package com.obrelia.cpsdk

data class CustomerInfoFetchConfig (var fetch: String="getAllDetails", var masked: String)
