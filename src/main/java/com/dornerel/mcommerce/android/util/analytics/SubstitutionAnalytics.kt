/*
 * Turns substitution-screen interactions into analytics events. Each public helper formats product
 * and message strings into a DataKeys map. trackActionSubstitution maps a (SubstitutionType,
 * SubstitutionAction) pair to one action-name constant, then hands the map to trackAction.
 * trackAction builds the string-keyed map that is sent to the analytics engine. It first lets
 * AdobeAnalyticsKt.getPlatformProperties fill that map from the params, then writes its own sf.*
 * keys, so its keys win on any clash. Pairs that match no constant are dropped without a log, and
 * substituteAction(type) alone skips the pair mapping by calling trackAction directly.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction as engineTrackAction
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.concurrent.ConcurrentHashMap

/**
 * Helper class for analytics
 */
class SubstitutionAnalytics {

    companion object {
        /**
         * Log tag for the null-name warning and the caught-exception log in trackAction.
         */
        private val TAG = "SubstitutionAnalytics"
        /**
         * Separator between per-product entries in proActiveSubstitutionConfirmForAllTrackAction.
         */
        private const val COMMA = ","
        /**
         * Filled with the substitute id, so "456" gives "substitute:456", and a null id gives
         * "substitute:null".
         */
        private const val SUBSTITUTE_PRODUCT = "substitute:%s"
        /**
         * Filled with the raw search term, so "milk" gives "substitution-search-milk".
         */
        private const val USER_MESSAGES_SEARCH_AVAILABLE = "substitution-search-%s"
        private const val USER_MESSAGES_SEARCH_UNAVAILABLE = "substitution-search-not-available-%s"
        /**
         * Row and slot are zero-padded to at least two digits: row 3, slot 12 gives
         * "substitution-substitute-r03#s12", while 123 stays "r123".
         */
        private const val USER_MESSAGES_CONFIRM = "substitution-substitute-r%02d#s%02d"

        /**
         * Action names follow the form "<screen>|<choice>". Each is produced by exactly one (type,
         * action) pair in trackActionSubstitution and is listed in trackAction's when.
         */
        const val EDIT_SUBSTITUTION_VIEW = "edit-substitution|view"
        const val EDIT_SUBSTITUTION_SUBSTITUTE = "edit-substitution|substitute"
        const val EDIT_SUBSTITUTION_DONT_SUBSTITUTE = "edit-substitution|dont-substitute"
        const val EDIT_SUBSTITUTION_NOT_AVAILABLE = "edit-substitution|not-available"
        const val EDIT_SUBSTITUTION_SEARCH = "edit-substitution|search"
        const val EDIT_SUBSTITUTION_NOT_AVAILABLE_SEARCH =
            "edit-substitution|not-available-search"

        const val EDIT_SUBSTITUTION_PAST_CHOICE_VIEW =
            "edit-substitution-past-choice|view"
        const val EDIT_SUBSTITUTION_PAST_CHOICE_SUBSTITUTE =
            "edit-substitution-past-choice|substitute"
        const val EDIT_SUBSTITUTION_PAST_CHOICE_DONT_SUBSTITUTE =
            "edit-substitution-past-choice|dont-substitute"
        const val EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE =
            "edit-substitution-past-choice|not-available"
        const val EDIT_SUBSTITUTION_PAST_CHOICE_SEARCH =
            "edit-substitution-past-choice|search"
        const val EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE_SEARCH =
            "edit-substitution-past-choice|not-available-search"

        const val DONT_SUBSTITUTE_VIEW = "dont-substitute|view"
        const val DONT_SUBSTITUTE_SUBSTITUTE = "dont-substitute|substitute"
        const val DONT_SUBSTITUTE_DONT_SUBSTITUTE = "dont-substitute|dont-substitute"
        const val DONT_SUBSTITUTE_NOT_AVAILABLE = "dont-substitute|not-available"
        const val DONT_SUBSTITUTE_SEARCH = "dont-substitute|search"
        const val DONT_SUBSTITUTE_NOT_AVAILABLE_SEARCH = "dont-substitute|not-available-search"

        /**
         * These names are reached only with SubstitutionType.NONE. The first and the confirm name
         * swap word order, and SUBSTITUTE_DONT_SUBSTITUTE differs from
         * DONT_SUBSTITUTE_DONT_SUBSTITUTE.
         */
        const val SUBSTITUTE_SUBSTITUTION = "substitute|substitution"
        const val SUBSTITUTE_EDIT_SUBSTITUTE = "edit-substitute|substitution"
        const val SUBSTITUTE_PICK_YOUR_OWN_SUBSTITUTE = "pick-your-own-substitute|substitution"
        const val SUBSTITUTE_DONT_SUBSTITUTE = "dont-substitute|substitution"
        const val SUBSTITUTE_SUBSTITUTION_CONFIRM = "substitution|substitute"
        const val SUBSTITUTE_SUBSTITUTION_CLOSE = "substitution|closed"
        const val SET_SUBSTITUTE_SUBSTITUTION_FOR_ALL = "substitution|set-substitutions-for-all"

		/**
		 * These three are not action names: substituteAction(type) sends one of them as the
		 * MODAL_LINK value, and trackAction does not list them.
		 */
		const val SUBSTITUTION_PAST_CHOICE_PICK_YOUR_OWN_FIND_SUBSTITUTION =
            "substitution:pc-pick-your-own|find-substitution"
        const val SUBSTITUTION_PICK_YOUR_OWN_FIND_SUBSTITUTION =
            "substitution:pick-your-own|find-substitution"
        const val SUBSTITUTION_DONT_SUBSTITUTE_PICK_YOUR_OWN_FIND_SUBSTITUTION =
            "substitution:dnt-pick-your-own|find-substitution"

        /**
         * This is the only name trackAction rewrites: when params carry ACTION, the engine
         * receives that value as the action name instead.
         */
        val ACTION_FIND_SUBSTITUTION = "action_find_substitution"

        /**
         * Track the action scenario.
         * @param actionNameString scenario events
         */
        fun trackAction(actionNameString: String?, params: HashMap<DataKeys, Any>) {
            // A null name sends nothing; only a warning is logged.
            if (actionNameString == null) {
                Log.w(TAG, "Unable to track substitution analytics, actionName is null")
            } else {
                var actionName: String = actionNameString
                try {
                    // ConcurrentHashMap refuses null values, but params values are typed Any, so
                    // the copies below cannot add a null.
                    val data = ConcurrentHashMap<String, Any>()
                    // This runs before any sf.* write, so the keys this method writes afterwards
                    // replace any same keys placed here.
                    AdobeAnalyticsKt.getPlatformProperties(data, params)

                    // The branch is chosen by the name as passed in, and the Boolean result, true
                    // only for the 25 listed names, drives the apply block below.
                    when (actionName) {
                        EDIT_SUBSTITUTION_VIEW,
                        EDIT_SUBSTITUTION_SUBSTITUTE,
                        EDIT_SUBSTITUTION_DONT_SUBSTITUTE,
                        EDIT_SUBSTITUTION_NOT_AVAILABLE,
                        EDIT_SUBSTITUTION_SEARCH,
                        EDIT_SUBSTITUTION_NOT_AVAILABLE_SEARCH,
                        EDIT_SUBSTITUTION_PAST_CHOICE_VIEW,
                        EDIT_SUBSTITUTION_PAST_CHOICE_SUBSTITUTE,
                        EDIT_SUBSTITUTION_PAST_CHOICE_DONT_SUBSTITUTE,
                        EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE,
                        EDIT_SUBSTITUTION_PAST_CHOICE_SEARCH,
                        EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE_SEARCH,
                        DONT_SUBSTITUTE_VIEW,
                        DONT_SUBSTITUTE_SUBSTITUTE,
                        DONT_SUBSTITUTE_DONT_SUBSTITUTE,
                        DONT_SUBSTITUTE_NOT_AVAILABLE,
                        DONT_SUBSTITUTE_SEARCH,
                        DONT_SUBSTITUTE_NOT_AVAILABLE_SEARCH,
                        SUBSTITUTE_SUBSTITUTION,
                        SUBSTITUTE_EDIT_SUBSTITUTE,
                        SUBSTITUTE_PICK_YOUR_OWN_SUBSTITUTE,
                        SUBSTITUTE_DONT_SUBSTITUTE,
                        SUBSTITUTE_SUBSTITUTION_CONFIRM,
                        SUBSTITUTE_SUBSTITUTION_CLOSE,
                        SET_SUBSTITUTE_SUBSTITUTION_FOR_ALL -> true // Track action part
                        else -> {
                            // Unlisted names other than this one send only what
                            // getPlatformProperties placed in data.
                            if (actionName == ACTION_FIND_SUBSTITUTION) {
                                if (params.containsKey(DataKeys.ACTION)) {
                                    // The engine call at the end uses this replaced name rather
                                    // than "action_find_substitution".
                                    actionName = params[DataKeys.ACTION].toString()
                                    data["sf.action"] = actionName
                                    data["trackAction"] = actionName
                                }
                                if (params.containsKey(DataKeys.MODAL_LINK)) {
                                    data["sf.modalLink"] = params[DataKeys.MODAL_LINK]!!
                                }
                            }
                            // Returning false keeps the apply block from writing anything more on
                            // this path.
                            false
                        }
                    }.apply {
                        // This is reached only for the 25 listed names, the same set
                        // trackActionSubstitution can produce.
                        if (this) {
                            if (params.containsKey(DataKeys.MODAL_LINK))
                                data["sf.modalLink"] = params[DataKeys.MODAL_LINK]!!
                            // With an ACTION param only sf.action is set. Without one the name
                            // also fills trackAction, and sf.modalLink when no MODAL_LINK
                            // entry was written just above.
                            if (params.containsKey(DataKeys.ACTION))
                                // On this path the ACTION param's own value is not written by this
                                // method; only the listed name goes in.
                                data["sf.action"] = actionName
                            else {
                                data["sf.action"] = actionName
                                data["trackAction"] = actionName
                                data.putIfAbsent("sf.modalLink", actionName)
                            }
                            // The search and confirm helpers set this to the same message that
                            // follows eVar96 in their product string.
                            if (params.containsKey(DataKeys.USER_MESSAGES))
                                data["sf.usermessages"] =
                                    params[DataKeys.USER_MESSAGES]!!
                            // Product strings from the helpers look like
                            // ";123;;;;eVar194=search|eVar96=substitution-search-milk".
                            if (params.containsKey(DataKeys.PRODUCT))
                                data["&&products"] = params[DataKeys.PRODUCT]!!
                        }
                    }
                    // After the ACTION rewrite, actionName can differ from the argument. toMap
                    // passes a plain copy of the concurrent map.
                    engineTrackAction(actionName, data.toMap())
                } catch (e: Throwable) {
                    // Prevent app crash while tracking.
                    Log.e(TAG, "Exception during trackAction $TAG", e)
                }
            }
        }

        /**
         * Track the action name
         * @param action track action send
         * @param type type of scenario
         * @param  data params
         */
        fun trackActionSubstitution(
            action: SubstitutionAction,
            type: SubstitutionType,
            data: HashMap<DataKeys, Any> = HashMap()
        ) {
            // This stays empty when the pair matches no branch below, for example NONE with VIEW,
            // or EDIT_SUBSTITUTION with SUBSTITUTE_CONFIRM.
            var constantType = ""
            // No two branches test the same pair, so their order does not change the result.
            if (type == SubstitutionType.EDIT_SUBSTITUTION && action == SubstitutionAction.VIEW) {
                constantType = EDIT_SUBSTITUTION_VIEW
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION && action == SubstitutionAction.SUBSTITUTE) {
                constantType = EDIT_SUBSTITUTION_SUBSTITUTE
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION && action == SubstitutionAction.DONT_SUBSTITUTE) {
                constantType = EDIT_SUBSTITUTION_DONT_SUBSTITUTE
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION && action == SubstitutionAction.NOT_AVAILABLE) {
                constantType = EDIT_SUBSTITUTION_NOT_AVAILABLE
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION && action == SubstitutionAction.SEARCH) {
                constantType = EDIT_SUBSTITUTION_SEARCH
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION && action == SubstitutionAction.NOT_AVAILABLE_SEARCH) {
                constantType = EDIT_SUBSTITUTION_NOT_AVAILABLE_SEARCH
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == SubstitutionAction.VIEW) {
                constantType = EDIT_SUBSTITUTION_PAST_CHOICE_VIEW
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == SubstitutionAction.SUBSTITUTE) {
                constantType = EDIT_SUBSTITUTION_PAST_CHOICE_SUBSTITUTE
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == SubstitutionAction.DONT_SUBSTITUTE) {
                constantType = EDIT_SUBSTITUTION_PAST_CHOICE_DONT_SUBSTITUTE
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == SubstitutionAction.NOT_AVAILABLE) {
                constantType = EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == SubstitutionAction.SEARCH) {
                constantType = EDIT_SUBSTITUTION_PAST_CHOICE_SEARCH
            } else if (type == SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == SubstitutionAction.NOT_AVAILABLE_SEARCH) {
                constantType = EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE_SEARCH
            } else if (type == SubstitutionType.DONT_SUBSTITUTE && action == SubstitutionAction.VIEW) {
                constantType = DONT_SUBSTITUTE_VIEW
            } else if (type == SubstitutionType.DONT_SUBSTITUTE && action == SubstitutionAction.SUBSTITUTE) {
                constantType = DONT_SUBSTITUTE_SUBSTITUTE
            } else if (type == SubstitutionType.DONT_SUBSTITUTE && action == SubstitutionAction.DONT_SUBSTITUTE) {
                constantType = DONT_SUBSTITUTE_DONT_SUBSTITUTE
            } else if (type == SubstitutionType.DONT_SUBSTITUTE && action == SubstitutionAction.NOT_AVAILABLE) {
                constantType = DONT_SUBSTITUTE_NOT_AVAILABLE
            } else if (type == SubstitutionType.DONT_SUBSTITUTE && action == SubstitutionAction.SEARCH) {
                constantType = DONT_SUBSTITUTE_SEARCH
            } else if (type == SubstitutionType.DONT_SUBSTITUTE && action == SubstitutionAction.NOT_AVAILABLE_SEARCH) {
                constantType = DONT_SUBSTITUTE_NOT_AVAILABLE_SEARCH
            } else if (type == SubstitutionType.NONE
                && action == SubstitutionAction.SUBSTITUTE_CONFIRM
            ) {
                // With NONE, an action can map to a different name than with a screen type. For
                // example, DONT_SUBSTITUTE here gives "dont-substitute|substitution", not
                // "dont-substitute|dont-substitute".
                constantType = SUBSTITUTE_SUBSTITUTION_CONFIRM
            } else if (type == SubstitutionType.NONE && action == SubstitutionAction.SUBSTITUTE_CLOSE
            ) {
                constantType = SUBSTITUTE_SUBSTITUTION_CLOSE
            } else if (type == SubstitutionType.NONE
                && action == SubstitutionAction.SET_SUBSTITUTE_FOR_ALL
            ) {
                constantType = SET_SUBSTITUTE_SUBSTITUTION_FOR_ALL
            } else if (type == SubstitutionType.NONE && action == SubstitutionAction.SUBSTITUTE) {
                constantType = SUBSTITUTE_SUBSTITUTION
            } else if (type == SubstitutionType.NONE
                && action == SubstitutionAction.EDIT_SUBSTITUTE
            ) {
                constantType = SUBSTITUTE_EDIT_SUBSTITUTE
            } else if (type == SubstitutionType.NONE
                && action == SubstitutionAction.PICK_YOUR_OWN_SUBSTITUTE
            ) {
                constantType = SUBSTITUTE_PICK_YOUR_OWN_SUBSTITUTE
            } else if (type == SubstitutionType.NONE
                && action == SubstitutionAction.DONT_SUBSTITUTE
            ) {
                constantType = SUBSTITUTE_DONT_SUBSTITUTE
            }
            // This skips the call for an unmatched pair, so trackAction is not called with the
            // empty string.
            if (constantType.isNotNullOrEmpty()) {
                trackAction(constantType, data)
            }
        }

        /**
         * Builds one product entry per cart item from its current substitution choice and sends
         * them for the given pair. If the pair maps to no constant in trackActionSubstitution,
         * nothing is sent.
         */
        fun proActiveSubstitutionConfirmForAllTrackAction(
            action: SubstitutionAction,
            type: SubstitutionType,
            substitutionV2UiModel: List<CartSubstitutionPreferenceUiModel>,
        ) {
            val productList: MutableList<String> = ArrayList()
            for (cartSubstitutionPreferenceUiModel in substitutionV2UiModel) {
                // This is the id of the first entry marked selected, and it is null when the list
                // is null or no entry is selected.
                val selectedId = cartSubstitutionPreferenceUiModel.substitutionDataList?.firstOrNull {
                    it.isItemSelected
                }?.id
                var proGrpEvar194: String? = null
                // Models without a productId add nothing, as do models with neither a selected id
                // nor the don't-substitute flag.
                cartSubstitutionPreferenceUiModel.productId?.let { productId ->
                    if (selectedId.isNotNullOrEmpty()) {
                        // "Best Available".lowercase() is "best available", so id "456" yields
                        // "eVar194=best available|456". A selected substitute takes precedence
                        // over the don't-substitute flag.
                        proGrpEvar194 = "eVar194=${"Best Available".lowercase()}|$selectedId"
                    } else if (cartSubstitutionPreferenceUiModel.isDontSubstituteSelected) {
                        proGrpEvar194 = "eVar194=dont-substitute"
                    }

                    if (!proGrpEvar194.isNull()) {
                        // Four semicolons follow the product id, the same layout the search and
                        // confirm helpers build. For example, product "123" gives
                        // ";123;;;;eVar194=dont-substitute".
                        proGrpEvar194 = ";$productId;;;;$proGrpEvar194"
                    }
                }
                proGrpEvar194?.let { productList.add(it) }
            }
            // For example ";123;;;;eVar194=dont-substitute,;789;;;;eVar194=best available|456". An
            // empty input list gives an empty string, which is still sent.
            val products = productList.joinToString(COMMA)
            // The joined string goes under DataKeys.PRODUCTS. trackAction itself reads only
            // PRODUCT for "&&products", so this key reaches the engine data only through
            // getPlatformProperties.
            trackActionSubstitution(
                action,
                type, hashMapOf<DataKeys, Any>(
                    DataKeys.PRODUCTS to products
                )
            )
        }

        /**
         * Track the action name
         * @param type type of scenario
         * @param productId selected product id
         * @param searchTerm search term send
         * @param  isAvailable params
         */
        fun substitutionSearchTrackAction(
            type: SubstitutionType,
            productId: String?,
            searchTerm: String,
            isAvailable: Boolean
        ) {

            // With type NONE, neither SEARCH nor NOT_AVAILABLE_SEARCH matches a pair in
            // trackActionSubstitution, so the event is dropped.
            val action = if (isAvailable)
                SubstitutionAction.SEARCH
            else
                SubstitutionAction.NOT_AVAILABLE_SEARCH

            // The term "milk" with nothing available gives
            // "substitution-search-not-available-milk", with the term inserted unaltered.
            val message = if (isAvailable)
                String.format(USER_MESSAGES_SEARCH_AVAILABLE, searchTerm)
            else
                String.format(USER_MESSAGES_SEARCH_UNAVAILABLE, searchTerm)

            // This is always ";eVar194=search", and its leading semicolon becomes the fourth after
            // the product id.
            val proGrpEvar194 = String.format(";eVar194=%s", "search")
            val proGroEvar96 = String.format("|eVar96=%s", message)

            // For id "123" the product string is
            // ";123;;;;eVar194=search|eVar96=substitution-search-milk". A null id is rendered as
            // "null" by the string template.
            trackActionSubstitution(
                action,
                type, hashMapOf<DataKeys, Any>(
                    DataKeys.PRODUCT to ";${productId}${";;;$proGrpEvar194$proGroEvar96"}",
                    DataKeys.USER_MESSAGES to message
                )
            )
        }

        /**
         * Track the action name
         * @param action track action send
         * @param type return user interaction
         * @param productId selected product id
         * @param substituteId selected new subtituted product id
         * @param row position of the selection
         * @param slot position of the selection
         */
        fun substitutionConfirmTrackAction(
            action: SubstitutionAction,
            type: SubstitutionType,
            productId: String?,
            substituteId: String?,
            row: Int,
            slot: Int
        ) {

            // Negative values are not zero-padded, so row -1 gives "r-1".
            val message = String.format(
                USER_MESSAGES_CONFIRM,
                row,
                slot
            )

            // Substitute "456" gives ";eVar194=substitute:456".
            val proGrpEvar194 = String.format(";eVar194=%s", String.format(SUBSTITUTE_PRODUCT, substituteId))
            val proGroEvar96 = String.format("|eVar96=%s", message)

            // For product "123", substitute "456", row 3 and slot 12, the PRODUCT value is
            // ";123;;;;eVar194=substitute:456|eVar96=substitution-substitute-r03#s12".
            trackActionSubstitution(
                action,
                type, hashMapOf<DataKeys, Any>(
                    DataKeys.PRODUCT to ";${productId}${";;;$proGrpEvar194$proGroEvar96"}",
                    DataKeys.USER_MESSAGES to message
                )
            )
        }

        /**
         * Track the action
         * @param action track action send
         * @param type type of scenario
         * @param constantType return user interaction
         * @param productId selected product id
         */
        fun substituteTrackAction(
            action: SubstitutionAction,
            type: SubstitutionType,
            constantType: String,
            productId: String?
        ) {

            // constantType is copied verbatim into eVar194, giving
            // ";123;;;;eVar194=<constantType>" for product "123". Unlike the search and confirm
            // helpers, no eVar96 part or user message is added.
            val proGrpEvar194 = String.format(";eVar194=%s", constantType)

            trackActionSubstitution(
                action,
                type, hashMapOf<DataKeys, Any>(
                    DataKeys.PRODUCT to ";${productId}${";;;$proGrpEvar194"}"
                )
            )
        }

        /**
         * Track the action
         * @param action track action send
         * @param type type of scenario
         * @param constantType return dialog user interaction
         */
        fun substituteModelLinkAction(
            action: SubstitutionAction,
            type: SubstitutionType,
            constantType: String
        ) {
            // For a listed action name, sf.modalLink becomes constantType and trackAction's
            // putIfAbsent leaves it in place. sf.action and trackAction still carry the action
            // name.
            trackActionSubstitution(
                action,
                type, hashMapOf<DataKeys, Any>(
                    DataKeys.MODAL_LINK to constantType
                )
            )
        }

        /**
         * Track the action
         * @param action track action send
         * @param type type of scenario
         * @param constantType return dialog user interaction
         */
        fun substituteAction(
            action: SubstitutionAction,
            type: SubstitutionType,
            constantType: String
        ) {
            // For a listed name, the ACTION param only makes trackAction write sf.action alone,
            // and constantType itself is not copied into the data by trackAction.
            trackActionSubstitution(
                action,
                type, hashMapOf<DataKeys, Any>(
                    DataKeys.ACTION to constantType
                )
            )
        }

        /**
         * Track the action
         * @param type return dialog user interaction
         */
        fun substituteAction(type: SubstitutionType) {
            // EDIT_SUBSTITUTION and NONE both fall to the plain pick-your-own link.
            fun provideConstantType(substitutionType: SubstitutionType) = when (substitutionType) {
                SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE -> SUBSTITUTION_PAST_CHOICE_PICK_YOUR_OWN_FIND_SUBSTITUTION
                SubstitutionType.DONT_SUBSTITUTE -> SUBSTITUTION_DONT_SUBSTITUTE_PICK_YOUR_OWN_FIND_SUBSTITUTION
                else -> SUBSTITUTION_PICK_YOUR_OWN_FIND_SUBSTITUTION
            }
            // This bypasses trackActionSubstitution. Because the name is unlisted, trackAction's
            // else branch sends "modalClick" as the name, sets sf.action and trackAction to it,
            // and sets sf.modalLink to the chosen link.
            trackAction(
                ACTION_FIND_SUBSTITUTION, hashMapOf<DataKeys, Any>(
                    DataKeys.ACTION to "modalClick",
                    DataKeys.MODAL_LINK to provideConstantType(type)
                )
            )
        }
    }
}
