package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.databinding.BindState
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import javax.inject.Inject

/**
 * Placeholders are written %^NAME^%, as the offer-position placeholders that the text component
 * fills in when it draws. A value that is a single placeholder naming a BindState is bound to that
 * state. Any other placeholder is replaced by the response option's label of that name (inside a
 * response), or else by the creative copy of that key; placeholders that neither knows stay in the
 * text for the component to fill in.
 */
internal class RoktDataBindingImpl @Inject constructor() : RoktDataBinding {

    override fun bindValue(value: String, offer: OfferLayout?, contextKey: String?): BindData {
        val single = PLACEHOLDER.matchEntire(value)?.groupValues?.get(1)
        BindState.entries.firstOrNull { it.name == single }?.let { return BindData.State(it) }

        val responseOption = contextKey?.let { offer?.creative?.responseOptionsMap?.get(it) }
        val copy = offer?.creative?.copy.orEmpty()
        val bound = PLACEHOLDER.replace(value) { match ->
            val name = match.groupValues[1]
            val responseLabel = when (name) {
                "shortLabel" -> responseOption?.shortLabel
                "longLabel" -> responseOption?.longLabel
                "shortSuccessLabel" -> responseOption?.shortSuccessLabel
                else -> null
            }
            responseLabel ?: copy[name] ?: match.value
        }
        return BindData.Value(bound)
    }

    private companion object {
        val PLACEHOLDER = Regex("%\\^(.+?)\\^%")
    }
}
