/*
 * Bundles the text, avatar value and visibility flags that describe one merge-account screen
 * state.
 */
package com.gg.uma.feature.mergeaccount.model

data class MergeAccountInfoUiModel(
    val title : String,
    val description : String,
    val buttonText: String,
    val skipText: String,
    val skipBtnVisible: Boolean,
    val flowType: String,
    val avatar: Int,
    val subDescription: String? = null,
    val infoText: String? = null,
    val showContinueCta: Boolean = false
) {
    /**
     * Exact, case-sensitive match: only the string FLOW_TYPE_COMPLETED returns true.
     */
    fun shouldShowCompletedBody(): Boolean {
        return flowType == "FLOW_TYPE_COMPLETED"
    }
}
