/*
 * Drives the delivery subscription repository and two plan view models against a local StubServer,
 * with a new server for each test. Most tests sign in through the server and copy the issued
 * refresh token into UserSession. Where member calls follow, they also store customer 100000001 as
 * safeCustGuID, then run repository calls inside onMainLooper and assert on the returned
 * DataWrapper. The first test chains plans, enrollment terms, wallet, create and details; the
 * cancel test creates a subscription, cancels it with the second reason and checks that details
 * then fail. The view-model tests feed fetched benefits and plans into setFpData and check the
 * error LiveData, the benefit headers and the terms text.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPreference
import com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi.SaveSubscriptionRequest
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel
import com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The delivery subscription against the stand-in server through the app's subscription repository, as the
 * member screen and the plan screens use it: the plans offered, subscribing to one, then the member's subscription.
 */
@RunWith(ProcessStartRunner::class)
class FPRepositoryStubServerTest {

    /**
     * Replaced in every setUp, so no test reads state left on another test's server.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Launched first, because the URL property set next is read from this server.
        server = StubServer.launch(0)
        // Repositories built later in the test use this address; tearDown clears it so later test
        // classes don't see a stopped server.
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        // Signs out while the server is still running, before the property is cleared and the
        // server stopped.
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun subscribingToAPlanGivesTheMembersSubscription() {
        // The refresh token from the server's sign-in answer is copied into UserSession, so the
        // repository calls below run as this signed-in customer.
        val tokens = signIn(server)
        UserSession.refreshToken = tokens["refresh_token"].asString
        // Member-side calls need the customer id; 100000001 is the same id passed in the wallet
        // config and the create request below.
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustGuID = "100000001"
        val repository = FPRepository()

        // onMainLooper runs the suspend call and returns its DataWrapper; status is asserted
        // before data is dereferenced, with the message as the failure text.
        val plans = onMainLooper { repository.fetchDeliverySubscriptionPlans() }
        assertEquals(plans.message, DataWrapper.STATUS.SUCCESS, plans.status)
        // Picked by caption rather than by position, so the order of plans in the response doesn't
        // matter; first throws if no plan has that caption.
        val annual = plans.data!!.plansDetails!!.subscriptions!!.first { it.caption == "Annual plan" }
        // The plan's review screen reads the terms it is taken under.
        assertEquals(1, onMainLooper { repository.fetchUserEnrollmentDetails(annual.id.toString()) }.data!!.subscriptionTermsId)
        // and the card it is paid with: the customer's card on file.
        val wallet = onMainLooper { repository.fetchDeliverySubscriptionPaymentWalletDetails(FpPaymentApiConfigModel("100000001", "1001", "SUBSCRIPTION", NetworkModuleHttpMethods.GET)) }
        // The whole list of masked numbers is compared, so an extra or missing card fails as well
        // as a wrong one.
        assertEquals(listOf("4242"), wallet.data!!.paymentMethods!!.map { it.maskedNumber })

        // CREATE activation with the annual plan's code; termsVersionId is sent as 0 here, while
        // the enrollment details above report terms id 1.
        val created = onMainLooper {
            repository.createOrReinstateSubscription(
                CreateSubscriptionRequest(subscriptionCode = annual.code, termsVersionId = 0, gid = "100000001", activationType = "CREATE")
            )
        }
        assertEquals(created.message, DataWrapper.STATUS.SUCCESS, created.status)

        // Read back after creating, so the checked values come from what the server now holds for
        // this customer.
        val subscription = onMainLooper { repository.fetchDeliverySubscriptionDetailsV2() }
        assertEquals(subscription.message, DataWrapper.STATUS.SUCCESS, subscription.status)
        // Status and type are compared by enum name, fee and pricing text as strings: the annual
        // plan at 99.00 per year.
        assertEquals(listOf("ACTIVE", "ANNUAL_PLAN", "99.00", "/year"),
            subscription.data!!.data!!.let { listOf(it.status?.name, it.subscriptionType?.name, it.fee, it.pricingDetail) })
    }

    @Test
    fun checkoutsPlanStepFindsTheCardOnFileAndSavesThePlanOnTheCart() {
        // No safeCustGuID is set in this test; the customer id travels in the config model
        // instead.
        val tokens = signIn(server)
        UserSession.refreshToken = tokens["refresh_token"].asString
        // checkout's plan step asks for the cards with POST
        val wallet = onMainLooper { FPRepository().fetchDeliverySubscriptionPaymentWalletDetails(FpPaymentApiConfigModel("100000001", "1001", "SHOP_FRESH_PASS", NetworkModuleHttpMethods.POST)) }
        assertEquals(listOf("4242"), wallet.data!!.paymentMethods!!.map { it.maskedNumber })
        // Saved on cart "1" through OrderRepository; a successful save shows as hasSubscription on
        // the returned slots.
        val saved = onMainLooper { OrderRepository().saveSubscription("1", SaveSubscriptionRequest(SubscriptionPlans(code = "FP_MONTHLY", selected = true))) }
        assertEquals(saved.message, true, saved.data!!.slots!!.hasSubscription)
    }

    @Test
    fun cancellingTheSubscriptionForAReasonEndsIt() {
        val tokens = signIn(server)
        UserSession.refreshToken = tokens["refresh_token"].asString
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustGuID = "100000001"
        val repository = FPRepository()
        // The subscription to cancel is created first; its result isn't asserted, but the
        // cancellation below needs it.
        onMainLooper {
            repository.createOrReinstateSubscription(
                CreateSubscriptionRequest(subscriptionCode = "FP_MONTHLY", termsVersionId = 0, gid = "100000001", activationType = "CREATE")
            )
        }

        // The second reason, index 1, is used both for the text check and for the cancel call.
        val reasons = onMainLooper { repository.fetchDeliverySubscriptionCancelReasonsV2() }.data!!.data!!
        assertEquals("It costs too much", reasons[1].reason)
        // The empty string and true are passed to fetchCancelSubscription as they stand.
        val cancelled = onMainLooper { repository.fetchCancelSubscription(reasons[1], "", true) }
        // Message and error code are joined into the failure text so a failed cancel shows why;
        // the next line repeats the check without the null-safe calls.
        assertEquals(cancelled.message + " " + cancelled.errorCode, "CANCELLED", cancelled.data?.cancelSubscriptionData?.status)
        assertEquals("CANCELLED", cancelled.data!!.cancelSubscriptionData!!.status)
        // The confirmation says until when the plan stays active: the end of the month paid for.
        assertEquals(java.time.LocalDate.now().plusMonths(1).toString() + "T00:00:00", cancelled.data!!.cancelSubscriptionData!!.curentPlanExpiryDate)
        // Once cancelled, fetching the member's subscription details comes back FAILED.
        assertEquals(DataWrapper.STATUS.FAILED, onMainLooper { repository.fetchDeliverySubscriptionDetailsV2() }.status)
    }

    @Test
    fun prebookPlansPageShowsItsBenefitsWithoutAnError() {
        // the slot sheet hands the FreshPass settings' benefits to the pre-book plans page, which lists their headers
        val viewModel = FPPrebookPlansViewModel(FPRepository(), AccountRepository())
        // Benefits come from the feature module's FPRepository, a different class from this
        // package's FPRepository, which supplies the plans.
        viewModel.benefitsDetails = onMainLooper { com.gg.uma.feature.fp.repository.FPRepository().fetchFPBenefitsV2() }.data!!.benefits
        viewModel.subscriptionDetails = onMainLooper { FPRepository().fetchDeliverySubscriptionPlans() }.data!!.plansDetails
        // setFpData reads both benefitsDetails and subscriptionDetails, so both are set before it
        // runs.
        viewModel.setFpData()
        assertEquals(null, viewModel.errorMessageLiveDataObserver.value)
        // benefitsHeader is a map; the titles of its values are compared in the map's iteration
        // order.
        assertEquals(listOf("Free delivery", "Member savings"), viewModel.benefitsHeader.values.map { it?.title })
    }

    @Test
    fun plansPagesShowNoTermsLineWhenTheBenefitsHaveNoDisclaimers() {
        // the FreshPass settings' benefits, with an empty list of V2 disclaimers
        val response = onMainLooper { com.gg.uma.feature.fp.repository.FPRepository().fetchFPBenefitsV2() }.data!!
        // Copies keep everything from the server's benefits except the V2 disclaimer list, which
        // is emptied.
        val benefits = response.benefits!!.let { it.copy(newBenefitsCard = it.newBenefitsCard!!.copy(disclaimersV2 = emptyList())) }
        // checkout's plan step
        val app = RuntimeEnvironment.getApplication()
        val checkout = CheckoutFPPlansViewModel(app, BannerDisclaimerPreferences(app), OrderRepository(), FPRepository())
        // showFreshPassTermsAndConditionText reads benefitsResponse, so the altered response is
        // assigned before the call.
        checkout.benefitsResponse = response.copy(benefits = benefits)
        checkout.showFreshPassTermsAndConditionText(Checkout(subscriptionPreference = SubscriptionPreference(returningCustomer = false)))
        // Compared through toString, so any text type holding nothing equals the empty string.
        assertEquals("", checkout.freshPassTermsAndConditionsFpFiveCredit.toString())
        // the pre-book plans page
        val prebook = FPPrebookPlansViewModel(FPRepository(), AccountRepository())
        prebook.benefitsDetails = benefits
        // Plans are fetched unchanged; only the benefits differ from the earlier pre-book test.
        prebook.subscriptionDetails = onMainLooper { FPRepository().fetchDeliverySubscriptionPlans() }.data!!.plansDetails
        prebook.setFpData()
        assertEquals(null, prebook.errorMessageLiveDataObserver.value)
        assertEquals("", prebook.freshPassTermsAndConditionsFpFiveCredit.toString())
    }

    @Test
    fun prebookPlansPageWithNoPlansShowsTheGenericError() {
        val viewModel = FPPrebookPlansViewModel(FPRepository(), AccountRepository())
        viewModel.benefitsDetails = onMainLooper { com.gg.uma.feature.fp.repository.FPRepository().fetchFPBenefitsV2() }.data!!.benefits
        // Same inputs as the benefits test except the plan list, which is emptied; setFpData then
        // posts the generic error string instead of leaving the error null.
        viewModel.subscriptionDetails = onMainLooper { FPRepository().fetchDeliverySubscriptionPlans() }.data!!.plansDetails!!.copy(subscriptions = arrayListOf())
        viewModel.setFpData()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.generic_error_message), viewModel.errorMessageLiveDataObserver.value)
    }
}
