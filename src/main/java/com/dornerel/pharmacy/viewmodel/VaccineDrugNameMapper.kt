/*
 * Gives a vaccine's drug name, or an empty string when it is null.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.Vaccine

val Vaccine.drugNameOrEmpty: CharSequence get() = drugName ?: ""
