/*
 * Plain holder of four optional text pieces, any of which may be null.
 */
package com.dornerel.pharmacy.model

data class Covid19TestScheduleStaticInfoModel(
    val header: String?,
    val body: String?,
    val footer: String?,
    val buttonText: String?
)
