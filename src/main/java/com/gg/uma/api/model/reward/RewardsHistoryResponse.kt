/*
 * Gson-mapped page of reward history, with the household id, paging data and transaction history
 * entries, all optional and defaulting to null.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

data class RewardsHistoryResponse(

	@SerializedName("hhid")
	val hhid: Int? = null,

	@SerializedName("pageable")
	val pageable: Pageable? = null,

	@SerializedName("transactionHistories")
	val transactionHistories: ArrayList<TransactionHistories>? = null
)
