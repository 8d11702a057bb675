/*
 * Reads one answer string from JSON under "value", or alternatively under "option", "response" or
 * "responses".
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class MedicalQuestionItemValue(@SerializedName(value = "value", alternate = ["option", "response", "responses"]) val value: String? = null)
