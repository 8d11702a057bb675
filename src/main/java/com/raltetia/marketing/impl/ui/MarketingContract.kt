package com.raltetia.marketing.impl.ui

import com.raltetia.core.ui.LinkTarget
import com.raltetia.core.ui.ResponseOptionProvider
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.UiModel

/**
 * Effects and state of the marketing UI.
 */
internal class MarketingContract {
    /**
     * Actions the marketing UI emits apart from State; both selection effects carry the LinkTarget
     * to use with the chosen response or URL.
     */
    sealed class Effect {
        /**
         * Object without payload, so every ClosePlacement compares equal.
         */
        object ClosePlacement : Effect()

        data class ResponseSelected(
            val responseOption: ResponseOptionProvider,
            val linkTarget: LinkTarget
        ) : Effect()

        data class UrlSelected(
            val url: String,
            val linkTarget: LinkTarget
        ) : Effect()
    }

    /**
     * State of the marketing UI
     *
     * @property data Layout UiModel
     * @property componentState ComponentState
     */
    data class State(
        val data: UiModel,
        val componentState: ComponentState
    )
}
