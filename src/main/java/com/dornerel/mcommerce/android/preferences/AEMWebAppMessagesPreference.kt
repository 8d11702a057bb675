/*
 * Keeps message texts, action labels, URLs, promo codes, analytics keys and promo-message lists in
 * one private SharedPreferences file, so other code can read them by name at any time. Each
 * property maps to one key from the companion object. Setters write through an editor and apply().
 * Getters read the value back and fall back to a bundled string resource when the key was never
 * written. Four list properties store FirstTimeCustomerPromoMessage lists as JSON text through
 * Gson and parse them again on every read. No call order is needed: a getter works before any
 * setter, and an applied write is visible to later reads in the same process.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.feature.checkout.model.FirstTimeCustomerPromoMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.R

/**
 * Holds one Context for two jobs: opening the preferences file and resolving fallback string
 * resources. The fallback is an argument to getString, so every getter call looks up its resource
 * even when a saved value exists.
 */
class AEMWebAppMessagesPreference(private val context: Context) {

    /**
     * Opened once at construction, in MODE_PRIVATE, under AEM_DUG_RX_PREFERENCE. Every property
     * and the search tooltip lookup share this file. It is nullable, so every access goes through
     * safe calls; if it were null, a String read would return empty text and a write would do
     * nothing.
     */
    private var settings: SharedPreferences? = context.getSharedPreferences(AEM_DUG_RX_PREFERENCE, Context.MODE_PRIVATE)

    /**
     * Pattern for the plain text properties below. The resource text is getString's default, so an
     * unsaved key yields the bundled text, and any saved value wins, even an empty one. The elvis
     * only matters when settings is null. Example: after snsCartFrequencyErrorTitle = "Try again",
     * the getter returns "Try again"; before any write it returns
     * R.string.sns_frequency_error_title.
     */
    var snsCartFrequencyErrorTitle: String
        get() {
            return settings?.getString(SNS_CART_FREQUENCY_ERROR_TITLE, context.getString(R.string.sns_frequency_error_title)) ?: ""
        }
        set(exists) {
            // A fresh editor per write, so each assignment is saved on its own rather than batched
            // with other properties.
            val editor = settings?.edit()
            editor?.putString(SNS_CART_FREQUENCY_ERROR_TITLE, exists)
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so the next get sees the new text, though a process kill right after may lose it.
            editor?.apply()
        }

    /**
     * Subscribe-error title under its own key; same fallback-on-read and apply-on-write behavior
     * as the frequency title.
     */
    var snsCartSubscribeErrorTitle: String
        get() {
            return settings?.getString(SNS_CART_SUBSCRIBE_ERROR_TITLE, context.getString(R.string.sns_subscription_error_title)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_CART_SUBSCRIBE_ERROR_TITLE, exists)
            editor?.apply()
        }

    /**
     * Unsubscribe-error title with its own key and fallback resource.
     */
    var snsCartUnSubscribeErrorTitle: String
        get() {
            return settings?.getString(SNS_CART_UNSUBSCRIBE_ERROR_TITLE, context.getString(R.string.sns_un_subscription_error_title)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_CART_UNSUBSCRIBE_ERROR_TITLE, exists)
            editor?.apply()
        }

    /**
     * First of three error messages that mirror the three titles above: one key and one fallback
     * resource each.
     */
    var snsCartFrequencyErrorMessage: String
        get() {
            return settings?.getString(SNS_CART_FREQUENCY_ERROR_MESSAGE, context.getString(R.string.sns_Frequency_error_message)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_CART_FREQUENCY_ERROR_MESSAGE, exists)
            editor?.apply()
        }

    var snsCartSubscribeErrorMessage: String
        get() {
            return settings?.getString(SNS_CART_SUBSCRIBE_ERROR_MESSAGE, context.getString(R.string.sns_subscription_error_message)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_CART_SUBSCRIBE_ERROR_MESSAGE, exists)
            editor?.apply()
        }

    var snsCartUnSubscribeErrorMessage: String
        get() {
            return settings?.getString(SNS_CART_UN_SUBSCRIBE_ERROR_MESSAGE, context.getString(R.string.sns_un_subscription_error_message)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_CART_UN_SUBSCRIBE_ERROR_MESSAGE, exists)
            editor?.apply()
        }

    /**
     * First of three error action labels matching the title and message trios.
     */
    var snsCartFrequencyErrorAction: String
        get() {
            return settings?.getString(SNS_CART_FREQUENCY_ERROR_ACTION, context.getString(R.string.sns_frequency_error_action)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_CART_FREQUENCY_ERROR_ACTION, exists)
            editor?.apply()
        }

    var snsCartSubscribeErrorAction: String
        get() {
            return settings?.getString(SNS_CART_SUBSCRIBE_ERROR_ACTION, context.getString(R.string.sns_subscription_error_action)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_CART_SUBSCRIBE_ERROR_ACTION, exists)
            editor?.apply()
        }

    /**
     * Unsubscribe action label; its key text is spelled differently from the other SNS cart keys,
     * so always refer to it through the constant.
     */
    var snsCartUnSubscribeErrorAction: String
        get() {
            return settings?.getString(SNS_CART_UN_SUBSCRIBE_ERROR_ACTION, context.getString(R.string.sns_subscription_error_action)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_CART_UN_SUBSCRIBE_ERROR_ACTION, exists)
            editor?.apply()
        }

    /**
     * In-hours title. The in-hours title, message, action and action URL each read their own key
     * with their own fallback.
     */
    var orderConfirmationDugRxInHoursTitle: String
        get() {
            return settings?.getString(DUG_RX_IN_HOURS_TITLE, context.getString(R.string.order_confirmation_dug_rx_in_hours_title)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(DUG_RX_IN_HOURS_TITLE, exists)
            editor?.apply()
        }

    var orderConfirmationDugRxInHoursMessage: String
        get() {
            return settings?.getString(DUG_RX_IN_HOURS_MESSAGE, context.getString(R.string.order_confirmation_dug_rx_in_hours_message)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(DUG_RX_IN_HOURS_MESSAGE, exists)
            editor?.apply()
        }

    var orderConfirmationDugRxInHoursAction: String
        get() {
            return settings?.getString(DUG_RX_IN_HOURS_ACTION, context.getString(R.string.order_confirmation_dug_rx_in_hours_action)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(DUG_RX_IN_HOURS_ACTION, exists)
            editor?.apply()
        }

    /**
     * Out-hours action for order confirmation. It is kept apart from the order-details action
     * below, so the two can be set to different texts.
     */
    var orderConfirmationDugRxOutHoursAction: String
        get() {
            return settings?.getString(DUG_RX_OUT_HOURS_ACTION, context.getString(R.string.order_confirmation_dug_rx_out_hours_action)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(DUG_RX_OUT_HOURS_ACTION, exists)
            editor?.apply()
        }

    /**
     * Separate key and fallback resource from orderConfirmationDugRxOutHoursAction. Writing one
     * leaves the other unchanged.
     */
    var orderDetailsDugRxOutHoursAction: String
        get() {
            return settings?.getString(
                DUG_RX_OUT_HOURS_ORDER_DETAILS_ACTION,
                context.getString(R.string.order_details_dug_rx_out_hours_action)
            ) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(DUG_RX_OUT_HOURS_ORDER_DETAILS_ACTION, exists)
            editor?.apply()
        }

    /**
     * The URL is returned exactly as stored, with no parsing or checking. Callers get whatever
     * text was last saved, or the bundled resource.
     */
    var orderConfirmationDugRxInHoursActionUrl: String
        get() {
            return settings?.getString(DUG_RX_IN_HOURS_ACTION_URL, context.getString(R.string.order_confirmation_dug_rx_in_hours_action_url)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(DUG_RX_IN_HOURS_ACTION_URL, exists)
            editor?.apply()
        }

    /**
     * Out-hours title; pairs with the out-hours message and action under their own keys.
     */
    var orderConfirmationDugRxOutHoursTitle: String
        get() {
            return settings?.getString(DUG_RX_OUT_HOURS_TITLE, context.getString(R.string.order_confirmation_dug_rx_out_hours_title)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(DUG_RX_OUT_HOURS_TITLE, exists)
            editor?.apply()
        }

    var orderConfirmationDugRxOutHoursMessage: String
        get() {
            return settings?.getString(DUG_RX_OUT_HOURS_MESSAGE, context.getString(R.string.order_confirmation_dug_rx_out_hours_message)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(DUG_RX_OUT_HOURS_MESSAGE, exists)
            editor?.apply()
        }

    /**
     * Checkout terms title. The title, message and action URL are stored independently, so saving
     * one does not refresh the others.
     */
    var checkoutSnsTermsTitle: String
        get() {
            return settings?.getString(CHECKOUT_SNS_TERMS_TITLE, context.getString(R.string.checkout_sns_terms_title)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(CHECKOUT_SNS_TERMS_TITLE, exists)
            editor?.apply()
        }

    var checkoutSnsTermsMessage: String
        get() {
            return settings?.getString(CHECKOUT_SNS_TERMS_MESSAGE, context.getString(R.string.checkout_sns_terms_message)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(CHECKOUT_SNS_TERMS_MESSAGE, exists)
            editor?.apply()
        }

    /**
     * Like the in-hours URL, this is plain text with a resource fallback and no validation.
     */
    var checkoutSnsTermsActionUrl: String
      get() {
          return settings?.getString(CHECKOUT_SNS_TERMS_ACTION_URL, context.getString(R.string.checkout_sns_terms_action_url)) ?: ""
      }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(CHECKOUT_SNS_TERMS_ACTION_URL, exists)
            editor?.apply()
        }

    /**
     * Promo messages for delivery, stored as one JSON array string. Each read parses the whole
     * string again, so a returned list is a new object each time; changing it does not change what
     * is stored until the setter is called.
     */
    var firstTimeCustomerPromoMessageDeliveryList: List<FirstTimeCustomerPromoMessage>?
      get() {
        return try {
          val gson = Gson()
          // Gson needs the full generic type because List type arguments are erased at runtime.
          // Without the TypeToken, elements would not come back as FirstTimeCustomerPromoMessage
          // objects.
          val listType = object : TypeToken<List<FirstTimeCustomerPromoMessage>>() {}.type
          // The "[]" default makes an unsaved key parse to an empty list rather than failing.
          val list = gson.fromJson<List<FirstTimeCustomerPromoMessage>>(settings?.getString(FIRST_TIME_CUSTOMER_DELIVERY_LIST, "[]"), listType)
          list!!
        } catch (e: JsonSyntaxException) {
          // Stored text that is not valid JSON for this type yields an empty list instead of an
          // exception. Only JsonSyntaxException is caught here; other exceptions propagate.
          emptyList<FirstTimeCustomerPromoMessage>()
        }
      }
      set(banners) {
        val editor = settings?.edit()
        // Serializes the whole list in one value. For example, a list of two messages is stored as
        // a JSON array with two objects and read back as a two-element list.
        editor?.putString(FIRST_TIME_CUSTOMER_DELIVERY_LIST, Gson().toJson(banners))
        editor?.apply()
      }

  /**
   * Same JSON storage and parsing as the delivery list, under a separate key, so the two lists are
   * saved and read independently.
   */
  var omniFirstTimeCustomerPromoMessageDeliveryList: List<FirstTimeCustomerPromoMessage>?
    get() {
      return try {
        val gson = Gson()
        val listType = object : TypeToken<List<FirstTimeCustomerPromoMessage>>() {}.type
        val list = gson.fromJson<List<FirstTimeCustomerPromoMessage>>(settings?.getString(OMNI_FIRST_TIME_CUSTOMER_DELIVERY_LIST, "[]"), listType)
        list!!
      } catch (e: JsonSyntaxException) {
        emptyList<FirstTimeCustomerPromoMessage>()
      }
    }
    set(banners) {
      val editor = settings?.edit()
      editor?.putString(OMNI_FIRST_TIME_CUSTOMER_DELIVERY_LIST, Gson().toJson(banners))
      editor?.apply()
    }

    /**
     * Delivery message text with resource fallback, stored apart from the delivery promo list.
     */
    var firstTimeCustomerDeliveryMessage: String
      get() {
        return settings?.getString(FIRST_TIME_CUSTOMER_DELIVERY_MESSAGE, context.getString(R.string.first_time_customer_delivery_message)) ?: ""
      }
      set(exists) {
        val editor = settings?.edit()
        editor?.putString(FIRST_TIME_CUSTOMER_DELIVERY_MESSAGE, exists)
        editor?.apply()
      }

    /**
     * Nullable variant: the getter has no elvis, so it returns null when settings is null and the
     * resource text when the key is unsaved. Assigning null calls putString with null, which
     * Android treats as removing the key, so the next read returns the resource default again.
     */
    var firstTimeCustomerDeliveryAnalyticsKeys: String?
     get() {
        return settings?.getString(FIRST_TIME_CUSTOMER_DELIVERY_ANALYTICS_KEY, context.getString(R.string.first_time_customer_delivery_analyticskey))
      }
     set(exists) {
        // Chained editor calls do the same as the three-line form used elsewhere.
        settings?.edit()?.putString(FIRST_TIME_CUSTOMER_DELIVERY_ANALYTICS_KEY, exists)?.apply()
    }

    /**
     * Delivery promo code. It follows the same nullable read and remove-on-null write as the
     * analytics keys.
     */
    var firstTimeCustomerDeliveryPromoCode: String?
     get() {
        return settings?.getString(FIRST_TIME_CUSTOMER_DELIVERY_PROMO_CODE, context.getString(R.string.first_time_customer_delivery_promocode))
      }
     set(exists) {
        settings?.edit()?.putString(FIRST_TIME_CUSTOMER_DELIVERY_PROMO_CODE, exists)?.apply()
    }

    /**
     * Analytics keys for the DUG variant, stored apart from the delivery analytics keys.
     */
    var firstTimeCustomerDugAnalyticsKeys: String?
     get() {
        return settings?.getString(FIRST_TIME_CUSTOMER_DUG_ANALYTICS_KEY, context.getString(R.string.first_time_customer_dug_analyticskey))
      }
     set(exists) {
        settings?.edit()?.putString(FIRST_TIME_CUSTOMER_DUG_ANALYTICS_KEY, exists)?.apply()
    }

    /**
     * DUG promo code; it reads and writes like the delivery promo code under its own key.
     */
    var firstTimeCustomerDugPromoCode: String?
     get() {
        return settings?.getString(FIRST_TIME_CUSTOMER_DUG_PROMO_CODE, context.getString(R.string.first_time_customer_dug_promocode))
      }
     set(exists) {
        settings?.edit()?.putString(FIRST_TIME_CUSTOMER_DUG_PROMO_CODE, exists)?.apply()
    }

    /**
     * DUG promo list. JSON array storage, "[]" default and empty list on malformed text, as for
     * the delivery list.
     */
    var firstTimeCustomerPromoMessageDugList: List<FirstTimeCustomerPromoMessage>?
        get() {
            return try {
                val gson = Gson()
                val listType = object : TypeToken<List<FirstTimeCustomerPromoMessage>>() {}.type
                val list = gson.fromJson<List<FirstTimeCustomerPromoMessage>>(settings?.getString(FIRST_TIME_CUSTOMER_DUG_LIST, "[]"), listType)
                list!!
            } catch (e: JsonSyntaxException) {
                emptyList<FirstTimeCustomerPromoMessage>()
            }
        }
        set(banners) {
            val editor = settings?.edit()
            editor?.putString(FIRST_TIME_CUSTOMER_DUG_LIST, Gson().toJson(banners))
            editor?.apply()
        }

    /**
     * Omni DUG promo list; same parsing rules under its own key.
     */
    var omniFirstTimeCustomerPromoMessageDugList: List<FirstTimeCustomerPromoMessage>?
      get() {
        return try {
          val gson = Gson()
          val listType = object : TypeToken<List<FirstTimeCustomerPromoMessage>>() {}.type
          val list = gson.fromJson<List<FirstTimeCustomerPromoMessage>>(settings?.getString(
            OMNI_FIRST_TIME_CUSTOMER_DUG_LIST, "[]"), listType)
          list!!
        } catch (e: JsonSyntaxException) {
          emptyList<FirstTimeCustomerPromoMessage>()
        }
      }
      set(banners) {
        val editor = settings?.edit()
        editor?.putString(OMNI_FIRST_TIME_CUSTOMER_DUG_LIST, Gson().toJson(banners))
        editor?.apply()
      }

    /**
     * DUG message text. Note that its key constant holds "DUG" in upper case, unlike some other
     * keys.
     */
    var firstTimeCustomerDUGMessage: String
      get() {
        return settings?.getString(FIRST_TIME_CUSTOMER_DUG_MESSAGE, context.getString(R.string.first_time_customer_dug_message)) ?: ""
      }
      set(exists) {
        val editor = settings?.edit()
        editor?.putString(FIRST_TIME_CUSTOMER_DUG_MESSAGE, exists)
        editor?.apply()
      }

    /**
     * Alcohol prompt text, stored under the key named by DUG_AlCOHOL_LEGAL_ASK.
     */
    var dugAlcoholLegalAsk: String
        get() {
            return settings?.getString(DUG_AlCOHOL_LEGAL_ASK, context.getString(R.string.dug_alcohol_legal_alert_message)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(DUG_AlCOHOL_LEGAL_ASK, exists)
            editor?.apply()
        }

    /**
     * Cart frequency dropdown title. It shares its fallback resource with snsSelectionDataV2Title
     * but has its own key, so the two agree only until one is saved.
     */
    var cartSnsFrequencyDropDownTitle: String
        get() {
            return settings?.getString(CART_SNS_FREQUENCY_DROP_DOWN_TITLE, context.getString(R.string.sns_enhanced_frequency_drop_down_title)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(CART_SNS_FREQUENCY_DROP_DOWN_TITLE, exists)
            editor?.apply()
        }

    var cartSnsFrequencyDropDownMessage: String
        get() {
            return settings?.getString(CART_SNS_FREQUENCY_DROP_DOWN_MESSAGE, context.getString(R.string.sns_enhanced_frequency_drop_down_message)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(CART_SNS_FREQUENCY_DROP_DOWN_MESSAGE, exists)
            editor?.apply()
        }

    /**
     * Its fallback resource is also used by snsSelectionDataV2Action and snsSubscribeInfoMessage.
     * All three show the same bundled text until saved separately.
     */
    var cartSnsFrequencyDropDownAction: String
        get() {
            return settings?.getString(CART_SNS_FREQUENCY_DROP_DOWN_ACTION, context.getString(R.string.sns_enhanced_learn_more_text)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(CART_SNS_FREQUENCY_DROP_DOWN_ACTION, exists)
            editor?.apply()
        }

    /**
     * V2 selection title; same fallback as the cart dropdown title.
     */
    var snsSelectionDataV2Title: String
        get() {
            return settings?.getString(SNS_SELECTION_DATA_V2_TITLE, context.getString(R.string.sns_enhanced_frequency_drop_down_title)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_SELECTION_DATA_V2_TITLE, exists)
            editor?.apply()
        }

    /**
     * Unlike the cart dropdown message, it falls back to the _v3 message resource.
     */
    var snsSelectionDataV2Message: String
        get() {
            return settings?.getString(SNS_SELECTION_DATA_V2_MESSAGE, context.getString(R.string.sns_enhanced_frequency_drop_down_message_v3)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_SELECTION_DATA_V2_MESSAGE, exists)
            editor?.apply()
        }

    var snsSelectionDataV2Action: String
        get() {
            return settings?.getString(SNS_SELECTION_DATA_V2_ACTION, context.getString(R.string.sns_enhanced_learn_more_text)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_SELECTION_DATA_V2_ACTION, exists)
            editor?.apply()
        }

    /**
     * Info message under its own key; falls back to the learn-more resource text.
     */
    var snsSubscribeInfoMessage: String
        get() {
            return settings?.getString(SNS_SELECTION_INFO_MESSAGE, context.getString(R.string.sns_enhanced_learn_more_text)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_SELECTION_INFO_MESSAGE, exists)
            editor?.apply()
        }

    /**
     * Express checkout payment description with resource fallback.
     */
    var cartExpressCheckoutPayment: String
        get() {
            return settings?.getString(CART_EXPRESS_CHECKOUT_PAYMENT, context.getString(R.string.express_checkout_payment_desc)) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(CART_EXPRESS_CHECKOUT_PAYMENT, exists)
            editor?.apply()
        }

    /**
     * V3 texts: separate title and message pairs for the with-discount and no-discount cases, each
     * with its own key and fallback resource.
     */
    var snsSelectionDataV3WithDiscountTitle: String
        get() {
            return settings?.getString(
                SNS_SELECTION_DATA_V3_WITH_DISCOUNT_TITLE,
                context.getString(R.string.sns_selection_data_v3_with_discount_title)
            ) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_SELECTION_DATA_V3_WITH_DISCOUNT_TITLE, exists)
            editor?.apply()
        }

    var snsSelectionDataV3WithDiscountMessage: String
        get() {
            return settings?.getString(
                SNS_SELECTION_DATA_V3_WITH_DISCOUNT_MESSAGE,
                context.getString(R.string.sns_selection_data_v3_with_discount_message)
            ) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_SELECTION_DATA_V3_WITH_DISCOUNT_MESSAGE, exists)
            editor?.apply()
        }

    /**
     * No-discount title; setting the with-discount texts does not affect it.
     */
    var snsSelectionDataV3NoDiscountTitle: String
        get() {
            return settings?.getString(
                SNS_SELECTION_DATA_V3_NO_DISCOUNT_TITLE,
                context.getString(R.string.sns_selection_data_v3_no_discount_title)
            ) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_SELECTION_DATA_V3_NO_DISCOUNT_TITLE, exists)
            editor?.apply()
        }

    var snsSelectionDataV3NoDiscountMessage: String
        get() {
            return settings?.getString(
                SNS_SELECTION_DATA_V3_NO_DISCOUNT_MESSAGE,
                context.getString(R.string.sns_selection_data_v3_no_discount_message)
            ) ?: ""
        }
        set(exists) {
            val editor = settings?.edit()
            editor?.putString(SNS_SELECTION_DATA_V3_NO_DISCOUNT_MESSAGE, exists)
            editor?.apply()
        }

/**
 * The stored key is the constant's value, not its name. Changing a value leaves data saved under
 * the old text unreachable, and reads then return the fallback. Key constants are public, so other
 * code can address the same entries; only the file name is private.
 */
companion object {
        /**
         * Name of the preferences file that the settings field opens.
         */
        private const val AEM_DUG_RX_PREFERENCE = "aem_dug_rx_prefs"
        const val SNS_CART_FREQUENCY_ERROR_TITLE = "snsCartFrequencyErrorTitle"
        const val SNS_CART_SUBSCRIBE_ERROR_TITLE = "snsCartSubscribeErrorTitle"
        const val SNS_CART_UNSUBSCRIBE_ERROR_TITLE = "snsCartUnSubscribeErrorTitle"
        const val SNS_CART_FREQUENCY_ERROR_MESSAGE = "snsCartFrequencyErrorMessage"
        const val SNS_CART_SUBSCRIBE_ERROR_MESSAGE = "snsCartSubscribeErrorMessage"
        const val SNS_CART_UN_SUBSCRIBE_ERROR_MESSAGE = "snsCartUnSubscribeErrorMessage"
        const val SNS_CART_FREQUENCY_ERROR_ACTION = "snsCartFrequencyErrorAction"
        const val SNS_CART_SUBSCRIBE_ERROR_ACTION = "snsCartSubscribeErrorAction"
        /**
         * The value puts "Un" before "Cart", unlike its constant name and its sibling keys.
         */
        const val SNS_CART_UN_SUBSCRIBE_ERROR_ACTION = "snsUnCartSubscribeErrorAction"
        const val DUG_RX_IN_HOURS_TITLE = "dugRxInHoursTitle"
        const val DUG_RX_IN_HOURS_MESSAGE = "dugRxInHoursMessage"
        const val DUG_RX_OUT_HOURS_TITLE = "dugRxOutHoursTitle"
        const val DUG_RX_IN_HOURS_ACTION = "dugRxInHoursAction"
        const val DUG_RX_OUT_HOURS_ACTION = "dugRxOutHoursAction"
        const val DUG_RX_OUT_HOURS_ORDER_DETAILS_ACTION = "dugRxOutHoursOrderDetailsAction"
        const val DUG_RX_OUT_HOURS_MESSAGE = "dugRxOutHoursMessage"
        const val DUG_RX_IN_HOURS_ACTION_URL = "dugRxInHoursActionUrl"
        const val CHECKOUT_SNS_TERMS_TITLE = "checkoutSnsTermsTitle"
        const val CHECKOUT_SNS_TERMS_MESSAGE = "checkoutSnsTermsMessage"
        const val CHECKOUT_SNS_TERMS_ACTION_URL = "checkoutSnsTermsActionUrl"
        const val FIRST_TIME_CUSTOMER_DELIVERY_MESSAGE = "firstTimeCustomerDeliveryMessage"
        const val FIRST_TIME_CUSTOMER_DELIVERY_ANALYTICS_KEY = "firstTimeDeliveryAnalyticsKey"
        const val FIRST_TIME_CUSTOMER_DELIVERY_PROMO_CODE = "firstTimeDeliveryPromoCode"
        const val FIRST_TIME_CUSTOMER_DUG_ANALYTICS_KEY = "firstTimeDugAnalyticsKey"
        const val FIRST_TIME_CUSTOMER_DUG_PROMO_CODE = "firstTimeDugPromoCode"
        const val FIRST_TIME_CUSTOMER_DELIVERY_LIST = "firstTimeCustomerDeliveryList"
        const val OMNI_FIRST_TIME_CUSTOMER_DELIVERY_LIST = "omniFirstTimeCustomerDeliveryList"
        const val FIRST_TIME_CUSTOMER_DUG_MESSAGE = "firstTimeCustomerDUGMessage"
        const val FIRST_TIME_CUSTOMER_DUG_LIST = "firstTimeCustomerDUGList"
        const val OMNI_FIRST_TIME_CUSTOMER_DUG_LIST = "omniFirstTimeCustomerDUGList"
        const val DUG_AlCOHOL_LEGAL_ASK = "dugAlcoholLegalAsk"
        const val CART_SNS_FREQUENCY_DROP_DOWN_TITLE = "cartSNSFrequencyDropDownTitle"
        const val CART_SNS_FREQUENCY_DROP_DOWN_MESSAGE = "cartSNSFrequencyDropDownMessage"
        const val CART_SNS_FREQUENCY_DROP_DOWN_ACTION = "cartSNSFrequencyDropDownAction"
        const val SNS_SELECTION_DATA_V2_TITLE = "snsSelectionDataV2Title"
        /**
         * The stored key text contains "Title" although the property holds a message. The value is
         * what is saved; the constant name is not.
         */
        const val SNS_SELECTION_DATA_V2_MESSAGE = "snsSelectionDataV2TitleMessage"
        /**
         * As above, the value includes "Title" even though the entry holds an action label.
         */
        const val SNS_SELECTION_DATA_V2_ACTION = "snsSelectionDataV2TitleAction"
        /**
         * The value names "Data", which does not appear in the constant name.
         */
        const val SNS_SELECTION_INFO_MESSAGE = "snsSelectionDataInfoMessage"
        const val CART_EXPRESS_CHECKOUT_PAYMENT = "cartExpressCheckoutPayment"
        const val SNS_SELECTION_DATA_V3_WITH_DISCOUNT_TITLE = "snsSelectionDataV3WithDiscountTitle"
        const val SNS_SELECTION_DATA_V3_NO_DISCOUNT_TITLE = "snsSelectionDataV3NoDiscountTitle"
        const val SNS_SELECTION_DATA_V3_WITH_DISCOUNT_MESSAGE = "snsSelectionDataV3WithDiscountMessage"
        /**
         * Last key of the V3 group; like every key here, it must stay distinct from the others, or
         * two properties would overwrite each other.
         */
        const val SNS_SELECTION_DATA_V3_NO_DISCOUNT_MESSAGE = "snsSelectionDataV3NoDiscountMessage"
    }

    /**
     * The cart search icon's tooltip text from the saved AEM messages, or the bundled tooltip text
     * when none was saved.
     */
    fun getSearchTooltipMessageFromMap(): String? =
        settings?.getString("cartSearchTooltipMessage", context.getString(R.string.forgot_something_quick_search_add))
}
