/*
 * Contract for loading static COVID-19 test scheduling information, wrapped with a status.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.Covid19TestScheduleStaticInfoModel

interface ICovidTestInfoRepository {
    suspend fun fetchCovidTestInfo() : DataWrapper<Covid19TestScheduleStaticInfoModel?>
}
