/*
 * Contract for applying an approve or reject decision to a substitution payload, suspending until
 * a DataWrapper result is returned.
 */
package com.dornerel.twowaycomm.nwhandler

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.twowaycomm.model.CustomPayload

interface TwoWayUpdateSubsCallback {
    suspend fun onUpdateSubstitution(payload: CustomPayload, isApprove: Boolean): DataWrapper<Any?>
}
