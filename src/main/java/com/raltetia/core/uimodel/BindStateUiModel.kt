package com.raltetia.core.uimodel

enum class BindStateUiModel {
    IndicatorPosition;

    companion object {
        /**
         * The UI state of the same name as a data binding state.
         */
        fun from(name: String): BindStateUiModel = valueOf(name)
    }
}
