/*
 * Holds one transaction record with timestamps, source, activity, id, type, requested and
 * processed quantities and a total balance, each defaulting to null.
 */
package com.gg.uma.feature.episodicgames.model

data class History(
   var transactionTs: String? = null,
   var modifiedTs: String? = null,
   var eventSource: String? = null,
   var activity: String? = null,
   var transactionId: Int? = null,
   var transactionType: String? = null,
   var quantityRequested: Int? = null,
   var quantityProcessed: Int? = null,
   var totalBalance: Int? = null
)
