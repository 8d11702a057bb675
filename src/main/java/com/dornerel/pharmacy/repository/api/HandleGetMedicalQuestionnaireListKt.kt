/*
 * Holds one top-level string constant, exposed to Java through this file's JvmName class.
 */
@file:JvmName("HandleGetMedicalQuestionnaireListKt")

package com.dornerel.pharmacy.repository.api

const val RX_MEDICAL_QUESTIONNAIRE_LIST_ERR_CODE = "Rx-Med-Quest-List"
