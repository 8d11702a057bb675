package com.gg.uma.feature.member.viewmodel

/**
 * Compile-time constant, so its value is inlined at every use site.
 */
const val FP_BENEFITS_JSON_FILE_NAME = "FreshPassBenefits.json"
