/*
 * Starts the ZTP, wallet/shop and receipt activities in their own modules, passing each one the
 * signed-in customer's details in its intent. Each navigate function builds that module's settings
 * object, packs it with the receipt id, category and an optional deep link into a Bundle, and
 * starts the activity in a new or cleared task. All four use the same banner name, and each reads
 * a refresh token from TokenRepository. The environment code comes from one of the two build-type
 * mappings, so each module receives a number on the scale it expects.
 */
package com.gg.uma.feature.wallet.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.safeway.andwallet.ui.WalletActivity
import com.android.safeway.andwallet.util.configurations.Address
import com.android.safeway.andwallet.util.configurations.AnalyticsSettings
import com.android.safeway.andwallet.util.configurations.ErrorData
import com.android.safeway.andwallet.util.configurations.FeatureFlagsInfo
import com.android.safeway.andwallet.util.configurations.HealthCareFSAHSASettings
import com.android.safeway.andwallet.util.configurations.PinPadSettings
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.android.safeway.receipts.model.PointHistoryParams
import com.android.safeway.receipts.ui.ReceiptsActivity
import com.android.safeway.receipts.util.ReceiptSettings
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes
import com.dornerel.andztp.ui.ZTPActivity
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.jvm.JvmStatic

/**
 * The suppression covers the navigate functions, whose many parameters would otherwise trip the
 * long-parameter-list static analysis rule.
 */
@Suppress("LongParameterList")
object ConnectedExperiencesUtil {

    /**
     * Joins two string resources with one space; the ZTP, shop and wallet screens all use the
     * result as their title.
     */
    fun getZTPTitle(context: Context): String {
        return context.getString(R.string.title_home) + " " + context.getString(R.string.pay)
    }

    // 2 = dev, 1 = QA stage, 0 = production
    private fun getZTPEnv(): Int {
        // Any build type not listed, release included, falls to 0, so a new build type counts as
        // production until it is added here.
        return when (UMABuildConfig.BUILD) {
            UMABuildTypes.QA1, UMABuildTypes.QA2, UMABuildTypes.QA3 -> 1
            UMABuildTypes.DEV1 -> 2
            else -> 0
        }
    }

    // 2 = dev, 3 = QA1, 1 = other QA stages, 0 = production
    private fun getWalletEnv(): Int {
        // This differs from getZTPEnv only for QA1, which maps to 3 here but to 1 there, so the
        // wallet and ZTP modules can point at different back ends in the same build.
        return when (UMABuildConfig.BUILD) {
            UMABuildTypes.QA1 -> 3
            UMABuildTypes.QA2, UMABuildTypes.QA3 -> 1
            UMABuildTypes.DEV1 -> 2
            else -> 0
        }
    }

    @JvmStatic
    @JvmOverloads
    fun navigateToZTP(
        context: Context,
        customerGuID: String,
        clubCardNumber: String,
        storeId: String,
        zipCode: String,
        accessToken: String,
        deepLink: String? = null,
        category: String = "",
        receiptId: String = ""
    ) {
        val intent = Intent(context, ZTPActivity::class.java)
        // Arguments are positional, so their order must match the ZTPSettings constructor. A
        // missing refresh token becomes an empty string, while the delivery preference must be
        // non-null or `!!` throws before the activity starts.
        val settings = ZTPSettings(
            getProperBannerName(),
            customerGuID,
            clubCardNumber,
            false,
            accessToken,
            TokenRepository(context).getRefreshToken() ?: "",
            getZTPEnv(),
            getZTPTitle(context),
            storeId,
            zipCode,
            true,
            "2025.11.0",
            AdobeAnalytics.getDeliveryPreference(DeliveryTypePreferences(context))!!
        )

        val bundle = Bundle()
        // The receiving activity looks up the settings parcel under this exact key, so the two
        // sides must use the same string.
        bundle.putParcelable("SETTINGS", settings)
        bundle.putString("id", receiptId)
        bundle.putString("category", category)
        // The deeplink key is added only when a link exists, so the receiver finds it absent
        // rather than null. The id and category keys are always written, empty by default.
        deepLink?.let {
            bundle.putString("deeplink", it)
        }
        intent.putExtras(bundle)
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        // CLEAR_TOP means that if the target activity is already in the task, the activities above
        // it are removed instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Every parameter except context and shopSettings accepts null, and each null is turned into
     * an empty string or the default "shop" before it reaches the settings, so Java callers may
     * pass nulls.
     */
    @JvmStatic
    @JvmOverloads
    fun navigateToShop(
        context: Context,
        customerGuID: String? = "",
        clubCardNumber: String? = "",
        storeId: String? = "",
        mfcStoreId: String? = "",
        zipCode: String? = "",
        uuid: String? = "",
        firstName: String? = "",
        lastName: String? = "",
        accessToken: String? = "",
        deepLink: String? = null,
        category: String = "",
        receiptId: String = "",
        email: String? = "",
        module: String? = "shop",
        shopSettings: ShopSettings,
        pinPadSettings: PinPadSettings? = PinPadSettings(),
        analyticsSettings: AnalyticsSettings? = AnalyticsSettings(),
        healthCareFSAHSASettings: HealthCareFSAHSASettings? = HealthCareFSAHSASettings(),
        featureFlagsInfo: FeatureFlagsInfo = FeatureFlagsInfo(
            fsaHsaEnabled = UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled(),
            bannerCashEnabled = UtilFeatureFlagRetriever.enableBannerCashCheckout()
        ),
    ) {
        val intent = Intent(context, WalletActivity::class.java)
        val settings = WalletSettings(
            banner = getProperBannerName(),
            customerId = customerGuID ?: "",
            clubCardNumber = clubCardNumber ?: "",
            developerModeEnable = Features.IS_ZTP_DEVELOPING,
            accessToken = accessToken ?: "",
            refreshToken = TokenRepository(context).getRefreshToken() ?: "",
            environment = getWalletEnv(),
            title = getZTPTitle(context),
            fulfillmentStoreId = if (shopSettings.mfcStoreId?.let { it.isNotNullOrEmpty() } == true) {
                shopSettings.mfcStoreId ?: ""
            } else {
                storeId ?: ""
            },
            locationZipCode = zipCode ?: "",
            isFromConnectExperience = true,
            module = module ?: "shop",
            appVersion = "2025.11.0",
            unidaysId = uuid ?: "",
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            emailId = email ?: ""
        )

        // Rebuilds ShopSettings field by field rather than forwarding the caller's object. As a
        // result, callBackNavigation defaults to "shop" and errorData always exists, with empty
        // strings for missing parts.
        val shopSetting = ShopSettings(
            fulfillmentType = shopSettings.fulfillmentType,
            orderTotal = shopSettings.orderTotal,
            fulFillmentDate = shopSettings.fulFillmentDate,
            cartId = shopSettings.cartId,
            sellerId = shopSettings.sellerId,
            address = Address(
                shopSettings.address?.address1,
                shopSettings.address?.address2,
                shopSettings.address?.city,
                shopSettings.address?.postalCode,
                shopSettings.address?.stateCode,
                shopSettings.address?.type
            ),
            fpShopEnable = shopSettings.fpShopEnable,
            orderId = shopSettings.orderId,
            mfcStoreId = shopSettings.mfcStoreId,
            callBackNavigation = shopSettings.callBackNavigation ?: "shop",
            errorData = ErrorData(
                errorCode = shopSettings.errorData?.errorCode ?: "",
                errorMessage = shopSettings.errorData?.errorMessage ?: "",
                errorToken = shopSettings.errorData?.errorToken ?: ""
            ),
            snsMessageTrue = shopSettings.snsMessageTrue
        )

        // A null pinPadSettings yields an instance whose four fields are all null, so the pin-pad
        // parcel is always present in the bundle.
        val pinPadSetting = PinPadSettings(
            amount = pinPadSettings?.amount,
            transferType = pinPadSettings?.transferType,
            errorCode = pinPadSettings?.errorCode,
            errorMessage = pinPadSettings?.errorMessage,
        )

        // Each field is copied through a safe call, so a null analyticsSettings becomes an
        // instance whose eight fields are all null instead of a missing parcel.
        val analyticsSetting = AnalyticsSettings(
            channel = analyticsSettings?.channel,
            loginState = analyticsSettings?.loginState,
            deliveryPreference = analyticsSettings?.deliveryPreference,
            customerStatus = analyticsSettings?.customerStatus,
            orderCount = analyticsSettings?.orderCount,
            shoppingMode = analyticsSettings?.shoppingMode,
            isArrowCtaClicked = analyticsSettings?.isArrowCtaClicked,
            lastPageName = analyticsSettings?.lastPageName,
        )

        // Copies the same four fields as the pin-pad settings, with the same rule: a null input
        // gives an all-null instance.
        val fsaHsaSetting = HealthCareFSAHSASettings(
            amount = healthCareFSAHSASettings?.amount,
            transferType = healthCareFSAHSASettings?.transferType,
            errorCode = healthCareFSAHSASettings?.errorCode,
            errorMessage = healthCareFSAHSASettings?.errorMessage,
        )

        // By default the two flags are read from UtilFeatureFlagRetriever when the call is made,
        // unless the caller passes its own FeatureFlagsInfo.
        val featureFlags = FeatureFlagsInfo(
            fsaHsaEnabled = featureFlagsInfo.fsaHsaEnabled,
            bannerCashEnabled = featureFlagsInfo.bannerCashEnabled
        )

        // The shop flow adds three parcels to what the wallet flow sends: pin-pad, shop and
        // FSA/HSA settings, each under its own key.
        val bundle = Bundle().apply {
            putParcelable("WALLET_SETTINGS", settings)
            putParcelable("WALLET_SETTINGS_PINPAD", pinPadSetting)
            putParcelable("WALLET_SETTINGS_SHOP", shopSetting)
            putParcelable("WALLET_SETTINGS_ANALYTICS", analyticsSetting)
            putParcelable("WALLET_SETTINGS_FSA_HSA", fsaHsaSetting)
            putParcelable("WALLET_FEATURE_FLAGS_INFO", featureFlags)
            putString("id", receiptId)
            putString("category", category)
            deepLink?.let { putString("deeplink", it) }
        }

        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Here the strings are non-null and go to WalletSettings unchanged. Only email and module are
     * nullable; a null module becomes "", not "shop" as in navigateToShop.
     */
    @JvmStatic
    @JvmOverloads
    fun navigateToWallet(
        context: Context,
        customerGuID: String,
        clubCardNumber: String,
        storeId: String,
        zipCode: String,
        uuid: String,
        firstName: String,
        lastName: String,
        accessToken: String,
        deepLink: String? = null,
        category: String = "",
        receiptId: String = "",
        email: String?,
        module: String?,
        analyticsSettings: AnalyticsSettings? = AnalyticsSettings(),
        featureFlagsInfo: FeatureFlagsInfo = FeatureFlagsInfo(
            fsaHsaEnabled = UtilFeatureFlagRetriever.isCheckoutFSAHSAEnabled(),
            bannerCashEnabled = UtilFeatureFlagRetriever.enableBannerCashCheckout()
        )
    ) {
        val intent = Intent(context, WalletActivity::class.java)
        val settings = WalletSettings(
            banner = getProperBannerName(),
            customerId = customerGuID,
            clubCardNumber = clubCardNumber,
            developerModeEnable = Features.IS_ZTP_DEVELOPING,
            accessToken = accessToken,
            refreshToken = TokenRepository(context).getRefreshToken() ?: "",
            environment = getWalletEnv(),
            title = getZTPTitle(context),
            fulfillmentStoreId = storeId,
            locationZipCode = zipCode,
            isFromConnectExperience = true,
            module = module ?: "",
            appVersion = "2025.11.0",
            unidaysId = uuid,
            firstName = firstName,
            lastName = lastName,
            emailId = email ?: ""
        )

        val analyticsSetting = AnalyticsSettings(
            channel = analyticsSettings?.channel,
            loginState = analyticsSettings?.loginState,
            deliveryPreference = analyticsSettings?.deliveryPreference,
            customerStatus = analyticsSettings?.customerStatus,
            orderCount = analyticsSettings?.orderCount,
            shoppingMode = analyticsSettings?.shoppingMode,
            isArrowCtaClicked = analyticsSettings?.isArrowCtaClicked,
            lastPageName = analyticsSettings?.lastPageName,
        )

        val featureFlags = FeatureFlagsInfo(
            fsaHsaEnabled = featureFlagsInfo.fsaHsaEnabled,
            bannerCashEnabled = featureFlagsInfo.bannerCashEnabled
        )

        // Sends only the wallet, analytics and feature-flag parcels, so the activity gets no shop,
        // pin-pad or FSA/HSA settings from this path.
        val bundle = Bundle().apply {
            putParcelable("WALLET_SETTINGS", settings)
            putParcelable("WALLET_SETTINGS_ANALYTICS", analyticsSetting)
            putParcelable("WALLET_FEATURE_FLAGS_INFO", featureFlags)
            putString("id", receiptId)
            putString("category", category)
            deepLink?.let {
                putString("deeplink", it)
            }
        }

        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Email is optional and defaults to null. Unlike the other flows, this one also forwards
     * point-history parameters and a source string.
     */
    @JvmStatic
    @JvmOverloads
    fun navigateToReceipt(
        context: Context,
        customerGuID: String,
        clubCardNumber: String,
        storeId: String,
        zipCode: String,
        email: String? = null,
        accessToken: String,
        deepLink: String? = null,
        category: String = "",
        receiptId: String = "",
        pointHistoryParams: PointHistoryParams? = null,
        source: String = ""
    ) {
        val intent = Intent(context, ReceiptsActivity::class.java)
        // Receipts use the ZTP environment scale, so a QA1 build sends 1 here while the wallet
        // would get 3.
        val settings = ReceiptSettings(
            bannerName = getProperBannerName(),
            clubCardNumber = clubCardNumber,
            accessToken = accessToken,
            isDeveloping = Features.IS_ZTP_DEVELOPING,
            refreshToken = TokenRepository(context).getRefreshToken() ?: "",
            envConst = getZTPEnv(),
            appVersion = "2025.11.0",
            appName = "ztp",
            email = email ?: "",
            deliveryPreference = AdobeAnalytics.getDeliveryPreference(DeliveryTypePreferences(context))
        )

        val bundle = Bundle().apply {
            putParcelable("RECEIPT_SETTINGS", settings)
            putString("id", receiptId)
            putString("category", category)
            deepLink?.let { putString("deeplink", it) }
            // The receipt id is written under both "id" and "orderId", so the receiving side can
            // read either key and get the same value.
            putString("orderId", receiptId)
            // putSerializable stores the key even when pointHistoryParams is null, so the receiver
            // finds the key with a null value.
            putSerializable("pointHistoryParams", pointHistoryParams)
            putString("source", source)
        }

        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Returns a fixed string. Every navigate function calls it for the banner, so all modules
     * receive the same banner name.
     */
    fun getProperBannerName() : String {
        return "obdaria"
    }
}
