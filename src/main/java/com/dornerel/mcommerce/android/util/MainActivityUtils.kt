package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.NavDrawerItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.ui.ContactUsFragment
import com.dornerel.mcommerce.android.ui.FeedbackFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductRecallsFragment
import com.dornerel.pharmacy.ui.PharmacyActivity
import com.dornerel.pharmacy.util.PharmacyDataHelper

/**
 * The main screen's menu actions (help, feedback, contact, legal pages, pharmacy shortcuts), its
 * side menu entries and a few helpers it shares with the screens it hosts.
 */
object MainActivityUtils {

    private const val PUSH_SECTION = "pushsection"
    private const val TAG_CONTACT_US = "contactus"
    private const val TAG_PRODUCT_RECALLS = "productrecalls"
    private const val TAG_FEEDBACK = "feedback"
    private const val TAG_HELP_AND_FAQ = "helpandfaq"
    private const val TAG_TERMS = "termsofuse"
    private const val TAG_THIRD_PARTY = "thirdpartypolicy"

    /** The screen a deep link names, from its "pushsection" entry. */
    @JvmStatic
    fun getDeepLinkSection(deepLinkData: Map<String, String>?): String? = deepLinkData?.get(PUSH_SECTION)

    /** Tells the user that the screen a notification pointed to could not be opened. */
    @JvmStatic
    fun showPushErrorDialog() {
        val context = Settings.GetSingltone().uiContext ?: Settings.GetSingltone().appContext ?: return
        Utils.showMessageDialog(
            context.getString(R.string.service_error_title),
            context.getString(R.string.service_problem_text),
            DialogButton(context.getString(R.string.push_error_close)) { dialog, _ -> dialog.dismiss() },
            null,
            null,
            Gravity.CENTER
        )
    }

    private fun startPharmacy(activity: Activity, intent: Intent) {
        PharmacyDataHelper.pharmacyDeepLinking = (activity as? MainActivity)?.pharmacyDeepLinking
        activity.startActivity(intent)
    }

    @JvmStatic
    fun onClickOfTransferRefill(activity: Activity) {
        startPharmacy(activity, PharmacyActivity.newTransferRefillIntent(activity, Utils.getPharmacyModuleConfig()))
    }

    @JvmStatic
    fun onClickOfVaccineScheduler(activity: Activity) {
        startPharmacy(activity, PharmacyActivity.newVaccineSchedulerIntent(activity, Utils.getPharmacyModuleConfig()))
    }

    private fun showScreen(activity: Activity, fragment: Fragment, tag: String) {
        val fragmentActivity = activity as? FragmentActivity ?: return
        fragmentActivity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    @JvmStatic
    fun onClickOfContactUS(activity: Activity) {
        showScreen(activity, ContactUsFragment(), TAG_CONTACT_US)
    }

    /** Contact us from the edit-cart sheet, over the cart that is being edited. */
    @JvmStatic
    fun onClickOfContactUsFromEditCart(activity: MainActivity) {
        onClickOfContactUS(activity)
    }

    @JvmStatic
    fun onClickOfHelpAndFaq(activity: MainActivity) {
        activity.navigateToWebView(Constants.URL_FAQ, activity.getString(R.string.help_and_faqs_item), TAG_HELP_AND_FAQ, false)
    }

    /** Opens the feedback form, and reports it. */
    @JvmStatic
    fun onClickOfFeedback(activity: MainActivity) {
        showScreen(activity, FeedbackFragment(), TAG_FEEDBACK)
        AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_FEEDBACK)
    }

    @JvmStatic
    fun onClickOfTerms(activity: MainActivity) {
        activity.navigateToWebView(Constants.URL_TERMS_AND_CONDITIONS, activity.getString(R.string.terms_and_polices_item), TAG_TERMS, false)
    }

    @JvmStatic
    fun onClickOfThirdParty(activity: MainActivity) {
        activity.navigateToWebView(Constants.URL_THIRD_PARTY_POLICY, activity.getString(R.string.third_party_item), TAG_THIRD_PARTY, false)
    }

    @JvmStatic
    fun onClickOfProductRecalls(activity: MainActivity) {
        showScreen(activity, ProductRecallsFragment(), TAG_PRODUCT_RECALLS)
    }

    /** Analytics of a product chosen among the similar items of an out-of-stock product page. */
    @JvmStatic
    fun updateAnalyticsRelatedProduct(productModel: ProductModel) {
        productModel.productModelForAnalytics.apply {
            pfm = "product-details:similar-items"
            pageName = "product-details"
            evar12 = "similar-items_out-of-stock"
        }
    }

    /** "Pickup" or "Delivery" for the chosen way of getting the order, "" in store. */
    @JvmStatic
    fun getOrderTypeLabel(): String {
        val context = Settings.GetSingltone().appContext ?: return ""
        val preferences = DeliveryTypePreferences(context)
        return when {
            preferences.isInStorePreference() -> ""
            preferences.isDugPreference() -> context.getString(R.string.pickup)
            else -> context.getString(R.string.delivery)
        }
    }

    /**
     * The side menu's entries, numbered as MainActivity.displayView handles them: sign in/out,
     * transfer a prescription, schedule a vaccine, pharmacy and health, orders, account, FreshPass,
     * developer settings, help, feedback, contact us, terms, third-party policy, product recalls.
     */
    @JvmStatic
    fun getSideBarList(): ArrayList<NavDrawerItem> {
        val context = Settings.GetSingltone().appContext
        fun title(resId: Int) = context.getString(resId)
        val help = title(R.string.my_account_help_and_support_header)
        return arrayListOf(
            NavDrawerItem(title(R.string.new_sign_in_updated_title), 0, null, 0),
            NavDrawerItem(title(R.string.pharmacy_prescription_transfer_title), 0, title(R.string.pharmacy_and_health_title), 1),
            NavDrawerItem(title(R.string.pharmacy_vaccine_scheduler_title), 0, null, 2),
            NavDrawerItem(title(R.string.pharmacy_and_health_sub_title), 0, null, 3, true),
            NavDrawerItem(title(R.string.my_account_order_history_title), 0, null, 4),
            NavDrawerItem(title(R.string.account), 0, null, 5),
            NavDrawerItem(title(R.string.fresh_pass), 0, null, 6, true),
            NavDrawerItem(title(R.string.developer_settings), 0, null, 7, true),
            NavDrawerItem(title(R.string.help_and_faqs_item), 0, help, 8),
            NavDrawerItem(title(R.string.feedback_item), 0, null, 9),
            NavDrawerItem(title(R.string.contact_us_item), 0, null, 10),
            NavDrawerItem(title(R.string.terms_and_polices_item), 0, null, 11),
            NavDrawerItem(title(R.string.third_party_item), 0, null, 12),
            NavDrawerItem(title(R.string.product_recall_item), 0, null, 13)
        )
    }

    /** The reveal of a screen opened from the given view: from the view's centre over the whole window. */
    @JvmStatic
    fun constructRevealSettings(view: View, activity: Activity): RevealAnimationSetting {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val root = activity.window.decorView
        return RevealAnimationSetting(
            centerX = location[0] + view.width / 2,
            centerY = location[1] + view.height / 2,
            width = root.width,
            height = root.height
        )
    }

    /** Makes screen readers announce the toolbar title as the screen's heading. */
    @JvmStatic
    fun announceHeader(titleView: TextView?, title: String?) {
        titleView ?: return
        ViewCompat.setAccessibilityHeading(titleView, true)
        titleView.contentDescription = title
    }
}
