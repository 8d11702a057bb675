/*
 * Holds one store department's service flags, buffer times and opening days by weekday; every
 * field may be null.
 */
package com.gg.uma.feature.storedetails.model

/**
 * No parameter has a default, so every argument must be passed, even when it is null.
 */
data class DepartmentsDetail(
    val departmentName: String?,
    val departmentId: String?,
    val serviceDepartmentType: String?,
    val serviceDepartEnabled: Boolean?,
    val acuview1POrderprep: Boolean?,
    val pickUpAtCounter: Boolean?,
    val bufferEstTime: String?,
    val serviceDeptStatus: Boolean?,
    val dayOfWeek: List<DayOfWeek>?,
    val isECOM1PEnabled: Boolean?,
    val pickerBufferTime: String?
)
