/*
 * Pairs a list of screening answers with a consent form identifier that defaults to a fixed
 * questionnaire version.
 */
package com.dornerel.pharmacy.model

/**
 * Private to this file and used only as the default for consentFormId.
 */
private const val D365_QUESTIONNAIRE_VERSION = "ICIMZIV202203"
const val D365_CUE_COVID_TEST_VERSION = "ICC19T.20220126"

data class D365ScreeningInfo(
    var consentFormId: String? = D365_QUESTIONNAIRE_VERSION,
    val screeningQuestions: List<D365ScreeningQuestion>
)
