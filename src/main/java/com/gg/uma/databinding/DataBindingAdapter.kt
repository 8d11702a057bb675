/*
 * Holds the data binding adapters that generated binding classes call when a bound layout
 * attribute such as bindUrl or homeListItems changes, and each method maps those values onto an
 * Android view. The image adapters pass URLs to Glide or Picasso with a placeholder and fall back
 * to a local drawable when the URL is missing. The text adapters build spans for strike-through,
 * color, size and links. Most RecyclerView adapters follow one pattern: reuse the adapter already
 * on the view and push the new list into it, or build that adapter on the first call that has
 * data. The object keeps one piece of mutable state, nudgeEffectCounter, which the pickup
 * instructions nudge and addNudgeEffect share.
 */
package com.gg.uma.databinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.extension.loadImageAsCircle
import com.gg.uma.extension.loadImageAsCircleFromUrl
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.orderdetail.viewmodel.ImageLoadedListener
import com.dornerel.coreui.util.setVisible
import com.dornerel.coreui.util.ZoomableImageView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.squareup.picasso.Picasso
import androidx.recyclerview.widget.DefaultItemAnimator
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.dashboard.home.adapter.NoPredictiveItemAnimationsLayoutManager
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter
import com.gg.uma.feature.marketplace.adapter.SellerLandingDataAdapter
import com.gg.uma.feature.productlistl2.adapter.BaseProductListL2Adapter
import com.gg.uma.feature.wineshop.adapter.WalledGardenLandingAdapter
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.gg.uma.widget.UmaItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.jvm.JvmStatic
import com.gg.uma.feature.deals.adapter.DealsDataAdapter as DealsForYouDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gg.uma.feature.dashboard.seeall.adapter.SeeAllListAdapter
import com.gg.uma.feature.dashboard.seeall.uimodel.SubTitleUIModel
import com.gg.uma.feature.deals.adapter.AllDealsHeaderLaunchpadAdapter
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.deals.adapter.DealsHeaderAdapter
import com.gg.uma.feature.deals.adapter.PromoViewPagerAdaptor
import com.gg.uma.feature.deals.ui.PromoItemDecorator
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.loyaltyhub.deals.adapter.CategoryTabAdapter
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsCategoriesFragment
import com.gg.uma.feature.reward.gasstation.adapter.GasStationAdapter
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel
import com.gg.uma.util.Util
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import com.gg.uma.feature.deals.adapter.BogoDealsAdapter
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.fenrolor.adapter.WeeklyAdDealsAdapter
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsEventsAdapter
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsEventsCarouselAdapter
import com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel
import com.gg.uma.feature.personalization.buyitagain.adapter.ProductItemAdapter
import com.gg.uma.feature.scan.settings.adapter.InAppSettingsAdapter
import com.gg.uma.feature.wallet.adapter.ClippedCategoryDealsAdapter
import com.gg.uma.feature.wallet.ui.ClippedDealsFragment
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.gg.uma.feature.helpandsupport.adapter.HelpAndSupportAdapter
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.adapter.InspireBuildListAdapter
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.reward.adapter.RewardsCarouselAdapter
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.dornerel.coreui.customviews.RewardMultiClipStepper
import com.dornerel.coreui.customviews.UMASpinnerButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.andztp.R as AndztpR
import com.obdaria.menu.R as MenuR
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import androidx.core.text.toSpannable
import com.gg.uma.constants.Constants
import com.gg.uma.extension.color
import com.gg.uma.extension.replaceMinsToMinutes
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.reward.uimodel.SeeAllRewardUiModel
import com.gg.uma.feature.wallet.adapter.RedeemedHistoryAdapter
import com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.gg.uma.feature.wallet.ui.ClippedDealsAdapter
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.util.Linkify
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName
import com.gg.uma.constants.Constants.ShoppingMode
import com.gg.uma.feature.fp.adapter.FPAdapter
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.gg.uma.feature.loyaltyhub.deals.adapter.ForUAboutPageAdapter
import com.gg.uma.feature.member.adapter.RewardsAdapter
import com.gg.uma.feature.member.adapter.MemberForYouTabAdapter
import com.dornerel.coreui.customviews.walledgarden.adapter.WalledGardenAisleCarouselAdapter
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import java.util.regex.Pattern
import android.text.Spanned
import androidx.appcompat.widget.AppCompatImageView
import com.gg.uma.extension.setViewAccessibilityHeading
import com.gg.uma.feature.member.adapter.MemberFPBenefitsRecyclerViewAdapter
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel
import com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel
import com.gg.uma.feature.member.uimodel.FPExclusiveLTOUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.saveandschedule.ui.AvailableFrequencyListAdapter
import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreDetailsAdapter
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.coreui.customviews.UMANavigationToolbar
import com.dornerel.coreui.util.visibilityFromBoolean
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.foregroundColor
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.gg.uma.feature.checkout.adapter.ConfirmationRecommendationAdapter
import com.gg.uma.feature.checkout.adapter.RecommendedProductListener
import com.gg.uma.feature.mylist.adapter.CategoryListAdapter
import com.gg.uma.feature.mylist.adapter.ManualItemAdapter
import com.gg.uma.feature.mylist.adapter.MyListAdapter
import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.orderdetail.adapter.PickupInstructionsAdapter
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.PickupInstructionsModel
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.search.SearchResultsViewModel
import android.view.LayoutInflater
import com.gg.uma.feature.cartv2.adapter.BasketAdapter
import com.gg.uma.feature.cartv2.adapter.CartV2Adapter
import com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.gg.uma.feature.fenrolor.adapter.FlipItemAdapter
import com.gg.uma.feature.guestmode.adapter.SignInToContinueItemAdapter
import com.gg.uma.feature.reviews.AllReviewsAdapter
import com.gg.uma.feature.reviews.ProductReviewCTAListener
import com.gg.uma.feature.reviews.ReviewCardListener
import com.gg.uma.feature.reviews.ReviewsMediaCarouselAdapter
import com.gg.uma.feature.reviews.ReviewsMediaGridAdapter
import com.gg.uma.feature.reviews.model.Media
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.adapter.SearchSuggestionAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dornerel.coreui.customviews.UMAChip
import com.dornerel.coreui.customviews.UmaSelectionButton
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.util.strike
import android.os.Handler
import android.text.InputFilter
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.checkout.UMACheckoutActionView
import com.gg.uma.feature.checkout.adapter.CheckoutDriverTipAdapter
import com.gg.uma.feature.checkout.model.DriverTipMapObject
import com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel
import com.gg.uma.feature.itemdetails.adapter.ItemDetailsAdapter
import com.gg.uma.feature.itemdetails.adapter.ItemDetailsSubSectionItemAdapter
import com.gg.uma.feature.itemdetails.utils.TwoWayToolTipListener
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.gg.uma.feature.member.adapter.MemberFPUnSubbedAdapter
import com.gg.uma.feature.member.adapter.MemberSaveOffAdapter
import com.gg.uma.feature.member.uimodel.FPSavingOffUiModel
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.gg.uma.feature.refundorderconfirmation.adapter.RefundOrderConfirmationAdapter
import com.gg.uma.feature.refundorders.adapter.NewRefundOrderAdapter
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.MoneyTextWatcherWithValueHandler
import com.dornerel.mcommerce.android.util.formatCurrency
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.android.safeway.andwallet.util.isAdaEnabled
import com.gg.uma.feature.cartv2.adapter.CartSubstitutionV2Adapter
import com.gg.uma.feature.orderdetail.adapter.InStorePurchaseDetailsAdapter
import com.gg.uma.feature.orderdetail.adapter.InStorePurchaseSummaryAdapter
import com.gg.uma.feature.orderhistory.adapter.NewOrderHistoryAdapter
import com.gg.uma.feature.refundorderdetails.ui.NewRefundOrderDetailsAdapter
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel
import com.gg.uma.util.DisplayUtil
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.pharmacy.util.indexOfFirst
import kotlin.math.roundToInt
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.gg.uma.feature.marketplace.adapter.SellerListDataAdapter
import com.gg.uma.feature.marketplace.adapter.SellerSearchSuggestionAdapter
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel
import com.gg.uma.feature.orderdetail.adapter.TrackOrderListAdapter
import com.gg.uma.feature.orderdetail.model.TrackingOrdersObject
import com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel
import com.gg.uma.feature.wineshop.adapter.WineShopSearchSuggestionAdapter
import com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel
import com.google.android.material.card.MaterialCardView
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener
import com.dornerel.coreui.util.MCustomTarget
import com.dornerel.mcommerce.android.util.underline
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Guideline
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.checkout.adapter.IconPreviewAdapter
import com.gg.uma.feature.dashboard.home.adapter.AEMBottomSheetAdapter
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.orderdetail.adapter.OrdersMoreOptionListAdapter
import com.gg.uma.feature.orderdetail.model.OrderDetailsCTA
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketAdapter
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.gg.uma.util.DividerItemDecoration
import com.dornerel.mcommerce.android.databinding.WellnessTagSingleItemBinding
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import android.graphics.PorterDuff
import com.gg.uma.feature.deals.adapter.GamesDataAdapter
import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel
import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse
import com.gg.uma.feature.episodicgames.model.PrizesUiModel
import com.gg.uma.feature.episodicgames.utils.GamesUtils
import com.dornerel.mcommerce.android.adapters.DevSettingsEOTTagsAdapter
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import java.util.LinkedHashSet
import android.graphics.Paint
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.gg.uma.extension.getDp
import com.gg.uma.feature.deals.DealsUtils
import com.dornerel.mcommerce.android.customviews.UMACouponView

// Binding adapters that set images, text styles, padding, visibility, animation and the home recycler view.
object DataBindingAdapter {

     /**
      * Tints the image with SRC_IN, so every opaque pixel takes the given color and transparent
      * pixels stay transparent. setColorFilter reads the int as an ARGB color value. A null view
      * is skipped.
      */
     @JvmStatic
     @BindingAdapter("setIconTint")
     fun setIconTint(imageView: AppCompatImageView?, colorResId: Int) {
         imageView?.setColorFilter(colorResId ,PorterDuff.Mode.SRC_IN)
     }

    /**
     * Starting translationX, in dp, of the view-list text in setDealsDetailsClipAnimation. It is
     * converted to pixels, and the text then slides back to the position it had before the
     * animation.
     */
    private const val ALL_CLIPPED_OFFSET = -38

    /**
     * Starting translationX, in dp, of the clipped confirmation text in
     * setDealsDetailsClipAnimation. The text starts 56 dp away from its resting place and slides
     * back from there.
     */
    private const val CLIP_CONFIRMED_OFFSET = 56

    /**
     * Length in milliseconds of the AnimatorSet in setDealsDetailsClipAnimation.
     * AnimatorSet.setDuration overrides the durations of its children, so this value applies to
     * both animators.
     */
    private const val DURATION = 150L

    /**
     * Horizontal distance in pixels that smoothScrollBy receives for each swing of the pickup
     * instructions nudge. addNudgeEffect flips its sign on every call.
     */
    private const val NUDGE_EFFECT_DISTANCE = 75

    /**
     * Number of swings in a nudge. setPickupInstructionsListRecyclerViewProperties loads this
     * value into nudgeEffectCounter, and addNudgeEffect stops when the counter reaches zero, so 4
     * gives +75, -75, +75, -75.
     */
    private const val NUDGE_EFFECT_MAX_COUNTER = 4

    /**
     * Alpha that both clip animation texts start from before they fade up to ORIGINAL_OPACITY.
     */
    private const val OPACITY_ON_START = 0.5f

    /**
     * Target alpha of the clip animation. A single PropertyValuesHolder carries it for both texts.
     */
    private const val ORIGINAL_OPACITY = 1.0f

    /**
     * Sentinel drawable id that setDrawableImage treats as "no image". That method shows
     * image_placeholder in its place and logs an error.
     */
    private const val RESOURCE_PLACEHOLDER = -1

    private const val RV_POSITION_TOP = 0

    /**
     * Shared, mutable count of nudge swings still to run.
     * setPickupInstructionsListRecyclerViewProperties resets it to NUDGE_EFFECT_MAX_COUNTER, and
     * each addNudgeEffect call lowers it by one. Because it is a field of this object, every
     * RecyclerView that runs the nudge reads and writes the same count.
     */
    private var nudgeEffectCounter = 0

    /**
     * Log tag for most LogAdapter.error calls in this object. The flex module image adapters log
     * under their own method names instead.
     */
    private const val TAG = "DataBindingAdapter"

    /**
     * One cubic-bezier curve shared by both animators in setDealsDetailsClipAnimation. With
     * control points (0.22, 1.0) and (0.36, 1.0), the motion covers most of its distance early and
     * eases into the end.
     */
    private val interpolatorPath = PathInterpolator(0.22f, 1.0f, 0.36f, 1.0f)

    /**
     * Parses a cart-count string the way Java's Integer.parseInt does (base 10). A null or
     * non-numeric value gives 0. For example, "7" gives 7, "150" gives 150 and "abc" gives 0.
     * Generated bindings call this to decide whether to show "99+".
     */
    @JvmStatic
    fun parseCartCount(value: String?): Int {
        if (value == null) return 0
        return try {
            // Only NumberFormatException is caught. That covers an empty string, a lone sign and
            // values beyond the Int range such as "3000000000", and each of these gives 0. A
            // leading sign is accepted, so "-5" gives -5.
            Integer.parseInt(value)
        } catch (e: NumberFormatException) {
            0
        }
    }

    /**
     * Both attributes are needed because of the annotation's default requireAll, so a layout must
     * set url and resID together. resId also serves as the placeholder while the URL loads, and
     * image_placeholder is used when resId is null.
     */
    @BindingAdapter(value = ["url", "resID"])
    @JvmStatic
    fun bindImage(imageView: ImageView, url: String?, resId: Int? = null) {
        // * This method loads a circular image from the given url into the imageView,
        // * or from resId when the url is missing or blank.
        if (!url.isNullOrBlank()) {
            imageView.loadImageAsCircleFromUrl(
                imgUrl = url,
                placeHolder = resId ?: R.drawable.image_placeholder
            )
        } else {
            // A null or blank URL takes the resource path. If resId is also null, that path falls
            // back to the not-found image.
            loadImageCategoriesFromResID(resId, imageView)
        }
    }

    /**
     * Used only by bindImage when the URL is missing. A non-null id is shown through
     * loadImageAsCircle, with image_placeholder as its placeholder.
     */
    private fun loadImageCategoriesFromResID(resId: Int?, imageView: ImageView) {
        // * if the resid is null then we load the category_image_not_found image
        if (resId != null) imageView.loadImageAsCircle(
            resId, placeHolder = R.drawable.image_placeholder
        )
        else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            // This fallback goes through Glide without any circle transform, so the not-found
            // image is not cropped to a circle like the other two paths.
            Glide.with(imageView.context).load(R.drawable.category_image_not_found)
                .into(imageView)
        }
    }

    /**
     * With one attribute and requireAll = false, this runs whenever bindUrl is set. fitCenter
     * scales the whole image to fit inside the view and keeps its aspect ratio, so nothing is
     * cropped. Layouts that also set isStandardIntro, or isMoreUiModel and isISM, match the
     * adapters that share the bindUrl name instead, because data binding picks the adapter that
     * covers the most set attributes.
     */
    @BindingAdapter(value = ["bindUrl"], requireAll = false)
    @JvmStatic
    fun bindImageFromUrl(imageView: ImageView, url: String?) {
        // * This method loads images using fitCenter
        if (!url.isNullOrBlank()) {
            Glide.with(imageView.context).load(url).placeholder(R.drawable.square_image_not_found)
                .fitCenter().into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            // A missing URL logs an error and sets the same drawable that serves as the loading
            // placeholder, so the view looks the same as it does while an image loads.
            imageView.setImageResource(R.drawable.square_image_not_found)
        }
    }

    /**
     * A transparent ColorDrawable is the placeholder, so nothing is visible until the image
     * arrives. There is no null or blank check here, unlike bindImageFromUrl, so every URL value
     * goes to Glide.
     */
    @BindingAdapter(value = ["bindIntroUrl"], requireAll = false)
    @JvmStatic
    fun loadHeadlineIntroTitleImage(imageView: ImageView, url: String?) {
        // * This method loads images when its is a header intro
        val transparency = ColorDrawable(Color.TRANSPARENT)
        Glide.with(imageView.context).load(url).placeholder(transparency).into(imageView)
    }

    /**
     * Both attributes are required. The flag only picks the placeholder: standard_intro_not_found
     * for a standard intro and square_image_not_found otherwise. The URL loads the same way in
     * both cases, and there is no null or blank check.
     */
    @BindingAdapter(value = ["bindUrl", "isStandardIntro"])
    @JvmStatic
    fun loadStandardIntroBackgroundImage(
        imageView: ImageView, url: String?, isStandardIntro: Boolean
    ) {
        // * This method loads the intro background with a placeholder that depends on
        // * whether it is a standard or a hero intro
        val imgPlaceHolder = if (isStandardIntro) {
            R.drawable.standard_intro_not_found
        } else {
            R.drawable.square_image_not_found
        }

        Glide.with(imageView.context).load(url).placeholder(imgPlaceHolder).into(imageView)
    }

    /**
     * Written as an extension on AppCompatTextView. For a binding adapter the receiver stands for
     * the first parameter, so the bound view is this. setTextAppearance replaces the attributes
     * the style defines and keeps the text.
     */
    @BindingAdapter(value = ["setIntroExpandedTitleCustomStyle"], requireAll = false)
    @JvmStatic
    fun AppCompatTextView.setIntroExpandedTitleCustomStyle(isStandardIntro: Boolean) {
        // * set the style of the expanded item title
        if (isStandardIntro) {
            this.setTextAppearance(R.style.standardIntroTitleExpandedStyle)
        } else {
            this.setTextAppearance(R.style.heroIntroTitleExpandedStyle)
        }
    }

    /**
     * With requireAll = false, any of the three attributes triggers the call. A missing Boolean
     * arrives as false and a missing Float as null. Dimension values from layouts arrive as pixel
     * Floats, and toInt truncates them, so 12.7 becomes 12.
     */
    @BindingAdapter(
        value = ["containHTMLTag", "setCustomPaddingTop", "setCustomPaddingBottom"], requireAll = false
    )

    @JvmStatic
    fun setCustomPaddingForHtmlTag(
        view: AppCompatTextView,
        containHTMLTag: Boolean,
        paddingTop: Float? = null,
        paddingBottom: Float? = null
    ) {
        if (containHTMLTag) {
            //for html text, override the top and bottom padding when given
            view.setPadding(
                view.paddingStart,
                paddingTop?.toInt() ?: view.paddingTop,
                view.paddingEnd,
                paddingBottom?.toInt() ?: view.paddingBottom
            )
        }
    }

    /**
     * setLineHeight takes pixels. getDimension returns the dimension already scaled to pixels, and
     * toInt truncates it. For example, a 20sp dimension on a screen with a scaled density of 2.0
     * gives a line height of 40 px.
     */
    @BindingAdapter(value = ["setIntroExpandedTitleCustomLineHeight"], requireAll = false)
    @JvmStatic
    fun AppCompatTextView.setIntroExpandedTitleCustomLineHeight(isStandardIntro: Boolean) {
        // * set the style of the expanded item title line height
        if (isStandardIntro) {
            this.setLineHeight(
                this.context.resources.getDimension(com.dornerel.andztp.R.dimen.text_size_20).toInt()
            )
        } else {
            this.setLineHeight(
                this.context.resources.getDimension(com.dornerel.andztp.R.dimen.text_size_24).toInt()
            )
        }
    }

    /**
     * setTextAppearance applies every text attribute the chosen style defines, so those attributes
     * override values the layout set earlier on the same view.
     */
    @BindingAdapter(value = ["setTitleCustomStyle"], requireAll = false)
    @JvmStatic
    fun AppCompatTextView.setTitleCustomStyle(isSectionHeaders: Boolean) {
        // * set the collapsed title style for section headers or the toolbar
        if (isSectionHeaders) {
            this.setTextAppearance(R.style.sectionHeadersCollapsedTitleStyle)
        } else {
            this.setTextAppearance(R.style.Toolbar_TitleTextCollapsed)
        }
    }

    /**
     * Picks one of two title styles from isFromMto. With a single attribute and requireAll =
     * false, this runs on every change of the flag and reapplies the whole style each time.
     */
    @BindingAdapter(value = ["setCarouselTitleCustomStyle"], requireAll = false)
    @JvmStatic
    fun AppCompatTextView.setCarouselTitleCustomStyle(isFromMto: Boolean) {
        if (isFromMto) {
            this.setTextAppearance(R.style.BaseTextViewTheme_XXMediumPoppinsTitle)
        } else {
            this.setTextAppearance(R.style.BaseTextViewTheme_XMediumTitle)
        }
    }

    /**
     * CenterCrop runs before RoundedCorners. The image is first cropped to fill the view, and then
     * the corners of the cropped bitmap are rounded. The radius is the margin_8 dimension in
     * pixels, truncated by toInt.
     */
    @BindingAdapter(value = ["setDealsModuleCardImage"], requireAll = false)
    @JvmStatic
    fun setDealsModuleCardImageFromUrl(imageView: ImageView, url: String?) {
        // * This method loads images using centerCrop and rounded corners
        if (!url.isNullOrBlank()) {
            Glide.with(imageView.context).load(url)
                .placeholder(R.drawable.uma_ic_product_card_image_camera_shy).transform(
                    CenterCrop(), RoundedCorners(
                        imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
                    )
                ).into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(R.drawable.uma_ic_product_card_image_camera_shy)
        }
    }

    /**
     * Uses Picasso instead of Glide for the zoomable view. Both attributes are required, and the
     * placeholder id is used while the image loads and also, set directly, when the URL is
     * missing.
     */
    @BindingAdapter(value = ["bindPicassoImageFromUrl", "placeHolderImage"])
    @JvmStatic
    fun bindPicassoImageFromUrl(
        imageView: ZoomableImageView, url: String?, placeHolderImage: Int
    ) {
        // * This method loads images using picasso
        if (!url.isNullOrBlank()) {
            Picasso.get().load(url).placeholder(placeHolderImage).into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(placeHolderImage)
        }
    }

    /**
     * Follows the same flow as bindImageFromUrl under its own attribute. image_placeholder serves
     * as both the loading placeholder and the image shown when the URL is missing.
     */
    @BindingAdapter(value = ["setHeroCarouselImage"], requireAll = false)
    @JvmStatic
    fun setHeroCarouselImageFromUrl(imageView: ImageView, url: String?) {
        // * This method loads images using fitCenter
        if (!url.isNullOrBlank()) {
            Glide.with(imageView.context)
                .load(url)
                .placeholder(R.drawable.image_placeholder)
                .fitCenter()
                .into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(R.drawable.image_placeholder)
        }
    }

    /**
     * The ImageLoadedListener is bound through the isImageLoaded attribute. It hears true once the
     * image is ready, and false when the load fails or the URL is missing. In both false cases the
     * view is set to GONE. The spinner drawable shows while the image loads.
     */
    @BindingAdapter(value = ["bindProofOfDeliveryImageUrl", "isImageLoaded"])
    @JvmStatic
    fun bindProofOfDeliveryImageFromUrl(
        imageView: ImageView, url: String?, listener: ImageLoadedListener?
    ) {
        // * This method loads images using fitCenter
        if (!url.isNullOrBlank()) {
            Glide.with(imageView.context).load(url).placeholder(R.drawable.spinner_animation)
                .fitCenter().listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        LogAdapter.error(TAG, "oops!! something went wrong")
                        imageView.visibility = View.GONE
                        listener?.imageLoaded(false)
                        // Returning false lets Glide continue with its normal failure handling
                        // after this callback. Returning true would tell Glide that the listener
                        // has handled the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        listener?.imageLoaded(true)
                        // Returning false also lets Glide put the drawable on the view. Returning
                        // true would leave the spinner placeholder on screen.
                        return false
                    }
                }).into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            // Here the listener hears false before the view is hidden. In onLoadFailed the order
            // is the reverse: the view is hidden first.
            listener?.imageLoaded(false)
            imageView.visibility = View.GONE
        }
    }

    /**
     * The spinner animation is the loading placeholder, but a missing URL shows image_placeholder,
     * so the two cases look different.
     */
    @BindingAdapter(value = ["bindFenrolorImageUrl"], requireAll = false)
    @JvmStatic
    fun bindFenrolorImageFromUrl(imageView: ImageView, url: String?) {
        // * This method loads images using fitCenter
        if (!url.isNullOrBlank()) {
            Glide.with(imageView.context).load(url).placeholder(R.drawable.spinner_animation)
                .fitCenter().into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(R.drawable.image_placeholder)
        }
    }

    /**
     * The URL wins when present. A resource id is used only when the URL is null or blank and the
     * id is not null. With neither value, square_image_not_found is set. For example, an empty URL
     * with a resource id loads the resource through Glide, while a null URL with a null id shows
     * the not-found drawable.
     */
    @BindingAdapter(value = ["imgResUrl", "imgResId"])
    @JvmStatic
    fun bindAisleImage(imageView: ImageView, url: String?, imgResId: Int? = null) {
        // * This method search for an Image from the given url and place the image in the imageView
        if (!url.isNullOrBlank() || imgResId == null) {
            // The outer condition lets two cases through: a URL, or no URL and no id. This inner
            // check only separates those two.
            if (!url.isNullOrBlank()) {
                Glide.with(imageView.context).load(url)
                    .placeholder(R.drawable.square_image_not_found).fitCenter().into(imageView)
            } else {
                LogAdapter.error(TAG, "oops!! something went wrong")
                imageView.setImageResource(R.drawable.square_image_not_found)
            }

        } else {
            // Loading the resource through Glide, not setImageResource, gives it the same
            // placeholder and fitCenter handling as the URL path.
            Glide.with(imageView.context).load(imgResId)
                .placeholder(R.drawable.square_image_not_found).fitCenter().into(imageView)
        }
    }

    /**
     * Each call animates only when the state really changes. Presenting a view that is already
     * VISIBLE, or hiding one that is already GONE, does nothing. An INVISIBLE view counts as not
     * shown, so present animates it in. A hide request also takes the hide branch for it.
     */
    @BindingAdapter(value = ["hideAndPresent"], requireAll = false)
    @JvmStatic
    fun animateViewHideAndPresent(view: View, shouldPresent: Boolean) {
        if (shouldPresent && view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.present)
            view.startAnimation(animation)
        } else if (!shouldPresent && view.visibility != View.GONE) {
            // The view is made VISIBLE before the hide animation starts, so even an INVISIBLE view
            // is seen animating out. It becomes GONE only in onAnimationEnd.
            view.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.hide)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.GONE
                }
            })
            view.startAnimation(animation)
        }
    }

    /**
     * Takes a raw drawable id. RESOURCE_PLACEHOLDER (-1) is the only value treated as missing, and
     * any other value goes straight to setImageResource. bindGifImageFromResourceAnimateOnce and
     * bindImageForHaloNav call it as well.
     */
    @BindingAdapter(value = ["setDrawable"], requireAll = false)
    @JvmStatic
    fun setDrawableImage(imageView: ImageView, image: Int) {
        if (image != RESOURCE_PLACEHOLDER) imageView.setImageResource(image) else {
            imageView.setImageResource(R.drawable.image_placeholder)
            LogAdapter.error(TAG, "The Drawable image is wrong")
        }
    }

    /**
     * A thin wrapper so layouts can bind a Boolean. The shown and hidden states come from the
     * coreui setVisible extension.
     */
    @BindingAdapter(value = ["isVisible"], requireAll = false)
    @JvmStatic
    fun isVisible(view: View, isVisible: Boolean) {
        view.setVisible(isVisible)
    }

    /**
     * All three attributes are required. An existing HomeDataAdapter receives the current list on
     * every change of the LiveData, even a null list. A new HomeDataAdapter is built only when the
     * view has another adapter or none, and only if the LiveData already holds a value. Until then
     * the view has no adapter. setRecyclerViewPropertiesForPartnersScreen uses the same path.
     */
    @BindingAdapter(value = ["homeListItems", "homeItemClickListener", "mainActivityViewModel"])
    @JvmStatic
    fun setRecyclerViewPropertiesForHomeScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel
    ) {
        when (val element = recyclerView.adapter) {
            is HomeDataAdapter -> element.updateDataList(data.value?.dataList)
            else -> {
                val value = data.value
                if (value != null) {
                    val adapter = HomeDataAdapter(onClick, viewmodel)
                    adapter.updateDataList(value.dataList)
                    recyclerView.adapter = adapter
                }
            }
        }
    }

    /**
     * An existing DealsDataAdapter gets refreshDeals when the LiveData has a value, and a full
     * notifyDataSetChanged when it has none. Otherwise a new adapter is built from the current
     * value using submitList.
     */
    @JvmStatic
    @BindingAdapter(
        "zoneLiveData",
        "clickListener",
        "mainActivityViewModel"
    )

    fun setRecyclerViewPropertiesForDealsScreen(
        recyclerView: RecyclerView,
        zoneLiveData: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        mainActivityViewModel: MainActivityViewModel
    ) {
        var adapter = recyclerView.adapter as? DealsDataAdapter
        adapter?.let {
            zoneLiveData.value?.let { zoneData ->
                it.refreshDeals(zoneData.dataList)
            } ?: it.notifyDataSetChanged()
        } ?: run {
            zoneLiveData.value?.let { zoneData ->
                adapter = DealsDataAdapter(onClick, mainActivityViewModel).also { zoneAdapter ->
                    zoneAdapter.submitList(zoneData.dataList)
                }
            }
            // The adapter is assigned even when it stayed null because the LiveData had no value,
            // so a bind with no data leaves the view with no adapter.
            recyclerView.adapter = adapter
        }
    }

    /**
     * An existing WalledGardenLandingAdapter gets submitList only when there is a list. A null
     * list leaves it untouched, without a refresh. A new adapter is built with false as its third
     * argument and with the bound isMtoScreen flag.
     */
    @JvmStatic
    @BindingAdapter(
        "walledGardenItemList",
        "onClickListener",
        "mainActivityViewModel",
        "isMtoScreen"
    )

    fun setRecyclerViewPropertiesForWalledGardenLandingScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<BaseUiModel>,
        mainViewModel: MainActivityViewModel,
        isMtoScreen: Boolean
    ) {
        var adapter = recyclerView.adapter as? WalledGardenLandingAdapter
        adapter?.let {
            data.value?.dataList?.let { list ->
                it.submitList(list)
            }
        } ?: run {
            data.value?.dataList?.let { list ->
                adapter =
                    WalledGardenLandingAdapter(onClick, mainViewModel, false, isMtoScreen).also {
                        it.submitList(list)
                    }
                recyclerView.adapter = adapter
            }
            // Runs right after a new adapter is attached. When no list was present, adapter is
            // still null and this does nothing.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Binds the AEM landing page list. The view ends with a HomeDataAdapter except in two early
     * exits. The first is when the view-all flag is on and any zone is a gridViewCarousel. The
     * second is for the landing fragment, when a gridViewCarousel zone turns the list into a
     * flexbox product grid through setSearchProductListRecyclerViewProperties. flashV2ViewModel is
     * optional, and the five-argument overload near the end passes null.
     */
    @JvmStatic
    @BindingAdapter(
        "aemLandingListItems",
        "aemLandingItemClickListener",
        "mainActivityViewModel",
        "mainactivity",
        "flashViewModel"
    )

    fun setRecyclerViewPropertiesForAEMLandingScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
        mainActivity: MainActivity,
        flashV2ViewModel: FlashV2ViewModel?
    ) {

        // True when any zone's designType equals gridViewCarousel, ignoring case. It is null while
        // there is no data, and the == true check below treats null as false.
        var hasGridViewCarouselType =
            data.value?.dataList?.any { (it as? AEMZoneUiModel)?.designType.equals("gridViewCarousel", true) }
        // With the flag on, a landing page that has a grid view carousel zone returns here, and
        // this adapter changes nothing on the view.
        if (UtilFeatureFlagRetriever.isViewAllScreenUpdatesEnabled() && hasGridViewCarouselType == true) {
            return
        }
        // The layout manager changes below run only when the click listener is the
        // AemLandingPageFragment itself. Other screens that use these attributes keep their own
        // layout manager.
        if (onClick is AemLandingPageFragment) {
            // A page with any zone laid out as "grid" turns vertical scrolling of this list off,
            // and any other page turns it on. This first assignment only reaches a manager that is
            // already a NoPredictiveItemAnimationsLayoutManager.
            data.value?.dataList?.let { dataList ->
                val isScrollable = dataList.any {
                    (it as? AEMZoneUiModel)?.layout.equals("grid", true)
                }.not()
                (recyclerView.layoutManager as? NoPredictiveItemAnimationsLayoutManager)?.verticalScrollable = isScrollable

                // A grid view carousel zone shows its products in a flexbox grid
                (dataList.firstOrNull {
                    (it as? AEMZoneUiModel)?.designType.equals("gridViewCarousel", true)
                } as? AEMZoneUiModel)?.let { gridViewCarouselModel ->

                    recyclerView.itemAnimator = null

                    // The flexbox manager lays items out in rows that wrap, with each row
                    // centered. It replaces any earlier layout manager. itemAnimator was cleared
                    // just before, so the switch does not animate.
                    recyclerView.layoutManager = FlexboxLayoutManager(recyclerView.context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.CENTER
                    }

                    // Only the first gridViewCarousel zone is used. Its productList becomes the
                    // whole list, so the other zones in dataList are not shown on this path.
                    val updatedProductList = gridViewCarouselModel.productList
                    // The product callbacks come from MainActivity, not from this binding. onClick
                    // is passed on as the item click listener.
                    val productListener: ProductListener = mainActivity.getProductListener()

                    setSearchProductListRecyclerViewProperties(
                        recyclerView,
                        updatedProductList,
                        viewmodel,
                        productListener,
                        onClick
                    )

                    // Returning here skips the HomeDataAdapter step at the end, so the view keeps
                    // the ProductAdapter set by the call above.
                    return
                }


                // Item animations are turned off for the zone list.
                // NoPredictiveItemAnimationsLayoutManager is installed only if the view does not
                // already have one, so an existing manager keeps its scroll state.
                recyclerView.itemAnimator = null
                if (recyclerView.layoutManager !is NoPredictiveItemAnimationsLayoutManager) {
                    recyclerView.layoutManager = NoPredictiveItemAnimationsLayoutManager(
                        recyclerView.context,
                        RecyclerView.VERTICAL, false
                    )
                }
                // hasGridLayout is true when no zone is a grid, the same value as isScrollable
                // above. It is assigned again here because the manager may have just been created,
                // and the first assignment could not reach it.
                val hasGridLayout = dataList.any {
                    (it as? AEMZoneUiModel)?.layout.equals("grid", true)
                }.not()
                (recyclerView.layoutManager as? NoPredictiveItemAnimationsLayoutManager)?.verticalScrollable = hasGridLayout
            }
        }

        (recyclerView.adapter as? HomeDataAdapter)?.updateDataList(data.value?.dataList) ?: data.value?.let {
            // Reached only when the view has no HomeDataAdapter and the LiveData has a value. An
            // existing HomeDataAdapter already got the list on the line above. The new adapter
            // receives flashV2ViewModel by name, and that value may be null.
            recyclerView.adapter = HomeDataAdapter(onClick, viewmodel, flashV2ViewModel = flashV2ViewModel).apply {
                updateDataList(it.dataList)
            }
        }
    }

    /**
     * An existing BaseProductListL2Adapter gets submitList, or a full refresh when the LiveData
     * holds no list. A new adapter is built with the category listener, which may be null, and
     * with true as its fourth argument. The list is submitted before the adapter is attached.
     */
    @JvmStatic
    @BindingAdapter(
        "baseProductListItems",
        "baseProductItemClickListener",
        "categoryEventListener",
        "mainActivityViewModel"
    )

    fun setRecyclerViewPropertiesForBaseProductList(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        onCategoryEventListener: OnCategoryEventListener?,
        viewmodel: MainActivityViewModel
    ) {
        (recyclerView.adapter as? BaseProductListL2Adapter)?.let {
            data.value?.dataList?.let { list ->
                it.submitList(list)
            } ?: it.notifyDataSetChanged()
        } ?: run {
            data.value?.dataList?.let { list ->
                recyclerView.adapter = BaseProductListL2Adapter(
                    onClick,
                    onCategoryEventListener,
                    viewmodel,
                    true,
                ).also {
                    it.submitList(list)
                }
            }
        }
    }

    /**
     * With a SellerLandingDataAdapter already attached, the wrapper's action decides the update.
     * Action 11 animates removing the row at positionToUpdate. Action 12 replaces the adapter with
     * a new one over dataList. Any other value refreshes one row, or the whole list when the
     * position is -1. With no such adapter, a new one is built once the LiveData has a value.
     */
    @JvmStatic
    @BindingAdapter(
        "sellerLandingListItems",
        "sellerLandingClickListener",
        "mainActivityViewModel"
    )

    fun setRecyclerViewPropertiesForSellerLandingScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
    ) {
        (recyclerView.adapter as? SellerLandingDataAdapter)?.let {
            data.value?.let { sellerLandingData ->
                with(sellerLandingData) {
                    val positionToUpdate = positionToUpdate
                    if (action == 11) {
                        // A one-off UmaItemAnimator plays the removal. The lambda given to it sets
                        // a DefaultItemAnimator back on the view, so later updates use the default
                        // animations again.
                        recyclerView.itemAnimator =
                            UmaItemAnimator {
                                recyclerView.itemAnimator = DefaultItemAnimator()
                            }
                        // Only notifyItemRemoved is called. The adapter's own list must already
                        // lack the item at positionToUpdate, or the positions RecyclerView holds
                        // will not match the data.
                        it.notifyItemRemoved(positionToUpdate)
                    }
                    else if (action == 12) {
                        // Action 12 builds a fresh adapter instead of resubmitting the list, so
                        // any state the old adapter held is dropped with it.
                        val landingDataAdapter =
                            SellerLandingDataAdapter(onClick, viewmodel).also { adapter ->
                                adapter.submitList(dataList)
                            }
                        recyclerView.adapter =
                            landingDataAdapter
                    }
                    else {
                        // -1 is the value of RecyclerView.NO_POSITION, meaning no single row
                        // changed.
                        if (positionToUpdate != -1) {
                            it.notifyItemChanged(positionToUpdate)
                        } else {
                            it.notifyDataSetChanged()
                        }
                    }
                }
            } ?: it.notifyDataSetChanged()
        } ?: run {
            data.value?.let { landingData ->
                val landingDataAdapter =
                    SellerLandingDataAdapter(onClick, viewmodel).also { adapter ->
                        adapter.submitList(landingData.dataList)
                    }
                recyclerView.adapter =
                    landingDataAdapter
            }
        }
    }

    /**
     * Handles actions the same way as the seller landing list, using DealsForYouDataAdapter. That
     * is the deals package's DealsDataAdapter, imported under an alias so it does not clash with
     * the loyalty hub DealsDataAdapter used by the deals screen.
     */
    @JvmStatic
    @BindingAdapter(
        "dealsForYouListItems",
        "dealsForYouItemClickListener",
        "mainActivityViewModel"
    )

    fun setRecyclerViewPropertiesForDealsForYou(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
    ) {
        // Animations are switched off at the start of every bind. Only the removal branch below
        // puts an animator back, and the next bind clears it again.
        recyclerView.itemAnimator = null

        (recyclerView.adapter as? DealsForYouDataAdapter)?.let {
            data.value?.let { dealsData ->
                with(dealsData) {
                    val positionToUpdate = positionToUpdate
                    if (action == 11) {
                        recyclerView.itemAnimator =
                            UmaItemAnimator {
                                recyclerView.itemAnimator = DefaultItemAnimator()
                            }
                        it.notifyItemRemoved(positionToUpdate)
                    }
                    else if (action == 12) {
                        val dealsDataAdapter =
                            DealsForYouDataAdapter(onClick, viewmodel).also { adapter ->
                                adapter.submitList(dataList)
                            }
                        recyclerView.adapter =
                            dealsDataAdapter
                    }
                    else {
                        if (positionToUpdate != -1) {
                            it.notifyItemChanged(positionToUpdate)
                        } else {
                            it.notifyDataSetChanged()
                        }
                    }
                }
            } ?: it.notifyDataSetChanged()
        } ?: run {
            data.value?.let { landingData ->
                val dealsDataAdapter =
                    DealsForYouDataAdapter(onClick, viewmodel).also { adapter ->
                        adapter.submitList(landingData.dataList)
                    }
                recyclerView.adapter =
                    dealsDataAdapter
            }
        }
    }

    /**
     * PromoItemDecorator is added only when the adapter is first created, so repeated binds do not
     * stack decorations. An existing PromoViewPagerAdaptor is only told to refresh. The list it
     * was built with is not replaced here, so new content has to arrive in that same list.
     */
    @BindingAdapter(
        value = ["promoItemList", "promoItemClickListener"]
    )

    @JvmStatic
    fun setRecyclerViewPropertiesForPromoScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>,
    ) {
        var adapter: PromoViewPagerAdaptor? = recyclerView.adapter as? PromoViewPagerAdaptor
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        } else {
            val value = data.value
            if (value != null) {
                adapter = PromoViewPagerAdaptor(value.dataList, onClick)
                recyclerView.addItemDecoration(PromoItemDecorator())
                recyclerView.adapter = adapter
            }
        }

        data.value?.run {
            // Action 12: refresh and scroll back to the top
            if (action == 12 && adapter != null && adapter!!.itemCount > 0) {
                (recyclerView.parent?.parent as? SwipeRefreshLayout)?.run {
                    // Util.dispatchTouchEvent receives the SwipeRefreshLayout two levels above the
                    // list, found through parent.parent. Any other nesting skips this step.
                    Util.dispatchTouchEvent(this)
                }
                // The scroll is posted, so it runs after the refresh just requested. Position 0
                // therefore refers to the new contents.
                recyclerView.post { recyclerView.scrollToPosition(0) }
            }
        }
    }

    /**
     * A new SeeAllListAdapter is built only when a non-null list arrives. Later lists go to
     * refreshDeals, and a null list only refreshes. The V2 form below shares both attribute names
     * and adds subTitleText, so layouts that set subTitleText get that form.
     */
    @BindingAdapter(value = ["seeAllListItems", "seeAllItemClickListener"])
    @JvmStatic
    fun setSeeAllBottomSheetRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?, onClick: OnClick<Any?>
    ) {
        val adapter: SeeAllListAdapter? = recyclerView.adapter as? SeeAllListAdapter
        if (adapter != null) {
            data?.let {
                adapter.refreshDeals(it)
            } ?: adapter.notifyDataSetChanged()
        } else {
            data?.let {
                recyclerView.adapter = SeeAllListAdapter(data, onClick)
            }
        }
    }

    @BindingAdapter(value = ["seeAllListItems", "seeAllItemClickListener", "subTitleText"])
    @JvmStatic
    fun setSeeAllBottomSheetRecyclerViewPropertiesV2(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClick<Any?>,
        subTitleText: String?
    ) {

        // The subtitle row always comes first. Every list given to the adapter is this
        // SubTitleUIModel followed by the items, even when the subtitle is null, so item positions
        // move down by one. For example, three deals give an adapter list of four.
        val subtitleText = SubTitleUIModel(subTitle = subTitleText)

        val adapter: SeeAllListAdapter? = recyclerView.adapter as? SeeAllListAdapter
        if (adapter != null) {
            data?.let {
                adapter.refreshDeals(listOf(subtitleText) + data)
            } ?: adapter.notifyDataSetChanged()
        } else {
            data?.let {
                recyclerView.adapter = SeeAllListAdapter(listOf(subtitleText) + data, onClick)
            }
        }
    }

    /**
     * The all-deals grid is a ConcatAdapter: an AllDealsHeaderLaunchpadAdapter followed by a
     * DealsCarouselAdapter, sharing one two-column GridLayoutManager. Later binds refresh only the
     * carousel's list. The carousel's index in adapters depends on how many child adapters there
     * are.
     */
    @BindingAdapter(
        value = [
            "dealItemList", "itemClickListener", "allDealsViewModel", "mainActivityViewModel"
        ]
    )

    @JvmStatic
    fun setAllDealsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>,
        allDealsViewModel: DealsAllViewModel,
        mainActivityViewModel: MainActivityViewModel
    ) {
        ((recyclerView.adapter as? ConcatAdapter)?.apply {
            (if (adapters.size == 2) {
                // With two child adapters the carousel is the second, and with one it is the
                // first. When the wrapper has no list, the ?: falls through to a full
                // notifyDataSetChanged on the concat adapter.
                data.value?.dataList?.let {
                    (adapters[1] as DealsCarouselAdapter).refreshList(it)
                }
            } else data.value?.dataList?.let {
                (adapters[0] as DealsCarouselAdapter).refreshList(it)
            }) ?: notifyDataSetChanged()
        } ?: run {
            val adapter = DealsCarouselAdapter(onClick)
            data.value?.dataList?.let { adapter.submitList(it) }

            // The header is inserted at index 0 after the carousel is added, so the final order is
            // header then carousel. The refresh branch above relies on this order.
            val mutableList = mutableListOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>?>(adapter)
            mutableList.add(
                0,
                AllDealsHeaderLaunchpadAdapter(onClick, allDealsViewModel, mainActivityViewModel)
            )
            // setIsolateViewTypes(false) makes the concat adapter report each child's own view
            // types. The span lookup needs this, because it compares those types directly with
            // layout ids.
            val cAdapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), mutableList
            )

            val manager = GridLayoutManager(recyclerView.context, 2).apply {
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The launchpad header and the medium Google banner rows span both
                        // columns. Every other row takes one column, which gives two deal cards
                        // per row.
                        return if (cAdapter.getItemViewType(position) == R.layout.viewholder_all_deals_launchpad || cAdapter.getItemViewType(
                                position
                            ) == R.layout.viewholder_aem_zone_medium_banner_google
                        ) 2 else 1
                    }
                }
            }
            recyclerView.layoutManager = manager
            recyclerView.adapter = cAdapter
        })
    }

    /**
     * Header adapter first, carousel second, in a plain ConcatAdapter. On rebinds both children
     * are refreshed by index. The full refresh runs only when the header list is missing, whatever
     * the deal list holds.
     */
    @BindingAdapter(
        value = [
            "dealItemList", "dealHeaderList", "itemClickListener"
        ]
    )

    @JvmStatic
    fun setDealsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        headerData: LiveData<RecyclerDataWrapper?>?,
        onClick: OnClick<Any?>,
    ) {
        ((recyclerView.adapter as? ConcatAdapter)?.apply {
            // The casts expect the child order that the build path below creates. Any other
            // adapter at index 1 would make the cast throw ClassCastException.
            data.value?.dataList?.let {
                ((adapters[1]) as DealsCarouselAdapter).refreshList(it)
            }
            headerData?.value?.dataList?.let {
                ((adapters[0]) as DealsHeaderAdapter).refreshList(it)
            } ?: notifyDataSetChanged()
        } ?: run {
            val adapter = DealsCarouselAdapter(onClick)
            data.value?.dataList?.let { adapter.submitList(it) }

            val headerAdapter = DealsHeaderAdapter(onClick)
            headerData?.value?.dataList?.let { headerAdapter.submitList(it) }
            val cAdapter = ConcatAdapter(
                headerAdapter,
                adapter
            )

            recyclerView.adapter = cAdapter
            cAdapter.notifyDataSetChanged()
        })
    }

    @BindingAdapter(
        value = [
            "bonusPathItemList", "itemClickListener"
        ]
    )

    /**
     * Uses a single DealsCarouselAdapter: refreshList on rebinds, submitList on the first build,
     * and a full refresh when there is no list. The adapter is attached even without a list, so a
     * later value reaches it through refreshList.
     */
    @JvmStatic
    fun setBonusPathGamesDealsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>,
    ) {
        ((recyclerView.adapter as? DealsCarouselAdapter)?.run {
            data.value?.dataList?.let {
                refreshList(it)
            } ?: run { notifyDataSetChanged() }
        }
            ?: run {
                recyclerView.adapter = DealsCarouselAdapter(onClick).apply {
                    data.value?.dataList?.let { submitList(it) }
                }
            })
    }

    @BindingAdapter(
        value = [
            "categoryItemListV2", "fragment", "itemsClickListener"
        ]
    )

    /**
     * Builds a two-column CategoryTabAdapter grid when the first list arrives, and later binds go
     * to refreshDeals. The build runs inside runCatching, so an exception while setting up the
     * adapter or layout manager is logged under TAG instead of ending the bind. In that case the
     * view stays without this adapter.
     */
    @JvmStatic
    fun setCategoryAdapterToRecyclerViewV2(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        fragment: DealsCategoriesFragment,
        onClick: OnClick<Any?>,
    ) {
        // Declared outside the lambda. It stays null unless a list was present and the build ran.
        var manager: GridLayoutManager? = null
        ((recyclerView.adapter as? CategoryTabAdapter)?.apply {
            data.value?.dataList?.let {
                refreshDeals(it)
            } ?: run { notifyDataSetChanged() }
        }) ?: run {
            runCatching {
                data.value?.dataList?.let { list ->
                    val adapter = CategoryTabAdapter(fragment, recyclerView, onClick).apply {
                        submitList(list)
                    }
                    manager = GridLayoutManager(recyclerView.context, 2).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                val viewType = adapter.getItemViewType(position)
                                // In effect, only viewholder_deal_gridview_item rows take one
                                // column. Category headers and every other row span both columns,
                                // so deals sit two per row under full-width headers.
                                return if (viewType == R.layout.viewholder_deals_categories_v2 || viewType != R.layout.viewholder_deal_gridview_item) {
                                    2
                                } else {
                                    1
                                }
                            }
                        }
                    }

                    recyclerView.layoutManager = manager
                    recyclerView.adapter = adapter
                }
            }.onFailure { ex -> LogAdapter.error(TAG, ex.message) }
        }
    }

    /**
     * Creates a GasStationAdapter over the first wrapper's dataList, cast to
     * List<GasStationUiModel>. Generic types are erased, so the element type is only checked when
     * the adapter reads an item. Later binds only refresh, and the adapter keeps reading the list
     * it was built with.
     */
    @BindingAdapter(
        value = [
            "gasStationItemList", "itemClickListener"
        ]
    )

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setGasStationAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>,
    ) {
        ((recyclerView.adapter as? GasStationAdapter)?.run {
            data.value?.let {
                // Any action other than 10 or 12 does nothing, not even a refresh.
                when (it.action) {
                    // Action 10: more data loaded
                    10 -> {
                        this.notifyDataSetChanged()
                    }

                    // Action 12: data refreshed, back to the top
                    12 -> {
                        this.notifyDataSetChanged()
                        // Scrolls right after the refresh is requested. RecyclerView applies the
                        // scroll on its next layout pass, together with the new data.
                        recyclerView.scrollToPosition(0)
                    }
                }
            } ?: run { notifyDataSetChanged() }
        }) ?: run {
            data.value?.let {
                recyclerView.adapter = GasStationAdapter(it.dataList as List<GasStationUiModel>, onClick)
            }
        }
    }

    /**
     * Built once, from the first wrapper's dataList and the see-all listener. After that, each
     * bind refreshes one row when positionToUpdate is set, and the whole list when it is
     * NO_POSITION (-1).
     */
    @BindingAdapter("bogoDealsItemList", "bogoItemClickListener", "mainActivityViewModel", "bogoSeeAllClickListener")
    @JvmStatic
    fun setBogoDealsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
        bogoSeeAllClick: ProductListResultsListener
    ) {
        val bogoDealsAdapter: BogoDealsAdapter? = recyclerView.adapter as? BogoDealsAdapter
        bogoDealsAdapter?.let {
            data.value?.apply {
                val position = data.value?.positionToUpdate
                if (position != RecyclerView.NO_POSITION) {
                    bogoDealsAdapter.notifyItemChanged(position ?: 0)
                } else {
                    bogoDealsAdapter.notifyDataSetChanged()
                }
            } ?: bogoDealsAdapter.notifyDataSetChanged()
        } ?: kotlin.run {
            data.value?.apply {
                recyclerView.adapter = BogoDealsAdapter(this.dataList, onClick, viewmodel, bogoSeeAllClick)
            }
        }
    }

    /**
     * Data binding function for sets event deal header items list to recycler view.
     */
    @BindingAdapter("eventList", "eventClickListener", "eventViewModel")
    @JvmStatic
    fun setEventDealHeaderAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<EventTabUiModel>?,
        onClick: OnClick<Any>,
        eventViewModel: EventsViewModel,
    ) {
        // eventDeal can be null even when the LiveData has a value. In that case an existing
        // adapter only refreshes and no new one is made. A new DealsEventsAdapter takes the list
        // in its constructor, and an existing one gets later lists through submitList.
        val eventDealsAdapter: DealsEventsAdapter? = recyclerView.adapter as? DealsEventsAdapter
        eventDealsAdapter?.let {
            data?.value?.eventDeal?.let {
                eventDealsAdapter.submitList(it)
            } ?: eventDealsAdapter.notifyDataSetChanged()
        } ?: kotlin.run {
            data?.value?.apply {
                this.eventDeal?.let {
                    recyclerView.adapter = DealsEventsAdapter(it, onClick, eventViewModel)
                }
            }
        }
    }

    /**
     * The adapter is built in carousel mode (isCarousel = true) and gets its list through
     * submitList, both when created and on later binds. A wrapper without a list only refreshes an
     * existing adapter. When the LiveData itself is null, nothing is created.
     */
    @BindingAdapter("weeklySavingList", "clickListener", "mainActivityViewModel")
    @JvmStatic
    fun setWeeklyDealCarouselAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>?,
        onClick: OnClick<BaseUiModel>,
        viewModel: MainActivityViewModel
    ) {
        val weeklyAdDealsAdapter: WeeklyAdDealsAdapter? = recyclerView.adapter as? WeeklyAdDealsAdapter
        weeklyAdDealsAdapter?.let {
            data?.value?.dataList?.let {
                weeklyAdDealsAdapter?.submitList(it)
            } ?: kotlin.run {
                weeklyAdDealsAdapter.notifyDataSetChanged()
            }
        } ?: kotlin.run {
            data?.value?.apply {
                this.dataList?.let {
                    recyclerView.adapter = WeeklyAdDealsAdapter(onClick, viewModel, isCarousel = true).apply {
                        this.submitList(it)
                    }
                }
            }
        }
    }

    /**
     * Reuses a DealsCarouselAdapter: refreshList on rebinds and submitList when first built. This
     * method sets no layout manager, so the column layout comes from whatever manager the view
     * already has.
     */
    @BindingAdapter("gridList", "clickListener")
    @JvmStatic
    fun setWeeklyDealGridAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>?,
        onClick: OnClick<BaseUiModel>
    ) {
        val dealsCarouselAdapter: DealsCarouselAdapter? = recyclerView.adapter as? DealsCarouselAdapter

        dealsCarouselAdapter?.let {
            data?.value?.dataList?.let {
                dealsCarouselAdapter?.refreshList(it)
            } ?: kotlin.run {
                dealsCarouselAdapter.notifyDataSetChanged()
            }
        } ?: kotlin.run {
            data?.value?.apply {
                this.dataList?.let {
                    recyclerView.adapter = DealsCarouselAdapter(onClick).apply {
                        this.submitList(it)
                    }
                }
            }
        }
    }

    /**
     * Takes a plain list, not LiveData. A null list refreshes an existing adapter and otherwise
     * does nothing. All three attributes are required, so the Kotlin default values never apply to
     * calls from layouts.
     */
    @BindingAdapter("eventCarouselList", "eventCarouselClickListener", "eventCarouselViewModel")
    @JvmStatic
    fun setEventDealCarouselAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: MutableList<DealUiModel>?,
        onClick: OnClick<Any>? = null,
        eventViewModel: EventsViewModel? = null
    ) {
        val eventsDealsCarouselAdapter: DealsEventsCarouselAdapter? = recyclerView.adapter as? DealsEventsCarouselAdapter
        eventsDealsCarouselAdapter?.let {
            data?.let {
                eventsDealsCarouselAdapter.submitList(data)
            } ?: eventsDealsCarouselAdapter.notifyDataSetChanged()
        } ?: kotlin.run {
            data?.let { deals ->
                recyclerView.adapter = DealsEventsCarouselAdapter(deals, onClick, eventViewModel)
            }
        }
    }

    /**
     * Builds the clipped deals grid from the first non-null list. The ClippedCategoryDealsAdapter
     * receives the list both in its constructor and through submitList, and a two-column
     * GridLayoutManager lays it out. Later binds only call submitList. After either step the
     * method may dispatch a touch to the swipe layout and move accessibility focus to
     * focusPosition.
     */
    @BindingAdapter(
        "clippedCategoryDealsItemList",
        "clippedCategoryDealsItemClickListener",
        "mainActivityViewModel",
        "fragment",
        "clippedDealsFocusPosition",
        "clippedDealsResetPosition"
    )

    @JvmStatic
    fun setClippedDealsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
        clippedDealsFragment: ClippedDealsFragment,
        focusPosition: Int,
        clippedDealsResetPosition: () -> Unit,
    ) {
        var currentAdapter: ClippedCategoryDealsAdapter? = null
        currentAdapter = recyclerView.adapter as? ClippedCategoryDealsAdapter
        // The dataList@ label lets the nested lambdas refer to the LiveData's list, because inside
        // currentAdapter?.run the name this means the adapter.
        data.value?.apply dataList@{
            currentAdapter?.run {
                submitList(this@dataList)
            } ?:  kotlin.run {
                currentAdapter = ClippedCategoryDealsAdapter(
                    uiModelList = this,
                    onClick = onClick,
                    viewModel = viewmodel,
                    fragment = clippedDealsFragment
                ).apply {
                    submitList(this@dataList)
                }
                currentAdapter?.run {
                            val gridLayoutManager = GridLayoutManager(recyclerView.context, 2)
                            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // currentAdapter is a captured var, so Kotlin cannot smart-cast it
                                // inside the lookup, and the !! is needed. It is read at layout
                                // time and was assigned just above.
                                val viewType = currentAdapter!!.getItemViewType(position)
                                // Grid items take one column, every other row spans the full width
                                return when (viewType) {
                                    R.layout.viewholder_clipped_deals_categories -> 2
                                    R.layout.viewholder_deal_gridview_item -> 1
                                    else -> 2
                                }
                            }
                        }
                    recyclerView.layoutManager = gridLayoutManager
                    recyclerView.adapter = currentAdapter
                }
            }
            // As with the promo list, the SwipeRefreshLayout is the list's grandparent. Once the
            // adapter has rows, Util.dispatchTouchEvent reaches it on every bind, including
            // rebinds that bring an unchanged list.
            val swipeRefreshLayout = recyclerView.parent?.parent as? SwipeRefreshLayout
            if ((currentAdapter?.itemCount ?: 0) > 0) {
                swipeRefreshLayout?.run { Util.dispatchTouchEvent(this) }
            }
            // focusPosition must fall inside the list, for example 3 for a list of 5, and -1 means
            // there is no request. The reset callback runs at once. The focus work is posted so it
            // runs after the rows have been laid out.
            if (focusPosition != -1 && focusPosition < size) {
                clippedDealsResetPosition.invoke()
                recyclerView.post {
                    // findViewByPosition returns null for a row that is not laid out on screen,
                    // and then nothing gets focus.
                    val focusView = recyclerView.layoutManager?.findViewByPosition(focusPosition)
                    focusView?.requestFocus()
                    focusView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

        }
    }

    /**
     * With the flag set, screen readers announce the view as a checkbox, because the node's class
     * name is CheckBox, and the click action is labelled with announcedText. With the flag off
     * nothing changes, so a delegate set by an earlier bind stays in place.
     */
    @BindingAdapter("isAnnounceAsCheckBox", "announcedText")
    @JvmStatic
    fun addCheckboxAnnouncement(view: View, isAnnounceAsCheckBox: Boolean, announcedText: String) {
        if (isAnnounceAsCheckBox) {
            view.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = CheckBox::class.java.name
                    info.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, announcedText)
                    )
                }
            }
        }
    }

    /**
     * Always replaces the view's accessibility delegate, including one that
     * addCheckboxAnnouncement set on the same view. Only the label of the click action changes.
     */
    @BindingAdapter("selectAnnouncedText")
    @JvmStatic
    fun addListSelectionAnnouncement(view: View, selectAnnouncedText: String) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, selectAnnouncedText)
                )
            }
        }
    }

    /**
     * On every non-null list the adapter is assigned again, whether it is the ProductItemAdapter
     * already attached or a new one. A null list leaves the view unchanged.
     */
    @BindingAdapter("productItemList", "productItemClickListener", "activityViewModel")
    @JvmStatic
    fun setProductAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel
    ) {
        var productItemAdapter: ProductItemAdapter? = recyclerView.adapter as? ProductItemAdapter
        if (data != null) {
            productItemAdapter?.submitList(data) ?: kotlin.run {
                val adapter = ProductItemAdapter(onClick, viewmodel)
                adapter.submitList(data)
                productItemAdapter = adapter
            }
            recyclerView.adapter = productItemAdapter
        }
    }

    /**
     * Uses the same pattern as the BOGO list. The InAppSettingsAdapter is built once from the
     * first dataList, and then positionToUpdate chooses between a one-row refresh and a full
     * refresh.
     */
    @BindingAdapter("scanSettingItemList", "scanSettingClickListener")
    @JvmStatic
    fun setScanSettingAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>
    ) {
        val inAppSettingsAdapter: InAppSettingsAdapter? = recyclerView.adapter as? InAppSettingsAdapter
        inAppSettingsAdapter?.let {
            data.value?.apply {
                val position = data.value?.positionToUpdate
                if (position != RecyclerView.NO_POSITION) {
                    inAppSettingsAdapter.notifyItemChanged(position ?: 0)
                } else {
                    inAppSettingsAdapter.notifyDataSetChanged()
                }
            } ?: inAppSettingsAdapter.notifyDataSetChanged()
        } ?: kotlin.run {
            data.value?.apply {
                recyclerView.adapter = InAppSettingsAdapter(this.dataList, onClick)
            }
        }
    }

    /**
     * Changes the existing MarginLayoutParams in place without calling setLayoutParams, so the new
     * margin takes effect at the next layout pass. The cast throws ClassCastException if the
     * parent's params have no margins.
     */
    @BindingAdapter("layoutStartMargin")
    @JvmStatic
    fun setStartMargin(view: View, startMargin: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = startMargin.toInt()
    }

    /**
     * Works like setStartMargin for the end margin. In right-to-left layouts the end margin is on
     * the left side.
     */
    @BindingAdapter("layoutEndMargin")
    @JvmStatic
    fun setEndMargin(view: View, endMargin: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = endMargin.toInt()
    }

    /**
     * Builds the row text from the item name and an optional " (Qty n)" suffix. An unselected item
     * (isSelected other than 1) gets a brown name and a colored quantity at the subhead size. A
     * selected item has the whole text struck through in one secondary color. For example, Milk
     * with quantity 2 reads "Milk (Qty 2)".
     */
    @JvmStatic
    @BindingAdapter("setTextForItem")
    fun setTextForItem(textView: TextView, data: MyListItemUiModel) {
        val spannableString = SpannableString(data.itemName)
        if (data.isSelected != 1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    textView.context.getColor(
                        R.color.neutral_brown_text_color
                    )
                ), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
        if (!data.quantity.isNullOrEmpty()) {
            val qty = SpannableString(" (Qty ${data.quantity})")
            if (data.isSelected != 1) {
                qty.setSpan(
                    ForegroundColorSpan(
                        textView.context.getColor(
                            AndztpR.color.uma_secondary_2
                        )
                    ), 0, qty.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The size span is applied whether or not the item is selected, so the quantity keeps
            // its subhead size even when struck through.
            qty.setSpan(
                AbsoluteSizeSpan(
                    textView.resources.getDimensionPixelSize(
                        R.dimen.subhead
                    )
                ), 0, qty.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textView.append(qty)
        }
        if (data.isSelected == 1) {
            // Building the new spannable from textView.text keeps the spans already appended, such
            // as the quantity size, and adds a strikethrough over the full length.
            val spannableStringStrikeThrough = SpannableString(textView.text)
            spannableStringStrikeThrough.setSpan(
                StrikethroughSpan(),
                0,
                textView.text.length,
                0
            )
            textView.text = spannableStringStrikeThrough
            // The brown color spans are applied only to unselected items, so for a selected item
            // no span overrides this base color.
            textView.setTextColor(textView.context.getColor(AndztpR.color.uma_secondary_1))
        }
    }

    @JvmStatic
    @BindingAdapter("setTextForProductListFreeFormItem")
    fun setTextForProductListFreeFormItem(textView: TextView, data: MyListItemUiModel?) {
        data?.run {
            val spannableString = SpannableString(itemName.orEmpty())
            if (data.isSelected != 1) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        textView.context.getColor(
                            R.color.neutral_brown_text_color
                        )
                    ),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textView.text = spannableString
            if (data.isSelected == 1) {
                val spannableStringStrikeThrough = SpannableString(textView.text)
                spannableStringStrikeThrough.setSpan(
                    StrikethroughSpan(),
                    0,
                    textView.text.length,
                    0
                )
                textView.text = spannableStringStrikeThrough
                textView.setTextColor(textView.context.getColor(AndztpR.color.uma_secondary_1))
            }

            // Numeric or single-character quantities get a "Qty" prefix; an empty one shows as 1
            val quantity = if ((data.quantity != null && TextUtils.isDigitsOnly(data.quantity)) || data.quantity?.length == 1) {

                "Qty ${data.quantity.orEmpty().ifEmpty { "1" }}"
            } else {

                // Examples: quantity "12" gives "Qty 12", an empty quantity gives "Qty 1", "x"
                // gives "Qty x", and "1 dozen" is kept as is.
                data.quantity
            }

            SpannableString("${data.itemName} - $quantity").apply {

                // The gray color and the 0.93 relative size cover only the part after the name,
                // from itemName.length to the end. In "Eggs - Qty 12", the " - Qty 12" part is
                // drawn at 93 percent of the name's size.
                setSpan(
                    ForegroundColorSpan(textView.context.getColor(R.color.alt_coffee_gray)),
                    data.itemName!!.length,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    RelativeSizeSpan(0.93f),
                    data.itemName.length,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }.run {
                textView.text = this
            }
        }
    }

    /**
     * A null title leaves the view's current text. Otherwise the title is set as is.
     */
    @JvmStatic
    @BindingAdapter("setTextForProductSwapHeader")
    fun setTextForProductSwapHeader(textView: TextView, productTitle: String?) {
        productTitle?.run {
            textView.text = productTitle
        }
    }

    /**
     * Name and quantity share one line, for example "Bread — Qty 2", or "Bread — Qty 1" when the
     * quantity is null or empty. The whole text is brown, and the quantity part after the name
     * uses the text_size_12 size. A selected item also gets a strikethrough and the secondary
     * color.
     */
    @JvmStatic
    @BindingAdapter("setTextForProductListFreeFormItemWithQty")
    fun setTextForProductListFreeFormItemWithQty(textView: TextView, data: MyListItemUiModel?) {
        data?.run {
            val maxItemNameLength = 40
            var itemName = data.itemName.orEmpty()

            if (itemName.length > maxItemNameLength) {

                itemName = itemName.substring(0, maxItemNameLength) + "..." + itemName.substring(
                    itemName.length - 10,
                    itemName.length - 1
                )
            }
            val quantity = "— Qty ${if (data.quantity.isNotNullOrEmpty()) data.quantity else 1}"
            val spannableString = SpannableString("$itemName $quantity")
            spannableString.setSpan(
                ForegroundColorSpan(
                    textView.context.getColor(
                        R.color.neutral_brown_text_color
                    )
                ),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val quantitySizeAbsolute = AbsoluteSizeSpan(
                textView.resources.getDimensionPixelSize(AndztpR.dimen.text_size_12)
            )
            // The size span starts at itemName.length, which is the shortened name's length when
            // the name was cut, so it covers the space, the dash and the quantity.
            spannableString.setSpan(
                quantitySizeAbsolute,
                itemName.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString

            if (data.isSelected == 1) {
                // Adds the strike to the same spannable, which already carries the color and size
                // spans, and sets it on the view again.
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    textView.text.length,
                    0
                )
                textView.text = spannableString
                textView.setTextColor(textView.context.getColor(AndztpR.color.uma_secondary_1))
            }

        }
    }

    /**
     * Treats a product row the same way as a free-form item. The title is brown when unselected,
     * and struck through in the secondary color when isSelected == 1. A null title shows as empty
     * text.
     */
    @JvmStatic
    @BindingAdapter("setTextForProductListItem")
    fun setTextForProductListItem(textView: TextView, data: MyProductListUiModel?) {
        data?.run {
            val spannableString = SpannableString(data.productTitle.orEmpty())
            if (data.isSelected != 1) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        textView.context.getColor(
                            R.color.neutral_brown_text_color
                        )
                    ),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            textView.text = spannableString

            if (data.isSelected == 1) {
                val spannableStringStrikeThrough = SpannableString(textView.text)
                spannableStringStrikeThrough.setSpan(
                    StrikethroughSpan(),
                    0,
                    textView.text.length,
                    0
                )
                textView.text = spannableStringStrikeThrough
                textView.setTextColor(textView.context.getColor(AndztpR.color.uma_secondary_1))
            }
        }
    }

    /**
     * Data binding ignores the app: namespace when matching attributes, so layouts can use either
     * form. Only isSelected == 1 strikes the text, and null or any other value shows it plain. A
     * null text leaves the view unchanged.
     */
    @BindingAdapter(value = ["app:setTextForDealItem", "app:isSelected"])
    @JvmStatic
    fun setTextForDealItem(textView: TextView, text: String?, isSelected: Int?) {
        text?.run {
            val spannableString = SpannableString(text)
            if (isSelected == 1) {
                spannableString.setSpan(StrikethroughSpan(), 0, this.length, 0)
            }
            textView.text = spannableString
        }
    }

    /**
     * Once attached, an InspireBuildListAdapter is only refreshed. Lists passed later are not
     * handed to it, so its rows come from the list it was built with. A new adapter is made only
     * from a non-empty list. The notify call at the end refreshes whichever adapter ends up
     * attached.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["inspireList", "inspireBuildListItemsClickListener"]
    )

    fun setRecyclerViewForInspireBuildList(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        onClick: OnClick<BaseUiModel>
    ) {
        var inspireAdapter = recyclerView.adapter as? InspireBuildListAdapter
        inspireAdapter?.run {
            notifyDataSetChanged()
        } ?: run {
            if (data.isNotEmpty()) {
                inspireAdapter = InspireBuildListAdapter(
                    onClick = onClick,
                    itemList = data

                )
                recyclerView.adapter = inspireAdapter
            }
        }
        inspireAdapter?.notifyDataSetChanged()
    }

    /**
     * Works like the inspire list. The HelpAndSupportAdapter is built once from the first
     * non-empty list in the LiveData, and later binds only call notifyDataSetChanged.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["helpAndSupportItems", "helpAndSupportItemClickListener"]
    )

    fun setRecyclerViewPropertiesForHelpAndSupport(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>
    ) {
        (recyclerView.adapter as? HelpAndSupportAdapter)?.run {
            notifyDataSetChanged()
        } ?: run {
            data.value?.let {
                if (it.isNotEmpty()) {
                    HelpAndSupportAdapter(onClick, it).run {
                        recyclerView.adapter = this
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Three states. A clipped single-clip reward shows a grey Clipped button that cannot be
     * clicked. A reward that can be redeemed shows a clickable Clip button. Any other reward shows
     * the points it needs, at the text_size_12 size, through setNoRewardsPointsBtnData. A clipped
     * multi-clip reward falls to the second or third state, depending on rewardsAvailableToRedeem.
     */
    @JvmStatic
    @BindingAdapter(value = ["rewardButtonText"])
    fun setButtonTextAndBackground(button: AppCompatButton, data: RewardsItemUiData) {
        if (data.isClipped && !Util.isMultiClipItem(data)) {
            button.setText(AndztpR.string.clipped)
            button.setTextColor(button.context.getColor(AndztpR.color.light_grey))
            button.background = ContextCompat.getDrawable(
                button.context,
                R.drawable.bg_rectangle_light_gray_stroke_white_solid
            )
            button.isClickable = false
        } else if (data.rewardsAvailableToRedeem) {
            button.setText(R.string.clip)
            button.setTextColor(button.context.getColor(MenuR.color.uma_primary_1))
            button.background = ContextCompat.getDrawable(button.context, AndztpR.drawable.bg_deal_clip_selector)
            button.isClickable = true
        } else if (!data.rewardsAvailableToRedeem) {
            // The size is read through the app context held by Settings.
            // TypedValue.COMPLEX_UNIT_PX tells setTextSize that the value is already in pixels.
            val sizeInPixels = Settings.GetSingltone().appContext.resources.getDimension(AndztpR.dimen.text_size_12)
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPixels)
            setNoRewardsPointsBtnData(button, data)
        }
    }

    /**
     * Sets up the can't-redeem state for both rewards button adapters. The count is formatted with
     * grouping, so 2500 shows as 2,500 in an English locale. The plural used in the content
     * description is chosen by the raw count, and a null count gives 0. The button ends up with
     * the disabled points background and is not clickable.
     */
    private fun setNoRewardsPointsBtnData(button: Button, data: RewardsItemUiData) {
        val noOfRewardsRequired: Int = data.noOfRewardsRequired ?: 0
        button.text = String.format(
            button.context.resources.getString(AndztpR.string.use_x_pts),
            String.format("%,d", noOfRewardsRequired)
        )
        button.contentDescription = String.format(
            button.context.getString(R.string.rewards_needed_to_redeem_content_desc),
            button.context.resources.getQuantityString(
                AndztpR.plurals.use_points,
                noOfRewardsRequired
            ).format(noOfRewardsRequired), data.name
        )

        button.setTextColor(button.context.getColor(R.color.reviews_radio_button_border_color))
        button.background =
            ContextCompat.getDrawable(button.context, R.drawable.use_points_disabled)
        button.isClickable = false

    }

    /**
     * The button is shown only when the reward cannot be redeemed, clippedCount is 0 or less, and
     * the reward is either multi-clip or not clipped. For example, a multi-clip reward with
     * clippedCount 0 and no points shows it, and the same reward with clippedCount 1 hides it. A
     * null model leaves the visibility unchanged.
     */
    @BindingAdapter(value = ["needXrewardsBtnVisiblity"])
    @JvmStatic
    fun needXrewardsBtnVisible(button: AppCompatButton, model: RewardsItemUiData?) {
        model?.apply {
            button.setVisible(
                !rewardsAvailableToRedeem && (Util.isMultiClipItem(model) || !isClipped) && clippedCount <= 0
            )
        }
    }

    /**
     * Sets the spinner button's text size (text_size_16 on the reward detail screen, text_size_12
     * elsewhere), its colors when the reward is unclipped, its visibility and its title. The
     * button is hidden when the reward is neither redeemable nor clipped. It is also hidden for a
     * multi-clip offer outside the my-list details flow whose clip date has not expired.
     */
    @BindingAdapter( value=["redeemedBtnVisiblity","rewardDetailScreen"])
    @JvmStatic
    fun redeemedBtnVisible(button: UMASpinnerButton, model: RewardsItemUiData?,rewardDetailScreen:Boolean?) {
        model?.apply {
            button.setRedeemableBtnDescription(redeemableBtnDescription)
            if(rewardDetailScreen==true){
                button.setBtnTextSize(button.context.resources.getDimension(AndztpR.dimen.text_size_16))
            }
            else {
                button.setBtnTextSize(button.context.resources.getDimension(AndztpR.dimen.text_size_12))
            }
            if (!isClipped) {
                button.setRedeemableBgColor(AndztpR.drawable.uma_large_cta_bg)
                button.setRedeemableTextColor(AndztpR.color.uma_white)
            }
            button.setVisible(
                !((!rewardsAvailableToRedeem && !isClipped) || (offerType == button.context.getString(R.string.offer_multi_clip) && !isMyListOfferDetailsFlow && !isClipByDateExpired(model)))
            )
            // An expired multi-clip reward on the redeemed history screen gets the expired title,
            // even when clipped. The redeem title is used only for unclipped rewards that have not
            // expired. A clipped reward that has not expired keeps its earlier text.
            if (isClipByDateExpired(model)) {
                val btnTitle = button.context.getString(R.string.reward_clip_expired)
                button.setBtnText(btnTitle)
            } else if (!isClipped) {
                button.setBtnText(model.redeemButtonTitle)
            }
        }
    }

    /**
     * The stepper is the multi-clip counterpart of the buttons above. It is visible for a
     * multi-clip reward that has clips or can be redeemed, outside the my-list details flow, and
     * not past its clip date. With clippedCount 0 and no points it is hidden, and
     * needXrewardsBtnVisible shows the points button instead.
     */
    @BindingAdapter(value = ["rewardStepperBtnVisiblity"])
    @JvmStatic
    fun rewardStepperBtnVisible(button: RewardMultiClipStepper, model: RewardsItemUiData?) {
        model?.apply {
            button.setVisible(
                Util.isMultiClipItem(model) && (clippedCount > 0 || rewardsAvailableToRedeem) && !isMyListOfferDetailsFlow && !isClipByDateExpired(
                    model
                )
            )
        }
    }

    /*
        True for an unclipped multi-clip reward past its end date on the redeemed history details screen
    */

    private fun isClipByDateExpired(model: RewardsItemUiData? = null): Boolean {
        // clippedCount must be exactly 0. The end date check goes through Util.isExpireDate on
        // displayEndDate.
        return Util.isMultiClipItem(model) && model != null && model.clippedCount == 0 && Util.isExpireDate(model.displayEndDate) && model.isRedeemedHistoryDetailsScreen
    }

    @JvmStatic
    @BindingAdapter(
        value = ["seeAllRewardListItems", "seeAllRewardItemClickListener"]
    )

    /**
     * The RewardsCarouselAdapter and its decoration are added only on the first bind that has a
     * list. Later binds only refresh, so the adapter keeps the list it was built with. Because of
     * the even-count rule, 6 items give bottom space to positions 4 and 5, and 5 items give it
     * only to position 4.
     */
    fun setRecyclerViewPropertiesForSeeAllReward(
        recyclerView: RecyclerView, data: List<RewardsItemUiData>?, onClick: OnClick<Any>
    ) {

        val adapter = recyclerView.adapter as? RewardsCarouselAdapter
        adapter?.notifyDataSetChanged() ?: run {
            data?.apply {
                val carouselAdapter = RewardsCarouselAdapter(this, onClick)
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // getChildAdapterPosition can return NO_POSITION (-1) for a view that is
                        // being removed. That value never matches the last positions, so such a
                        // view gets no extra space.
                        val itemPosition = parent.getChildAdapterPosition(view)
                        parent.adapter?.let { adapter ->
                            when {
                                // If the item is the last one in the list, add some bottom padding
                                itemPosition == adapter.itemCount - 1 ||
                                        // If the number of items in the recycler view is even and the item is the second last one, add some bottom padding
                                        (adapter.itemCount % 2 == 0 && itemPosition == adapter.itemCount - 2) -> {
                                    outRect.bottom =
                                        parent.context.resources.getDimensionPixelSize(R.dimen.reward_margin_bottom_item)
                                }
                            }
                        }
                    }

                })
                recyclerView.adapter = carouselAdapter
            }
        }
    }

    /**
     * Builds one tab per distinct points value in the reward list, in first-seen order because
     * mutableSetOf keeps insertion order, and tags each tab with its points. If the tabs already
     * match, the method returns and the user's selection stays. A match means the same count and a
     * selected tab whose points are still present. Otherwise it rebuilds the tabs and, after a
     * post, selects one by balance.
     */
    @BindingAdapter("tabItems", "tabSelectedListener")
    @JvmStatic
    fun addRewardsTabs(tabLayout: TabLayout, data: SeeAllRewardUiModel?, listener: TabLayout.OnTabSelectedListener) {
        val tabs: MutableSet<Int> = mutableSetOf()
        data?.rewardList?.forEach { it.noOfRewardsRequired?.let { noOfRewardsRequired -> tabs.add(noOfRewardsRequired.toInt()) } }
        if (tabLayout.selectedTabPosition >= 0 && tabs.size == tabLayout.tabCount &&
                tabs.contains(tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag.toString().toInt())) {
            return
        }
        // All tabs and listeners are removed before the given listener is added, so after a
        // rebuild it is registered only once. Listeners that other code added are removed too.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(listener)
        tabs.forEach {
            val tab = tabLayout.newTab()
            // The points are formatted with grouping, for example 1000 as 1,000 in an English
            // locale, before they fill the points_required string.
            tab.text = String.format(tabLayout.context.resources.getString(R.string.points_required), String.format("%,d", it))
            tab.tag = it
            tabLayout.addTab(tab)
        }
        val rewardBalance = data?.balance
        // Selection is posted so that the new tabs exist in the layout first. With a null balance,
        // nothing selects a tab here, and TabLayout's own selection of the first added tab
        // remains.
        tabLayout.post {
            rewardBalance?.let {
                setRewardsTabPosition(tabs, it, tabLayout)
            }
        }
    }

    // Selects the last tab whose required points do not exceed the balance (the first tab if none fits).
    private fun setRewardsTabPosition(tabs: Set<Int>, rewardBalance: Int, tabLayout: TabLayout) {
        var selectedIndex = 0
        // With tabs tagged 500, 1000 and 2500 and a balance of 1200, indexes 0 and 1 pass and 2500
        // breaks the loop, so the 1000 tab is selected. A balance of 100 keeps index 0. The walk
        // relies on the tabs being in rising points order.
        for (index in 0 until tabs.size) {
            if (tabLayout.getTabAt(index)?.tag.toString().toInt() > rewardBalance) {
                break
            }
            selectedIndex = index
        }
        tabLayout.selectTab(tabLayout.getTabAt(selectedIndex))
    }

    /**
     * Sets the button state for the setRewardsButtonState attribute, in the same order as
     * setButtonTextAndBackground. A clipped single-clip reward comes first. Next is the
     * can't-redeem case through setNoRewardsPointsBtnData. Anything else gets a clickable redeem
     * text, a plural chosen by the points needed: 1 picks the singular form and 500 the plural,
     * with the count filled in.
     */
    @BindingAdapter("setRewardsButtonState")
    @JvmStatic
    fun setButtonAttribute(button: Button, data: RewardsItemUiData) {
        when {
            data.isClipped == true && !Util.isMultiClipItem(data) -> {
                button.text = String.format(button.context.resources.getString(com.dornerel.andztp.R.string.clipped))
                button.setTextColor(
                    button.context.getColor(com.dornerel.andztp.R.color.light_grey)
                )
                button.background = ContextCompat.getDrawable(
                    button.context,
                    R.drawable.bg_rectangle_light_gray_stroke_white_solid
                )
                button.isClickable = false
            }
            data.rewardsAvailableToRedeem == false -> {
                setNoRewardsPointsBtnData(button, data)
            }
            else -> {
                button.text = String.format(button.context.resources.getQuantityString(
                    R.plurals.redeem_count_reward, data.noOfRewardsRequired?.toInt() ?: 0), data.noOfRewardsRequired?.toInt() ?: 0
                )
                button.isClickable = true
            }
        }
    }

    @BindingAdapter("mainText", "spanText", requireAll = true)
    @JvmStatic
    fun AppCompatTextView.setColorSpanString(mainText: String, spanText: String) {
        // spanText must be a whole number in string form because it goes through toInt. "-1" means
        // mainText is shown plain. Any other value colors its first occurrence in mainText. For
        // "You have 250 points" with "250", characters 9 up to 12 get reward_points_color.
        if (spanText.toInt() == -1) this.text = mainText
        else {
            val mainSpannable = SpannableString(mainText)
            val start = mainText.indexOf(spanText)
            val end = start + spanText.length
            this.text = mainSpannable.color(context, R.color.reward_points_color, start, end)
        }
    }

    @BindingAdapter("disclaimerText")
    @JvmStatic
    fun AppCompatTextView.setDisclaimerSpanString(data: RewardsItemUiData) {
        // When offerPrice, lowercased, differs from the reward_type_free string, the formatted
        // disclaimer gets an underline. The underline starts at the end of
        // disclaimer_section_header and runs for the length of disclaimer_header, so the formatted
        // text must begin with those two strings in that order. Free rewards and a null offerPrice
        // get the same text without the underline.
        if (data.offerPrice?.lowercase(Locale.getDefault())?.let { it != context.getString(R.string.reward_type_free) } == true) {
            val mainSpannable = String.format(context.getString(R.string.reward_offer_disclaimer), data.offerDisclaimer).toSpannable()
            val start: Int = context.getString(R.string.disclaimer_section_header).length
            val end: Int = start + context
                .getString(R.string.disclaimer_header).length
            mainSpannable.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.text = mainSpannable
            this.setTextAppearance(com.dornerel.andztp.R.style.fontNunitoRegular)
        } else {
            this.text = String.format(context.getString(R.string.reward_offer_disclaimer), data.offerDisclaimer)
            this.setTextAppearance(com.dornerel.andztp.R.style.fontNunitoRegular)
        }
    }

    @BindingAdapter("rewardsCountText")
    @JvmStatic
    fun AppCompatTextView.setRewardsCountText(rewardsModel: MyGroceryRewardsUiModel?) {
        // A positive count picks the member_you_clipped_points plural, and then the number inside
        // it is replaced with its grouped form, so "1500" becomes "1,500". Zero or a missing model
        // shows see_rewards_options. The same text is used as the content description.
        val rewardsCount = rewardsModel?.rewardsCount ?: 0
        val rewardsTxt: String? = if (rewardsCount > 0) {
            context?.resources?.getQuantityString(R.plurals.member_you_clipped_points, rewardsCount, rewardsCount)
                ?.replace(rewardsCount.toString(), String.format("%,d", rewardsCount))
        } else context.getString(R.string.see_rewards_options)
        this.text = rewardsTxt
        this.contentDescription = rewardsTxt
    }

    @BindingAdapter("dealsCountText")
    @JvmStatic
    fun AppCompatTextView.setDealsCountText(dealsModel: MyGroceryDealsUiModel?) {
        // A missing model counts as -1 and falls to the default text, just like 0. Only a positive
        // count selects the wallet_clipped_deals plural. For example, 3 picks the plural form with
        // 3 filled in.
        val dealsCount = dealsModel?.dealsCount ?: -1
        var dealsTxt = context.resources.getString(R.string.wallet_clipped_deals_default)
        if (dealsCount > 0) dealsTxt = String.format(context.resources.getQuantityString(R.plurals.wallet_clipped_deals, dealsCount), dealsCount)
        this.text = dealsTxt
        this.contentDescription = dealsTxt
    }

    @BindingAdapter("memberRewardsBtnText")
    @JvmStatic
    fun AppCompatButton.setMemberRewardsBtnText(rewardsModel: MyGroceryRewardsUiModel?) {
        // The button says see_all once there is at least one reward, and shows the points CTA
        // otherwise. A missing model counts as -1, which is the no-rewards case.
        val rewardsCount = rewardsModel?.rewardsCount ?: -1
        val rewardsBtnTxt = if (rewardsCount > 0) context.getString(R.string.see_all) else context.getString(R.string.cartv2_gr_points_cta)
        this.text = rewardsBtnTxt
        this.contentDescription = rewardsBtnTxt
    }

    /**
     * Mirrors setDrawableImage for button backgrounds. -1 is the missing value and gives a white
     * background plus an error log. Any other value is used as a background resource id.
     */
    @BindingAdapter("setButtonDrawable")
    @JvmStatic
    fun setButtonDrawableImage(button: Button, background: Int) {
        when (background) {
            -1 -> {
                button.setBackgroundResource(com.obrelia.sdk.R.color.white)
                LogAdapter.error(TAG, "The Drawable image is wrong")
            }
            else -> {
                button.setBackgroundResource(background)
            }
        }
    }

    @BindingAdapter("rewardui")
    @JvmStatic
    fun setData(view: AppCompatTextView, data: RewardsUiData) {
        // Styles one slice of the title, from spanStartIndex up to spanEndIndex, with the small
        // semi-bold title appearance. Both indexes come from the model and must lie within the
        // title, because setSpan throws for bounds outside the text. For "Earn 25 points" with
        // indexes 5 and 7, only 25 is styled.
        val stringValue = SpannableString(data.title)
        stringValue.setSpan(
            TextAppearanceSpan(view.context, com.dornerel.andztp.R.style.BaseTextViewTheme_XSmallTitleSemiBold),
            data.spanStartIndex,
            data.spanEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = stringValue
        view.contentDescription = data.contentDesc
    }

    /**
     * Built once from the first list, and later binds only refresh. The layout manager is cast
     * without a check, so the view must already have a GridLayoutManager on this first bind.
     */
    @BindingAdapter("redeemedHistoryItemList", "itemClickListener")
    @JvmStatic
    fun setRedeemedHistoryAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>
    ) {
        var adapter = recyclerView.adapter as? RedeemedHistoryAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        } else {
            val list = data.value
            if (list != null) {
                adapter = RedeemedHistoryAdapter(list, onClick)
                recyclerView.adapter = adapter
                (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 999 spans the full row
                        return if (adapter?.getItemViewType(position) == 999) 2 else 1
                    }
                }
            }
        }
    }

    /**
     * Handles android:layout_height when it is bound to an OnClick listener instead of a
     * dimension. The all-deals view model gets height_80 and any other listener gets height_200.
     * The params are set back on the view, so it lays out again.
     */
    @BindingAdapter("android:layout_height")
    @JvmStatic
    fun setHeight(view: View, listener: OnClick<*>) {
        val params = view.layoutParams
        params.height = when (listener) {
            is DealsAllViewModel -> view.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.height_80).toInt()
            is HomeFragment -> view.context.resources.getDimension(R.dimen.height_200).toInt()
            else -> view.context.resources.getDimension(R.dimen.height_200).toInt()
        }
        view.layoutParams = params
    }

    /**
     * Built once from the first list in the LiveData. Later binds only refresh, so the
     * ClippedDealsAdapter keeps reading the list it was created with.
     */
    @BindingAdapter("clippedDealsItemList", "itemClickListener")
    @JvmStatic
    fun setClippedDealsListAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>
    ) {
        var adapter = recyclerView.adapter as? ClippedDealsAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        } else {
            data.value?.let {
                adapter = ClippedDealsAdapter(it, onClick)
                recyclerView.adapter = adapter
            }
        }
    }

    /**
     * Starts hidden, with no description, and shows a message only in pickup mode. With a reserved
     * time slot and a selected flash slot, the message is the checkout-by time. Without a slot, it
     * is the flash copy when a flash pickup slot is available. Every other pickup case sets empty
     * text and stays hidden. Other modes keep the earlier text, still hidden, and a null mode
     * clears it.
     */
    @BindingAdapter("shoppingModeFlashMessage")
    @JvmStatic
    fun setShoppingModeFlashMessage(textView: TextView, model: ShoppingModeUiData) {
        textView.visibility = View.GONE
        textView.contentDescription = ""
        model.shoppingMode?.let {
            if (it == Constants.ShoppingMode.PICKUP.mode) {
                val message: String? = if (model.timeSlot.isNotNullOrEmpty()) {
                    if (model.isFlashSlotSelected == true && model.displayCheckoutByTimeTS != null) {
                        textView.visibility = View.VISIBLE
                        model.displayCheckoutByTimeTS
                    } else ""
                } else if (model.isFlashDUGSlotAvailable == true) {
                    textView.visibility = View.VISIBLE
                    model.flashCopyForUnReservedTime
                } else ""
                textView.text = message
                // The description is the shown text passed through replaceMinsToMinutes. A null
                // text gives a null description.
                textView.contentDescription = textView.text?.toString()?.replaceMinsToMinutes()
            }
        } ?: textView.setText("")
    }

    /**
     * Clears any compound drawable first and then picks the text by mode. Delivery shows the flash
     * lightning icon with the checkout-by time or the flash copy, or else the zip code. Pickup
     * shows the first part of the address, or empty text under the same conditions in which
     * setShoppingModeFlashMessage shows its message. The view is GONE whenever the resulting text
     * is empty.
     */
    @JvmStatic
    @BindingAdapter("shoppingModeAddress")
    fun setShoppingModeAddress(textView: TextView, model: ShoppingModeUiData) {
        model.shoppingMode?.let {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            when (it) {
                Constants.ShoppingMode.DELIVERY.mode -> {
                    textView.text = if (model.timeSlot.isNotNullOrEmpty()) {
                        if (model.isFlashSlotSelected == true
                            && model.displayCheckoutByTimeTS != null
                        ) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.flash_lightning_icon,
                                0, 0, 0
                            )
                            model.displayCheckoutByTimeTS
                        } else {
                            model.zipCode
                        }
                    } else {
                        if (model.isFlashSlotAvailable == true) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.flash_lightning_icon,
                                0, 0, 0
                            )
                            model.flashCopyForUnReservedTime
                        } else {
                            model.zipCode
                        }
                    }
                }

                ShoppingMode.PICKUP.mode -> {
                    // The address is trimmed, cut at the first line break and then at the first
                    // comma, so "12 Main St, Springfield\nCA" becomes "12 Main St".
                    textView.text = model.address?.trim()?.split("\n")?.get(0)?.split(",")?.get(0)
                        .run {
                            if (model.timeSlot.isNotNullOrEmpty()) {
                                if (model.isFlashSlotSelected == true
                                    && model.displayCheckoutByTimeTS != null
                                ) {
                                    ""
                                } else {
                                    this
                                }
                            } else {
                                if (
                                    model.isFlashDUGSlotAvailable == true) {
                                    ""
                                } else {
                                    this
                                }
                            }
                        }
                }

                else -> {
                    textView.text = model.address?.trim()?.split("\n")?.get(0)?.split(",")?.get(0)
                }
            }
        } ?: kotlin.run {
            textView.text = ""
        }
        textView.isGone = textView.text.isNullOrEmpty()
    }

    /**
     * Collects all digits first, in bold, and then the remaining characters. "600 Bold" becomes a
     * bold "600" followed by " Bold", and "a1b2" becomes "12ab" with "12" bold. A null value
     * leaves the view unchanged.
     */
    @JvmStatic
    @BindingAdapter("fontWeight")
    fun setFontWeight(textView: TextView, fontWeight: String?) {
        // Get the numeric part
        val number = fontWeight?.filter { it.isDigit() }

        // Get the non-numeric part
        val text = fontWeight?.filterNot { it.isDigit() }

        // Set bold style for the numeric part
        number?.let {
            val boldNumber = SpannableStringBuilder().apply {
                append(
                    it,
                    StyleSpan(Typeface.BOLD),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(text)
            }

            textView.text = boldNumber
        }
    }

    /**
     * Another bindAisleImage overload, for bindCircularImageFromUrl. It passes -1 as the second
     * argument of loadImageAsCircleFromUrl. A null URL does nothing, so the view keeps its earlier
     * image.
     */
    @BindingAdapter("bindCircularImageFromUrl")
    @JvmStatic
    fun bindAisleImage(imageView: ImageView, imgUrl: String?) {
        if (imgUrl != null) {
            imageView.loadImageAsCircleFromUrl(imgUrl, -1)
        }
    }

    /**
     * Shows the mode name, except that with the mWrapper flag on, an In-Store mode shows the
     * storefulfillment_instore string. The description always uses the raw mode. For delivery it
     * adds the zip code, and for other modes the first address line, through the
     * shopping_mode_description format.
     */
    @BindingAdapter("shoppingModeText")
    @JvmStatic
    fun setShoppingModeText(view: AppCompatTextView, shoppingModeUiData: ShoppingModeUiData?) {
        val appContext = view.context
        val shoppingMode = shoppingModeUiData?.shoppingMode
        if (UtilFeatureFlagRetriever.ismWrapper() && shoppingMode.equals("In-Store")) {
            view.text = view.context.getString(R.string.storefulfillment_instore)
        } else {
            view.text = shoppingMode
        }
        view.contentDescription = if (shoppingMode == ShoppingMode.DELIVERY.mode) {
            appContext.getString(
                R.string.shopping_mode_description, shoppingMode,
                shoppingModeUiData?.zipCode
            )
        } else {
            appContext.getString(
                R.string.shopping_mode_description, shoppingMode,
                shoppingModeUiData?.address?.split("\n")?.get(0)
            )
        }
    }

    /**
     * Scrolls the RecyclerView to the child that receives accessibility focus.
     */
    @JvmStatic
    @BindingAdapter("scrollIfFocused")
    fun setScrollIfFocused(recyclerView: RecyclerView, position: Int) {
        // Replaces the RecyclerView's accessibility delegate with a subclass of the default one,
        // so the default list accessibility stays and only the focus handling is added.
        recyclerView.setAccessibilityDelegateCompat(object :
            RecyclerViewAccessibilityDelegate(recyclerView) {

            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                // AccessibilityEvent (with eventType == TYPE_VIEW_ACCESSIBILITY_FOCUSED) is sent
                // to the adapter item either when a new adapter item is brought onto the screen
                // and receives the accessibility focus (if talkback is active) or
                // accessibility focus is manually moved
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    // Find the child position of the focused view
                    val childPosition = host.indexOfChild(child)
                    // Index 0 is skipped, so focus on the first attached child never scrolls the
                    // list.
                    if (childPosition > 0) {
                        // Scroll the RecyclerView to the focused item
                        recyclerView.smoothScrollToPosition(
                            childPosition
                        )
                    }
                }
                // The event still goes to the default handling, so the focus announcement itself
                // is sent.
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        })
    }

    @JvmStatic
    @BindingAdapter("orderDetailsText", "deeplinkUrl", "hasPaymentUrl", "bannerName")
    fun setOrderDetailsText(
        textView: TextView,
        details: String?,
        deeplinkUrl: String? = null,
        hasPaymentUrl: Boolean = false,
        bannerName: String
    ) {
        if (hasPaymentUrl) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = deeplinkUrl?.let {
                Util.getFormattedWebUrl(
                    textView.context,
                    it,
                    details ?: "",
                    details ?: ""
                )
            } ?: details
        } else {
            textView.text = details
            // The pattern needs a digit or "(" first, then at least four characters from a class
            // of spaces, digits, dots, dashes, pipes, braces and parentheses, and it must end on a
            // digit. Both "(555) 010-0199" and "555.010.0199" match.
            val phoneRegex = "([\\d|\\(][\\h|\\(\\d{3}\\)|\\.|\\-|\\d]{4,}\\d)"
            val pattern = Pattern.compile(phoneRegex, Pattern.CASE_INSENSITIVE)
            // adds web, email, phone and map links
            LinkifyCompat.addLinks(textView, Linkify.ALL)
            // adds phone numbers and replaces it with tel://
            LinkifyCompat.addLinks(textView, pattern, "tel://", null, null, null)
        }
    }

    @JvmStatic
    @BindingAdapter("memberListItems", "memberItemClickListener")
    @Suppress("UNCHECKED_CAST")
    fun setRecyclerViewPropertiesForRewards(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>?
    ) {
        //member
        var mAdapter = recyclerView.adapter as? RewardsAdapter
        // The adapter is made only from a non-empty list. An existing RewardsAdapter then receives
        // non-empty lists through submitList, and an empty list is ignored, so the old rows stay.
        // onClick is cast unchecked to OnClick<BaseUiModel>.
        mAdapter?.let { adapter ->
            data.value?.let {
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                }
            }
        } ?: run {
            data.value?.let {
                if (it.isNotEmpty()) {
                    mAdapter = RewardsAdapter(it, onClick as OnClick<BaseUiModel>)
                    recyclerView.adapter = mAdapter
                }
            }
            // Runs only on the build path. A newly built adapter is refreshed once. When the list
            // was empty, mAdapter is still null and nothing happens.
            mAdapter?.apply {
                notifyDataSetChanged()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("forUAboutPageListItems", "forUAboutPageItemClickListener")
    @Suppress("UNCHECKED_CAST")
    fun setRecyclerViewPropertiesOfForUAboutPageScreen(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>?
    ) {
        // Uses the same flow as the rewards list for the For U about page. The adapter is built
        // once from a non-empty list, later non-empty lists go through submitList, and empty ones
        // are ignored.
        var mAdapter = recyclerView.adapter as? ForUAboutPageAdapter
        mAdapter?.let { adapter ->
            data.value?.let {
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                }
            }
        } ?: run {
            data.value?.let {
                if (it.isNotEmpty()) {
                    mAdapter = ForUAboutPageAdapter(it, onClick as OnClick<BaseUiModel>)
                    recyclerView.adapter = mAdapter
                }
            }
            mAdapter?.apply {
                notifyDataSetChanged()
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["aemListItems",
            "mainactivityViewModel",
            "listener",
            "screenName"], requireAll = false
    )

    fun setAemBottomSheetRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        mainActivityViewModel: MainActivityViewModel,
        productListener: ProductListener,
        screenName: ScreenName? = null
    ) {
        // Shows only the ProductModel items of the list, in a ProductAdapter created with true as
        // its third argument. On the MTO landing page it also sets
        // isCalledFromMTOSeeAllBottomSheet on the main view model. This method only ever sets that
        // flag to true.
        val adapter = recyclerView.adapter as? ProductAdapter
        screenName?.let {
            if (screenName == ScreenName.MTO_LANDING_PAGE) {
                mainActivityViewModel.isCalledFromMTOSeeAllBottomSheet = true
            }
        }
        adapter?.let {
            data?.let {
                // filterIsInstance keeps the order, so a list of a header, product A and product B
                // shows A and then B.
                adapter.setData(data.filterIsInstance<ProductModel>())
            } ?: adapter.notifyDataSetChanged()
        } ?: data?.let {
            val productAdapter = ProductAdapter(mainActivityViewModel, productListener, true)
            productAdapter.setData(data.filterIsInstance<ProductModel>())
            recyclerView.adapter = productAdapter
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["aemCategoriesListItems",
            "aisleClickListener"]
    )

    fun setAemCategoriesBottomSheetRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<WalledGardenAisleUiData>?,
        clickListener: WalledGardenAisleClickListener
    ) {
        // The aisle list is copied with toMutableList before it reaches the adapter, so the
        // adapter only ever receives copies. On the first build, the copy given to the constructor
        // is replaced right away by a second copy through setListItems.
        val adapter = recyclerView.adapter as? WalledGardenAisleCarouselAdapter
        adapter?.let {
            data?.let {
                adapter.setListItems(it.toMutableList())
                adapter.notifyDataSetChanged()
            } ?: adapter.notifyDataSetChanged()
        } ?: data?.let {
            val walledGardenAisleCarouselAdapter = WalledGardenAisleCarouselAdapter(it.toMutableList(), clickListener)
            walledGardenAisleCarouselAdapter.setListItems(it.toMutableList())
            recyclerView.adapter = walledGardenAisleCarouselAdapter
        }
    }

    @JvmStatic
    @BindingAdapter("fpListItems", "fpItemClickListener")
    @Suppress("UNCHECKED_CAST")
    fun setRecyclerViewPropertiesForFP(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>?
    ) {
        // Uses the same flow as the rewards list and builds an FPAdapter from the first non-empty
        // list. The single onClick is both the click listener and, cast to FPBaseViewModel, the
        // adapter's view model. The bound listener must therefore be an FP view model, or the cast
        // throws ClassCastException.
        var mAdapter = recyclerView.adapter as? FPAdapter
        mAdapter?.let { adapter ->
            data.value?.let {
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                }
            }
        } ?: run {
            data.value?.let {
                if (it.isNotEmpty()) {
                    mAdapter = FPAdapter(
                        itemList = it,
                        onClick = onClick as OnClick<BaseUiModel>,
                        fpBaseViewModel = onClick as FPBaseViewModel
                    )
                    recyclerView.adapter = mAdapter
                }
            }
            mAdapter?.apply {
                notifyDataSetChanged()
            }
        }
    }

    @BindingAdapter(
        value = [
            "buyItAgainProductList",
            "mainActivityViewModel",
            "biaSimilarProductListener",
            "isFromBuyItAgainLanding",
            "biaViewModel",
            "myListViewModel"],
        requireAll = true
    )

    /**
     * Every product in the LiveData is changed in place before it reaches the adapter. Its
     * analytics section becomes "product-grid", its uiType becomes product_item_v2 unless it is
     * the SPA carousel row, and its buy-it-again and subscribe-and-save flags are set. All six
     * attributes are required, so the Kotlin defaults do not apply to layout calls.
     */
    @JvmStatic
    fun setButItAgainProductsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<MutableList<ProductModel>>,
        viewModel: MainActivityViewModel,
        biaSimilarProductListener: BuyItAgainProductsAdapter.BiaSimilarProductListener,
        isFromBuyItAgainLanding: Boolean = false,
        biaViewModel: BIAViewModel? = null,
        myListViewModel: MyListViewModel? = null,
    ) {
        // The layout manager must already be a GridLayoutManager. positionFor is read when each
        // row is laid out, not now, so a changed position takes effect without installing a new
        // lookup.
        biaViewModel?.spaCarouselUiModel?.spaProducts?.let { spaProducts ->
            (recyclerView.layoutManager as GridLayoutManager).apply {
                // Only install the custom lookup once, when the SPA carousel has products
                if (spaProducts.isNotEmpty() && spanSizeLookup is GridLayoutManager.DefaultSpanSizeLookup) {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (position == biaViewModel.spaCarouselUiModel?.positionFor)
                                2 else 1
                        }
                    }
                    recyclerView.layoutManager = this
                }
            }
        }

        val adapter = recyclerView.adapter as? BuyItAgainProductsAdapter
        data.value?.forEach { productModel ->
            productModel.productModelForAnalytics.carouselSection = "product-grid"
            // The carousel row keeps its type. Every other product is switched to product_item_v2,
            // whatever type it had before.
            productModel.uiType = if (productModel.uiType == R.layout.viewholder_spa_products_carousel) {
                R.layout.viewholder_spa_products_carousel
            } else {
                R.layout.product_item_v2
            }
            productModel.isFromBuyItAgain = true
            productModel.displaySubscribeAndSaveLink = true
        }
        adapter?.let { buyItAgainAdapter ->
            (buyItAgainAdapter as? BuyItAgainProductsAdapter)?.updateData(data.value)
        } ?: run {
            BuyItAgainProductsAdapter(
                viewModel = viewModel,
                listener = biaSimilarProductListener,
                isFromBuyItAgainLanding = isFromBuyItAgainLanding,
                biaViewModel = biaViewModel
            ).apply {
                updateData(data.value)
                recyclerView.adapter = this
            }
        }
    }

    @BindingAdapter("availableFrequencyListData", "mainActivityViewModel")
    @JvmStatic
    fun setAvailableFrequencyRecyclerViewData(
        recyclerView: RecyclerView,
        data: MutableList<SnsFrequency>?,
        viewModel: MainActivityViewModel
    ) {
        // An existing AvailableFrequencyListAdapter gets setAvailableFrequencyData, or a refresh
        // when the list is null. A new adapter takes the list in its constructor. Both attributes
        // are required.
        val adapter = recyclerView.adapter as? AvailableFrequencyListAdapter
        adapter?.let {
            data?.let {
                adapter.setAvailableFrequencyData(data)
            } ?: adapter.notifyDataSetChanged()
        } ?: data?.let {
            AvailableFrequencyListAdapter(
                viewModel = viewModel,
                itemList = data
            ).apply {
                recyclerView.adapter = this
            }
        }
    }

    @BindingAdapter("learnMoreDetailsList", "mainActivityViewModel")
    @JvmStatic
    fun setSnsLearnMoreDetailsRecyclerView(
        recyclerView: RecyclerView,
        data: MutableList<SnsFrequencyLearnMoreDetailsData>?,
        viewModel: MainActivityViewModel
    ) {
        // Uses the same reuse pattern for the subscribe-and-save learn-more rows, through
        // setSnsLearnMoreDetailsData.
        val adapter = recyclerView.adapter as? ScheduleAndSaveLearnMoreDetailsAdapter
        adapter?.let {
            data?.let {
                adapter.setSnsLearnMoreDetailsData(data)
            } ?: adapter.notifyDataSetChanged()
        } ?: data?.let {
            ScheduleAndSaveLearnMoreDetailsAdapter(
                viewModel, data
            ).apply {
                recyclerView.adapter = this
            }
        }
    }

    @BindingAdapter("dealsTitle", "dealsCount")
    @JvmStatic
    fun setDealsTitleWithCount(textView: AppCompatTextView, dealsTitle: String, dealsCount: String) {
        // Puts the count on a second line. The title is set first, and then "\n" plus the count is
        // appended in the secondary color at the deals_subhead size. For title "Deals" and count
        // "12 items", the view shows "Deals" on one line and "12 items" on the next.
        textView.text = dealsTitle
        textView.append(
            "\n$dealsCount".asSpannableString()
                .foregroundColor(textView.context.getColor(com.dornerel.andztp.R.color.uma_secondary_2))
                .absoluteSize(textView.resources.getDimensionPixelSize(R.dimen.deals_subhead), false)
        )
    }

    @BindingAdapter(
        value = [
            "cartIcon",
            "isInStore",
            "cartCount",
            "counterContentDescription",
            "centerTitleText",
            "subTitleText",
            "setAsAccessibilityHeading",
            "toolbarTitleAccessibility",
            "toolbarTitle"],
        requireAll = false
    )

    /**
     * Every attribute is optional. The method finds the toolbar's child views by id and updates
     * only those whose attribute is given. A null value leaves that part as it was, so this method
     * never hides a title or a count that is already shown. The counter description goes on both
     * the cart icon and the count text.
     */
    @JvmStatic
    fun setUMANavigationToolbarProperties(
        toolBar: UMANavigationToolbar,
        cartIcon: Int?,
        isInStore: Boolean?,
        cartCount: String?,
        counterContentDescription: String?,
        centerTitleText: String?,
        subTitleText: String?,
        setAsAccessibilityHeading: Boolean = false,
        toolbarTitleAccessibility: String? = null,
        toolbarTitle: String? = null,
    ) {
        val ivCart = toolBar.findViewById<AppCompatImageView>(com.dornerel.andztp.R.id.ivCart)
        val tvList = toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvList)
        val tvCartCount = toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvCartCount)
        val tvCenterTitle = toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvCenterTitle)
        val tvSubTitle = toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvSubTitle)
        val tvRegularTitle = toolBar.findViewById<AppCompatTextView>(com.dornerel.andztp.R.id.tvRegularTitle)
        cartIcon?.let { ivCart?.setImageResource(it) }
        ivCart?.contentDescription = counterContentDescription
        // isInStore sets the visibility of the list text through visibilityFromBoolean. If that
        // view is missing from the toolbar, it is skipped.
        isInStore?.let { visible -> tvList?.let { visibilityFromBoolean(it, visible) } }
        cartCount?.let {
            // tvCartCount is used without a null check, so the toolbar layout must contain that
            // view whenever cartCount is bound.
            tvCartCount.visibility = View.VISIBLE
            tvCartCount.text = it
        }
        tvCartCount?.contentDescription = counterContentDescription


        subTitleText?.let {
            tvSubTitle.visibility = View.VISIBLE
            tvSubTitle.text = it
        }

        centerTitleText?.let {
            tvCenterTitle.visibility = View.VISIBLE
            tvCenterTitle.text = it
            // The heading flag is applied to the center title here and to the regular title below,
            // each only when that title is bound.
            tvCenterTitle.setViewAccessibilityHeading(setAsAccessibilityHeading)
        }
        toolbarTitle?.let {
            if (toolbarTitleAccessibility != null) {
                tvRegularTitle.contentDescription = toolbarTitleAccessibility
            }
            tvRegularTitle.visibility = View.VISIBLE
            tvRegularTitle.text = it
            tvRegularTitle.setViewAccessibilityHeading(setAsAccessibilityHeading)
        }
    }

    @BindingAdapter("localSearchNoResults")
    @JvmStatic
    fun setLocalSearchNoResults(textView: AppCompatTextView, searchQuery: String) {
        // Fills the query into the v2 no-results string and restyles the text. setTextAppearance
        // runs after setTextColor, so if the style defined a text color, that color would replace
        // colorPrimaryVariant.
        textView.text = textView.context.getString(R.string.local_search_no_results_found_v2, searchQuery)
        textView.setTextColor(textView.context.getColor(com.dornerel.andztp.R.color.colorPrimaryVariant))
        textView.setTextAppearance(com.dornerel.andztp.R.style.fontNunitoSansRegular)
    }

    @BindingAdapter("fpBenefitsCarouselItems")
    @JvmStatic
    fun setRecyclerViewAdapterForFPBenefitsCarousel(
        recyclerView: RecyclerView,
        dataList: LiveData<List<FPBenefitsCarouselItemModel>>,
    ) {
        // Acts only on a non-empty list. An attached MemberFPBenefitsRecyclerViewAdapter gets
        // updateList and a full refresh. An attached adapter of any other type is left alone. With
        // no adapter, a new one is created.
        dataList.value?.let {
            if (it.isNotEmpty()) {
                val adapter = recyclerView.adapter
                adapter?.let {
                    if (adapter is MemberFPBenefitsRecyclerViewAdapter) {
                        adapter.updateList(dataList.value!!)
                        adapter.notifyDataSetChanged()
                    }
                }?: kotlin.run {
                    MemberFPBenefitsRecyclerViewAdapter(dataList.value!!).apply {
                        recyclerView.adapter = this
                    }
                }
            }
        }
    }

    @BindingAdapter(
        value = [
            "fpCouponsPerks",
            "fpCouponsClickListener"
        ],
        requireAll = false
    )

    @JvmStatic
    fun setFPPerksCouponsAdapter(
        recyclerView: RecyclerView,
        data: LiveData<FPCouponPerksUiModel>,
        onClick: OnClick<Any>
    ) {
        // An empty perks list changes nothing. Otherwise an existing DealsCarouselAdapter gets
        // submitList, and a view with no adapter gets a new one filled with the perks.
        data.value?.let { model ->
            if (model.perksList.isNotEmpty()) {
                val adapter = recyclerView.adapter
                adapter?.let {
                    // An adapter that is not a DealsCarouselAdapter is left as is and this data is
                    // dropped.
                    if (adapter is DealsCarouselAdapter) {
                        adapter.submitList(model.perksList)
                    }
                } ?: DealsCarouselAdapter(onClick).apply {
                    submitList(model.perksList)
                    recyclerView.adapter = this
                }
            }
        }
    }

    @BindingAdapter(
        value = [
            "fpExclusiveLTO",
            "fpCouponsLTOClickListener"
        ],
        requireAll = false
    )

    @JvmStatic
    fun setFPExclusiveLTOCouponsAdapter(
        recyclerView: RecyclerView,
        data: LiveData<FPExclusiveLTOUiModel>,
        onClick: OnClick<Any>
    ) {
        // Follows the same flow as the perks list for the exclusive LTO coupons, except that an
        // existing DealsCarouselAdapter is updated through refreshList instead of submitList.
        data.value?.let { model ->
            if (model.ltoList.isNotEmpty()) {
                val adapter = recyclerView.adapter
                adapter?.let {
                    if (adapter is DealsCarouselAdapter) {
                        adapter.refreshList(model.ltoList)
                    }
                } ?: DealsCarouselAdapter(onClick).apply {
                    submitList(model.ltoList)
                    recyclerView.adapter = this
                }
            }
        }
    }

    @BindingAdapter("dealsTextViewTextColor")
    @JvmStatic
    fun bindDealsItemTextViewStyle(textView: AppCompatTextView, colorResource: Int) {
        // colorResource is a color resource id, resolved through the view's context.
        textView.setTextColor(textView.context.getColor(colorResource))
    }

    @BindingAdapter(
        value = [
            "fpCreditsList",
            "fpCreditClickListener"
        ],
        requireAll = false
    )

    @JvmStatic
    fun setFPCreditsCouponsAdapter(
        recyclerView: RecyclerView,
        data: LiveData<FPCouponCreditsUiModel>,
        onClick: OnClick<Any>
    ) {
        // Follows the same flow as the perks list for the credit coupons. Nothing happens on an
        // empty list, an existing DealsCarouselAdapter gets submitList, and a view with no adapter
        // gets a new one.
        data.value?.let { model ->
            if (model.creditList.isNotEmpty()) {
                val adapter = recyclerView.adapter
                adapter?.let {
                    if (adapter is DealsCarouselAdapter) {
                        adapter.submitList(model.creditList)
                    }
                } ?: DealsCarouselAdapter(onClick).apply {
                    submitList(model.creditList)
                    recyclerView.adapter = this
                }
            }
        }
    }

    @BindingAdapter("seeAllDealsBannerText")
    @JvmStatic
    fun setSeeAllDealsBannerText(textView: TextView, dealsCount: Int) {
        var bannerText: CharSequence =
            textView.context.resources.getString(R.string.see_all_banner_default_text)

        // A positive count fills see_all_banner_text and applies smallTitleBold to the first place
        // where the count's digits appear in the result. Zero or less shows the default text. For
        // 12 deals, the first "12" in the formatted string is styled.
        if (dealsCount > 0) {
            bannerText = String.format(
                textView.context.resources.getString(R.string.see_all_banner_text),
                dealsCount,
            )

            val spannable = SpannableStringBuilder(bannerText)
            val startIndex = spannable.indexOf(dealsCount.toString())
            spannable.setSpan(
                TextAppearanceSpan(
                    textView.context,
                    com.dornerel.andztp.R.style.smallTitleBold
                ),
                startIndex, startIndex + dealsCount.toString().length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            bannerText = spannable
        }
        textView.text = bannerText
    }

    @BindingAdapter("seeAllDealsBannerContentDescription")
    @JvmStatic
    fun setSeeAllDealsBannerContentDescription(view: View, dealsCount: Int) {
        // The description joins the same banner text, without the bold span, with the
        // see_all_banner_cta string, separated by a space. The count and the action are therefore
        // read together.
        var bannerText =
            view.context.resources.getString(R.string.see_all_banner_default_text) +
                    " " + view.context.resources.getString(R.string.see_all_banner_cta)

        if (dealsCount > 0) {
            bannerText = String.format(
                view.context.resources.getString(R.string.see_all_banner_text),
                dealsCount,
            )
            bannerText +=
                " " + view.context.resources.getString(R.string.see_all_banner_cta)
        }
        view.contentDescription = bannerText
    }

    /**
     * Sets the manual item result recycler view properties
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     * @param onClick the item click listener
     */
    @JvmStatic
    @BindingAdapter("manualItemList", "manualItemClickListener")
    fun setManualItemResultRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<AutoCompleteItem>?,
        onClick: OnClick<BaseUiModel>
    ) {
        // An existing ManualItemAdapter gets updateList for each non-null list. When the listener
        // is the MyListViewModel, addManualItemSearchComplete is called on it first. The first
        // list instead creates the adapter, without that call. A null list refreshes an existing
        // adapter.
        val adapter = recyclerView.adapter as? ManualItemAdapter
        adapter?.let {
            data?.apply {

                if (onClick is MyListViewModel) {
                    onClick.apply {
                        addManualItemSearchComplete()
                    }
                }

                it.updateList(this)

            } ?: it.notifyDataSetChanged()
        } ?: run {

            data?.let {
                recyclerView.adapter = ManualItemAdapter(it, onClick)
            }
        }

        // Runs on every bind. An empty or null result makes the list announce the empty string
        // resource, and any results clear the description.
        recyclerView.contentDescription =
            (if (data.isNullOrEmpty()) recyclerView.context.getString(R.string.empty) else "")
    }

    /**
     * To show the rewards balance value
     * @param textView the text view to set string
     * @param data the reward summary holding the balance
     */
    @JvmStatic
    @BindingAdapter("rewardScorecardTitle")
    fun setRewardScorecardTitle(
        textView: AppCompatTextView,
        data: RewardSummaryUiModel?,
    ) {
        val ctx = textView.context
        data?.let {
            // The cases are checked in order. A positive balance shows the balance plural, for
            // example the plural form with 3. Next, a failed scorecard call shows failed_to_load.
            // Anything else shows shop_to_earn. A positive balance wins even when the failure flag
            // is set. A null model leaves the text unchanged.
            textView.text = when {
                it.rewardBalance > 0 -> ctx.resources.getQuantityString(
                    R.plurals.reward_scorecard_balance,
                    it.rewardBalance,
                    it.rewardBalance
                )
                it.isScoreCardApifail -> ctx.resources.getString(R.string.failed_to_load)
                else -> ctx.getString(R.string.reward_scorecard_shop_to_earn)
            }
        }
    }

    /**
     * Set the bold to target text
     * @param textView the text view to apply the bold font style
     * @param message the text message
     * @param boldSpanText the spannable text to be bold
     */
    @JvmStatic
    @BindingAdapter("message", "boldSpanText")
    fun setPartTextToBold(textView: AppCompatTextView, message: String?, boldSpanText: String?) {
        // Bolds only the first occurrence of boldSpanText, and flag 33 is
        // Spannable.SPAN_EXCLUSIVE_EXCLUSIVE. For "Save 20% today" with "20%", characters 5 up to
        // 8 become bold. A null message hides the view. A message that lacks the text, or a null
        // boldSpanText, leaves the text and visibility unchanged. Any exception is logged at debug
        // level and the method continues.
        try {

            message?.let {
                boldSpanText?.let {
                    if (!TextUtils.isEmpty(message) && message.contains(it)) {
                        val str = SpannableStringBuilder(message)
                        val i = message.indexOf(boldSpanText)
                        str.setSpan(StyleSpan(Typeface.BOLD), i, i + it.length, 33)
                        textView.text = str
                        textView.visibility = View.VISIBLE
                    }
                }
            } ?: run {
                textView.visibility = View.GONE
            }
        } catch (e: Exception) {
            LogAdapter.debug("error", e.message.toString())
        }
    }

    @JvmStatic
    @BindingAdapter("scorecardAccessibilityContentDescription")
    fun scorecardAccessibilityContentDescription(container: ConstraintLayout, data: RewardSummaryUiModel?) {
        // A zero or missing balance uses the one-argument coin description, with only the points.
        // Any other balance uses the two-argument form, balance first and then points. Null fields
        // count as 0.
        container.contentDescription =
            if ((data?.rewardBalance ?: 0) == 0) container.context.getString(
                R.string.reward_scorecard_coin_content_desc_one,
                (data?.rewardPoints ?: 0)
            ) else container.context.getString(
                R.string.reward_scorecard_coin_content_desc,
                (data?.rewardBalance ?: 0),
                (data?.rewardPoints ?: 0)
            )
    }

    @JvmStatic
    @BindingAdapter("rewardPointsContainerContentDescription", "failedToLoadContentDesc")
    fun rewardPointsScorecardContainerContentDescription(
        container: ConstraintLayout,
        data: RewardSummaryUiModel?,
        failedToLoadContentDesc: String?
    ) {
        val ctx = container.context
        val balance = data?.rewardBalance ?: 0
        // The failure flag comes first: a failed scorecard call uses the bound
        // failedToLoadContentDesc text. Otherwise a zero balance reads shop_and_earn, and any
        // other balance reads the fp_points plural.
        container.contentDescription = when {
            data?.isScoreCardApifail == true -> failedToLoadContentDesc
            balance == 0 -> ctx.getString(R.string.shop_and_earn)
            else -> ctx.resources.getQuantityString(R.plurals.fp_points, balance, balance)
        }
    }

    /**
     * Updates the alpha value based on its check status
     * @param view the view container to apply the set alpha
     * @param isSelected the selected status
     */
    @JvmStatic
    @BindingAdapter("setMyListItemAlpha")
    fun setMyListItemAlpha(view: View, isSelected: Int?) {
        // The alpha values are stored as dimen resources. getValue with resolveRefs true fills
        // typeValue, and .float reads the number. Only isSelected == 1 counts as checked, and null
        // or any other value counts as unchecked.
        val typeValue = TypedValue()
        view.context.resources.getValue(
            if (isSelected != null && isSelected == 1)
                R.dimen.alpha_checked
            else
                R.dimen.alpha_unchecked, typeValue, true
        )
        view.alpha = typeValue.float
    }

    /**
     * Sets the product listing recycler view properties
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     */
    @JvmStatic
    @BindingAdapter(
        "searchProductListItems",
        "mainactivityViewModel",
        "listener",
        "itemClickListener",
        "searchResultsViewModel"
    )

    fun setSearchProductListRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        mainActivityViewModel: MainActivityViewModel,
        productListener: ProductListener,
        itemClickListener: OnClick<Any>,
        searchResultsViewModel: SearchResultsViewModel? = null
    ) {
        // The AEM landing adapter also calls this directly for grid view carousel zones. Only
        // ProductModel items are shown. An existing ProductAdapter gets them through setData, and
        // a null list refreshes it. A new adapter is created with false as its third argument and
        // with the item click listener. When a search results view model is given, it goes to
        // whichever adapter is attached.
        var adapter = recyclerView.adapter as? ProductAdapter
        adapter?.let {
            data?.apply {

                it.setData(this.filterIsInstance<ProductModel>())

            } ?: it.notifyDataSetChanged()
        } ?: run {

            data?.let {
                adapter = ProductAdapter(
                    mainActivityViewModel, productListener, false, itemClickListener
                ).apply {
                    setData(it.filterIsInstance<ProductModel>())
                }
                recyclerView.adapter = adapter
            }
        }

        searchResultsViewModel?.let {

            adapter?.setSearchResultsViewModel(searchResultsViewModel)
        }


    }

    /**
     * Sets the recommendation product listing recycler view properties
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     */
    @JvmStatic
    @BindingAdapter("recommendedProductListItems", "mainactivityViewModel", "listener")
    fun setRecommendationProductListRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        mainActivityViewModel: MainActivityViewModel,
        productListener: RecommendedProductListener,
    ) {
        // A null list sets the list to GONE. Any list, even an empty one, shows the list and goes
        // to a ConfirmationRecommendationAdapter. The list is cast unchecked to
        // List<ProductModel>, so every row must be a ProductModel when the adapter reads it.
        data?.run {
            recyclerView.visibility = View.VISIBLE
            val adapter = recyclerView.adapter as? ConfirmationRecommendationAdapter
            adapter?.apply {
                setData(data as List<ProductModel>)
            } ?: run {

                recyclerView.adapter = ConfirmationRecommendationAdapter(
                    mainActivityViewModel,
                    productListener
                ).apply { setData(data as List<ProductModel>) }
            }
        } ?: run {
            recyclerView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(
        "pickupInstructionsListItems",
        "eventStatus",
        "showAnimation",
        "animationCallback",
        "onSnapChanged"
    )

    /**
     * Shows the pickup instructions, scrolls to the event's instruction position, plays a nudge on
     * the first card when asked, and reports swipes to another card through onSnapChanged. The
     * snap helper and scroll listener are attached only once, guarded by onFlingListener being
     * null, because attaching a LinearSnapHelper sets that listener.
     */
    fun setPickupInstructionsListRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<PickupInstructionsModel>?,
        eventStatus: OrderDetailsObject.Event? = null,
        showAnimation: Boolean = false,
        animationCallback: () -> Unit,
        onSnapChanged: () -> Unit
    ) {
        data?.let {
            val adapter = recyclerView.adapter as? PickupInstructionsAdapter
            adapter?.apply {
                setData(data)
            } ?: run {
                recyclerView.adapter = PickupInstructionsAdapter().apply { setData(data) }
            }

            eventStatus?.pickUpInstructionPosition?.let { position ->
                if (position > -1) {
                    // The smooth scroller snaps the target to the start edge horizontally, so the
                    // card at the target position lines up with the start of the list instead of
                    // only being scrolled into view.
                    val mSmoothScroller =
                        object : LinearSmoothScroller(recyclerView.context) {
                            override fun getHorizontalSnapPreference(): Int {
                                return SNAP_TO_START
                            }
                        }
                    mSmoothScroller.targetPosition = position
                    // The 100 ms delay lets the adapter lay out the data set above before the
                    // scroll starts.
                    recyclerView.postDelayed({ recyclerView.layoutManager?.startSmoothScroll(mSmoothScroller) }, 100)
                    // The nudge plays only for position 0 with showAnimation, 250 ms later.
                    // animationCallback runs right after the first swing starts, not after the
                    // nudge ends.
                    if (position == 0 && showAnimation) {
                        recyclerView.postDelayed({
                            nudgeEffectCounter = NUDGE_EFFECT_MAX_COUNTER
                            addNudgeEffect(NUDGE_EFFECT_DISTANCE, recyclerView)
                            animationCallback()
                        }, 250)
                    }
                }
                if (recyclerView.onFlingListener == null) {
                    val snapHelper = LinearSnapHelper()
                    snapHelper.attachToRecyclerView(recyclerView)
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        // snapPosition records the last card the list settled on, starting from
                        // the event's position. eventStatus is a parameter already checked for
                        // null by the enclosing let, so it is smart-cast to non-null here.
                        private var snapPosition = eventStatus.pickUpInstructionPosition

                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                val newSnapPosition: Int = getSnapPosition(snapHelper, recyclerView)
                                // onSnapChanged fires only when the list settles on a card that is
                                // neither the event's own instruction nor the card it last settled
                                // on. With the event at 1, settling on 2 reports once, and
                                // settling on 2 again does not.
                                if (newSnapPosition != eventStatus.pickUpInstructionPosition
                                    && newSnapPosition != snapPosition
                                ) {
                                    onSnapChanged()
                                }
                                snapPosition = newSnapPosition;
                            }
                        }

                        fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
                            val layoutManager = recyclerView.layoutManager
                                ?: return RecyclerView.NO_POSITION

                            // A missing layout manager or snap view gives
                            // RecyclerView.NO_POSITION.
                            val snapView = snapHelper.findSnapView(layoutManager)
                                ?: return RecyclerView.NO_POSITION
                            return layoutManager.getPosition(snapView)
                        }
                    });
                }
            }
        }
    }

    // Scrolls back and forth by the given distance until nudgeEffectCounter reaches zero
    private fun addNudgeEffect(distance: Int, view: RecyclerView) {
        // Each swing scrolls by distance pixels over 350 ms with the default interpolator. The
        // next swing is posted 350 ms later with the sign flipped, so it starts as the previous
        // one ends. The counter is checked inside the posted block, after the decrement, so a
        // count of 4 gives 75, -75, 75, -75 and leaves the list where it began.
        view.smoothScrollBy(distance, 0, null, 350)
        nudgeEffectCounter--;
        view.postDelayed({
            if (nudgeEffectCounter == 0) return@postDelayed
            addNudgeEffect(distance * -1, view)
        }, 350)
    }

    /**
     * Sets the search deals list on the Recycler View of Search Result Screen
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     * @param onClick the item click listener
     */
    @JvmStatic
    @BindingAdapter("searchDealsList", "itemClickListener")
    fun setSearchDealsToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>
    ) {
        // Reuses a DealsCarouselAdapter the same way as the bonus path list: refreshList on
        // rebinds, a full refresh when the wrapper has no list, and on the first bind a new
        // adapter that is attached even before it has a list.
        val adapter: DealsCarouselAdapter? = recyclerView.adapter as? DealsCarouselAdapter

        adapter?.let {
            data.value?.dataList?.let { models ->
                it.refreshList(models)
            } ?: run {
                it.notifyDataSetChanged()
            }
        } ?: run {
            val dealsCarouselAdapter = DealsCarouselAdapter(onClick)

            data.value?.dataList?.let {
                dealsCarouselAdapter.submitList(it)
            }

            recyclerView.adapter = dealsCarouselAdapter
        }
    }

    /**
     * Sets the recycler view properties for category listing screen
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     * @param onClick the listener to click an item action
     */
    @JvmStatic
    @BindingAdapter("categoryList", "categoryListingListener")
    fun setRecyclerViewPropertiesForCategoryListingScreen(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<BaseUiModel>
    ) {

        // Nothing happens until the LiveData holds a list. Then an existing CategoryListAdapter
        // gets setData, or else a new one is built from the list.
        data.value?.let { list ->
            (recyclerView.adapter as? CategoryListAdapter)?.apply {
                setData(list)

            } ?: run {
                recyclerView.adapter = CategoryListAdapter(list, onClick)
            }

        }
    }

    /**
     * Sets the recycler view properties for feedback screen
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     * @param viewModel the target viewmodel
     */
    @JvmStatic
    @BindingAdapter("feedbackList", "feedbackViewModel", "feedbackClickListener")
    fun setRecyclerViewPropertiesForFeedbackScreen(
        recyclerView: RecyclerView, data: LiveData<List<AisleFeedbackUiModel>>, viewModel: MyListViewModel,
        onClick: OnClick<BaseUiModel>
    ) {

        // Works like the category listing: setData on an existing MyListAdapter, or else a new one
        // built with the click listener and the view model.
        data.value?.let { myList ->
            (recyclerView.adapter as? MyListAdapter)?.apply {
                setData(myList)
            } ?: run {
                recyclerView.adapter = MyListAdapter(onClick, viewModel).apply { setData(myList) }
            }

        }
    }

    @JvmStatic
    @BindingAdapter("searchSuggestions", "searchViewModel")
    fun setSearchSuggestionsRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        searchViewModel: SearchEntryViewModel
    ) {
        // An existing SearchSuggestionAdapter gets setData, or else a new adapter is built with
        // the search entry view model. Nested scrolling is turned off on every bind, so a
        // scrolling parent does the scrolling.
        val adapter = (recyclerView.adapter as? SearchSuggestionAdapter)?.apply {
            setData(data)
        }
        if (adapter == null) {
            val searchSuggestionAdapter = SearchSuggestionAdapter(searchViewModel)
            with(searchSuggestionAdapter) {
                setData(data)
                recyclerView.adapter = this
            }
        }
        recyclerView.isNestedScrollingEnabled = false
    }

    @JvmStatic
    @BindingAdapter("app:chipsList", "app:chipCloseListener")
    fun setChipsList(chipGroup: ChipGroup, chips: List<Pair<String, String>>?, chipListener: (String) -> Unit) {
        // Rebuilds every chip from the list on each bind after removing the old ones, and hides
        // the group when the list is null or empty. Each pair's first value is the label. Its
        // second value goes to chipListener when that chip's close icon is tapped. The tapped chip
        // is then removed, and the group hides itself once no chips remain.
        chipGroup.removeAllViews()
        chipGroup.setVisible(!chips.isNullOrEmpty())
        val chipsList = chips ?: listOf()
        for (pair in chipsList) {
            val inflater = LayoutInflater.from(chipGroup.context)
            // Inflated with the group as parent but not attached, so its layout params come from
            // ChipGroup. The cast requires the root of the chip layout to be a UMAChip.
            val chip = inflater.inflate(R.layout.picked_for_you_chip_item, chipGroup, false) as UMAChip
            chip.apply {
                text = pair.first
                setOnCloseIconClickListener {
                    chipGroup.removeView(it as Chip)
                    chipListener(pair.second)
                    chipGroup.setVisible(chipGroup.childCount != 0)
                }
            }
            chipGroup.addView(chip)
        }
    }

    /**
     * An existing SignInToContinueItemAdapter gets submitData, or else a new adapter is built from
     * the list. data is non-null, so there is no empty-data case.
     */
    @JvmStatic
    @BindingAdapter("GuestModeItemList")
    fun setGuestModeItemListRecyclerViewProperties(recyclerView: RecyclerView, data: List<BaseUiModel>) {
        (recyclerView.adapter as? SignInToContinueItemAdapter)?.submitData(data)
            ?: run {
                recyclerView.adapter = SignInToContinueItemAdapter(data)
            }
    }

    @JvmStatic
    @BindingAdapter("checked")
    fun checked(umaSelectionButton: UmaSelectionButton, isChecked: Boolean) {
        // Sets isChecked on the selection button on every change of the bound value.
        umaSelectionButton.isChecked = isChecked
    }

    @JvmStatic
    @BindingAdapter("textViewColor")
    fun bindTextViewColor(textView: TextView, colorResource: Int) {
        // Works like bindDealsItemTextViewStyle for any TextView. The int is a color resource id
        // resolved through the view's context.
        textView.setTextColor(textView.context.getColor(colorResource))
    }

    @JvmStatic
    @BindingAdapter(
        "cartListItem",
        "cartItemClickListener",
        "cartViewModelV2",
        "mainActivityViewModel",
        "recommendationCarouselItems",
        "addRecommendationListener"
    )

    /**
     * In edit mode the cart is one CartV2Adapter over data. Otherwise it is a ConcatAdapter with
     * one BasketAdapter per basket of a MarketplaceViewModel, and no baskets for any other cart
     * view model. data, the recommendation items and their listener are used only in edit mode.
     * The wider form at the end of this object calls this one.
     */
    fun setCartListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        onClick: OnClick<BaseUiModel>,
        cartViewModelV2: CartViewModelV2,
        viewmodel: MainActivityViewModel,
        recommendationCarouselItems: List<ProductModel>? = null,
        addRecommendationListener: PersonalizedRecommendationListener? = null
    ) {
        if (cartViewModelV2.cartV2UiModel.isEditMode) {
            (recyclerView.adapter as? CartV2Adapter)?.submitData(data) ?: run {
                recyclerView.adapter = CartV2Adapter(
                    data,
                    onClick,
                    cartViewModelV2,
                    viewmodel,
                    recommendationCarouselItems ?: emptyList(),
                    addRecommendationListener
                )
            }
        } else {
            (recyclerView.adapter as? ConcatAdapter)?.let {
                // New basket adapters are built on every rebind. The old ones are removed first
                // and the new ones added after, so the concat adapter ends up with exactly this
                // bind's baskets, in view-model order.
                val adapters = createBasketAdapters(onClick, cartViewModelV2, viewmodel)

                // Replace the current basket adapters with freshly created ones
                it.apply {
                    // ConcatAdapter.adapters returns a copy, so removing each adapter while
                    // looping over it is allowed.
                    this.adapters.forEach { adapter -> removeAdapter(adapter) }
                    adapters.filterNotNull().forEach { adapter -> addAdapter(adapter) }
                }
                // This refresh runs for the attached ConcatAdapter.
                it.notifyDataSetChanged()
            } ?: run {
                val adapters = createBasketAdapters(onClick, cartViewModelV2, viewmodel)
                val concatAdapterConfig = ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .build()
                // With view type isolation off, ViewHolders of the same view type are shared
                // across all the BasketAdapters.
                recyclerView.adapter = ConcatAdapter(concatAdapterConfig, adapters)
            }
        }
    }

    /**
     * Maps each basket UI model of a MarketplaceViewModel to its own BasketAdapter, all sharing
     * the same click listener and view models. Any other CartViewModelV2 gives an empty list,
     * which leaves the concat adapter with no rows.
     */
    private fun createBasketAdapters(
        onClick: OnClick<BaseUiModel>,
        cartViewModelV2: CartViewModelV2,
        viewmodel: MainActivityViewModel
    ): List<BasketAdapter> {
        return if (cartViewModelV2 is MarketplaceViewModel) {
            val basketUiModelList = cartViewModelV2.basketUiModelList

            return basketUiModelList.map { basketUiModel ->
                BasketAdapter(
                    basketUiModel,
                    onClick,
                    cartViewModelV2,
                    viewmodel
                )
            }
        } else {
            emptyList()
        }
    }

    /**
     * An existing FlipItemAdapter gets submitData, or else a new one is built over the list with
     * the main view model, the click listener and the GAM banner listener. All four attributes are
     * required.
     */
    @JvmStatic
    @BindingAdapter("FenrolorListItem", "FenrolorItemClickListener", "MainActivityViewModel", "GAMBannerBindListener")
    fun setFenrolorListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        onClick: OnClick<BaseUiModel>,
        mainActivityViewModel: MainActivityViewModel,
        listener: FlipItemAdapter.GAMBannerBindListener
    ) {
        (recyclerView.adapter as? FlipItemAdapter)?.submitData(data)
            ?: run {
                recyclerView.adapter = FlipItemAdapter(
                    data,
                    mainActivityViewModel,
                    onClick,
                    listener
                )
            }
    }

    @JvmStatic
    @BindingAdapter("reviewsListItem", "reviewCtaListener", "productId")
    fun setReviewListItemRecyclerViewProperties(
        recyclerView: RecyclerView, data: LiveData<RecyclerDataWrapper>,
        reviewCtaListener: ProductReviewCTAListener, productId: String
    ) {
        // An existing AllReviewsAdapter takes the new list through submitData, and the method
        // returns at once. Otherwise a new adapter gets the list twice, through its constructor
        // and through submitData, and is refreshed. productId is used only when the adapter is
        // built, so a changed productId does not reach an existing adapter.
        var adapter = recyclerView.adapter as? AllReviewsAdapter
        adapter?.let { reviewsAdapter ->
            data.value?.dataList?.let {
                reviewsAdapter.submitData(it, reviewCtaListener)
                return
            }
        }
        data.value?.dataList?.let {
            adapter = AllReviewsAdapter(it, reviewCtaListener, productId).apply {
                submitData(it, reviewCtaListener)
            }
            recyclerView.adapter = adapter
        }
        // Reached on the build path, or when an AllReviewsAdapter exists but the wrapper has no
        // list. In the second case it only refreshes the existing rows.
        adapter?.notifyDataSetChanged()
    }

    /**
     * All attributes are optional, and only the list decides whether anything happens. An existing
     * ReviewsMediaCarouselAdapter takes the list and the three other values through
     * setMediaReviewsList. Otherwise a new adapter is built from them.
     */
    @JvmStatic
    @BindingAdapter("reviewsMediaListItems", "reviewUiModel", "reviewsCardListener", "productReviewCtaListener", requireAll = false)
    fun setReviewMediaListItemRecyclerViewProperties(
        recyclerView: RecyclerView, data: List<Media>?,
        reviewUiModel: BaseUiModel, reviewsCardListener: ReviewCardListener? = null,
        productReviewCtaListener: ProductReviewCTAListener? = null
    ) {
        (recyclerView.adapter as? ReviewsMediaCarouselAdapter)?.let {
            data?.let { mediaList ->
                it.setMediaReviewsList(mediaList, reviewUiModel, reviewsCardListener, productReviewCtaListener)
            }
        } ?: run {
            data?.let { mediaList ->
                recyclerView.adapter = ReviewsMediaCarouselAdapter(
                    mediaList,
                    reviewUiModel,
                    reviewsCardListener,
                    productReviewCtaListener
                )
            }
        }
    }

    /**
     * Uses the same reuse for the media grid, through setMediaReviewsGrid. A null list leaves an
     * existing grid as it is, without a refresh.
     */
    @JvmStatic
    @BindingAdapter("reviewsMediaGridItems", "productReviewCTAListener")
    fun setReviewMediaGridItemRecyclerViewProperties(
        recyclerView: RecyclerView, data: List<Media>?,
        productReviewCTAListener: ProductReviewCTAListener
    ) {
        (recyclerView.adapter as? ReviewsMediaGridAdapter)?.let {
            data?.let { gridData ->
                it.setMediaReviewsGrid(gridData, productReviewCTAListener)
            }
        } ?: run {
            data?.let { gridData ->
                recyclerView.adapter = ReviewsMediaGridAdapter(gridData, productReviewCTAListener)
            }
        }
    }

    /**
     * Builds the subtotal as an optional struck-through old price, a space, and then the current
     * price in bold primary color. For priceValue 12.5 and strikePriceValue 15.0 with
     * strikeThrough set, the 15.0 price comes first, struck through, followed by the 12.5 price.
     */
    @JvmStatic
    @BindingAdapter("priceValue", "strikePriceValue", "strikeThrough", requireAll = false)
    fun setCartEstimatedSubTotal(
        textView: AppCompatTextView,
        priceValue: Double,
        strikePriceValue: Double,
        strikeThrough: Boolean = false
    ) {
        // Clearing first is needed because both branches build the text with append. Without it,
        // the previous bind's prices would stay in front.
        textView.text = ""

        val format = String.format(textView.context.resources.getString(R.string.cartv2_dollar), priceValue.formatPrice())

        val spannableString = SpannableString(format)
        // Without a strike, the description is just the shown price. With a strike, the
        // cartv2_estimated_subtotal_desc format gets both raw Double values, unformatted.
        var contentDesc = spannableString.toString()

        spannableString.setSpan(
            TextAppearanceSpan(textView.context, com.dornerel.andztp.R.style.smallTitleBold),
            0,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(textView.context.getColor(com.dornerel.andztp.R.color.uma_primary_2)),
            0,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        if (strikeThrough) {
            val strikeFormat =
                String.format(textView.context.resources.getString(R.string.cartv2_dollar), strikePriceValue.formatPrice())
            val strikeSpannableString = SpannableString(strikeFormat)
            strikeSpannableString.setSpan(
                TextAppearanceSpan(textView.context, com.dornerel.andztp.R.style.subHead),
                0,
                strikeSpannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            strikeSpannableString.setSpan(
                ForegroundColorSpan(textView.context.getColor(com.dornerel.andztp.R.color.uma_neutral_n700)),
                0,
                strikeSpannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            contentDesc = String.format(textView.context.getString(R.string.cartv2_estimated_subtotal_desc), priceValue, strikePriceValue)

            textView.text = strikeSpannableString.strike()
            textView.append(" ")
        }

        textView.append(spannableString)
        textView.contentDescription = contentDesc
    }

    @BindingAdapter("app:drawableStart")
    @JvmStatic
    fun setDrawableStart(textView: TextView, id: Int) {
        // The id goes into the left slot of setCompoundDrawablesWithIntrinsicBounds, which is the
        // left side in every layout direction. An id of 0 removes the drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
    }

    @BindingAdapter(
        value = [
            "priceTextForValue",
            "priceTextUnit",
            "priceStrikeThrough",
            "multipleItems",
            "isSCPEnabled",
            "showPerItemPrice",
        ], requireAll = false,
    )

    @JvmStatic
    fun setPriceTextForValue(
        textView: AppCompatTextView,
        priceValue: Double, priceUnit: String?,
        strikeThrough: Boolean, multipleItems: Boolean?, isSCPEnabled : Boolean, showPerItemPrice: Boolean
    ) {
        // The unit is dropped only for a struck-through price when SCP is off, or when SCP is on
        // and there are neither multiple items nor a per-item price. Every other price gets the
        // unit appended. For 3.99 with unit "/lb" and no strike, the view shows the formatted
        // price followed by "/lb". Empty text makes the view INVISIBLE.
        val unit = priceUnit.orEmpty()
        val priceTextFormatter = priceValue.formatCurrency()
        val priceText = if (strikeThrough && (!isSCPEnabled || multipleItems != true && !showPerItemPrice)) {
            priceTextFormatter
        } else priceTextFormatter + unit
        textView.text =  if (strikeThrough) priceText.strike() else priceText
        if(textView.text.isNullOrEmpty()) textView.visibility=View.INVISIBLE
    }

    @BindingAdapter("driveTipListItems", "driverTipViewModel")
    @JvmStatic
    fun setRecyclerViewAdapterForDriverTip(
        recyclerView: RecyclerView,
        driverTip: List<DriverTipMapObject>,
        viewModel: CheckoutDriveTipViewModel,
    ) {
        // An existing CheckoutDriverTipAdapter gets setData, or else a new adapter is built with
        // the tip list and the view model.
        if (recyclerView.adapter is CheckoutDriverTipAdapter) {
            (recyclerView.adapter as CheckoutDriverTipAdapter).setData(driverTip)
        } else recyclerView.adapter = CheckoutDriverTipAdapter(driverTip, viewModel)
    }

    @BindingAdapter("driverTip", "driverTipViewModel")
    @JvmStatic
    fun setCustomTipListener(
        view: UMACheckoutActionView,
        driverTip: DriverTipMapObject,
        viewModel: CheckoutDriveTipViewModel,
    ) {
        // Only an editable tip that is selected sets up custom entry, and other tips leave the
        // view as it is. The view switches to input mode 250 ms later. The amount field takes at
        // most 9 characters through a money text watcher that reports over-limit values to the
        // view model. The apply action sends the input to processApply and then resets the field
        // and the error state.
        if (driverTip.isEditable() && driverTip.tipSelected) {
            // Handler() with no argument uses the calling thread's looper, which for a binding is
            // the main thread.
            Handler().postDelayed({
                view.switchToEnterPromoCodeMode()
            }, 250)
            val pattern = BannerDisclaimerPreferences(view.context)
            val maxErrorMessage = pattern.checkoutDriverMaxTipErrorMessage
            view.textView.visibility = View.GONE
            view.editText.filters = arrayOf(InputFilter.LengthFilter(9))
            view.editText.imeOptions = EditorInfo.IME_ACTION_NONE

            // The watcher formats the field it is attached to. Its value handler and announceError
            // are both taken from the view model.
            val textWatcher = MoneyTextWatcherWithValueHandler(view.editText)
            textWatcher.valueHandler = viewModel.valueInCustomTipExceedsLimit
            textWatcher.setErrorMsg(maxErrorMessage)
            textWatcher.announceError = viewModel.announceError
            // Remove every previously added watcher before adding the new one.
            viewModel.textWatcherList.forEach{ view.editText.removeTextChangedListener(it) }
            viewModel.textWatcherList.clear()
            view.editText.addTextChangedListener(textWatcher)
            viewModel.textWatcherList.add(textWatcher)

            view.showSaveLambda = viewModel.saveButtonVisibleToggle
            view.isApplyEnabled = viewModel.getApplyEnabled
            view.setErrorMessage(maxErrorMessage)
            view.setListener(object: UMACheckoutActionView.UMACheckoutActionViewListener {
                override fun doAction(input: String) {
                    viewModel.processApply(view, driverTip, input)
                    view.editTextContent = ""
                    view.errorMsgView.text = null
                    view.errorMsgView.visibility = View.GONE
                    view.showSaveLambda = null
                    view.isApplyEnabled = null
                    // After applying, the limit callback is called with -1.0, and the save lambda
                    // and the apply flag are cleared from the view.
                    viewModel.valueInCustomTipExceedsLimit(-1.0)
                }
            })
        }
    }

    /** Loads a GIF that plays once, or shows the resource as a drawable when showDrawableImage is set. */
    @BindingAdapter("setGifImageFromResourceAnimateOnce", "showDrawableImage")
    @JvmStatic
    fun bindGifImageFromResourceAnimateOnce(
        imageView: ImageView,
        @DrawableRes gifResource: Int?,
        showDrawableImage: Boolean = false
    ) {
        // With showDrawableImage, the view is resized to wrap its content and the resource goes
        // through setDrawableImage, so -1 still becomes the placeholder. A null resource does
        // nothing. Otherwise Glide loads the resource as a GIF.
        if (showDrawableImage) {
            gifResource?.let {
                val drawableImage = gifResource
                // The cast requires the ImageView to sit directly inside a ConstraintLayout.
                // wrap_content replaces the sizes set in the layout, so the still image keeps its
                // own size.
                val constraintLayout = imageView.layoutParams as ConstraintLayout.LayoutParams
                constraintLayout.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                constraintLayout.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                imageView.layoutParams = constraintLayout
                setDrawableImage(imageView, drawableImage)
            }
        } else {
            val requestBuilder: RequestBuilder<GifDrawable> = Glide.with(imageView.context)
                .asGif()
                .fitCenter()
                .load(gifResource)
            val listener: RequestListener<GifDrawable> = object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    LogAdapter.error(TAG, "oops!! something went wrong")
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The loop count is set before returning false, so the drawable that Glide
                    // then puts on the view plays once and stops.
                    resource.setLoopCount(1)
                    return false
                }
            }
            requestBuilder.listener(listener).into(imageView)
        }
    }

    @BindingAdapter("fpSavingOffCarouselItems")
    @JvmStatic
    fun setRecyclerViewAdapterForFPSavingsOffCarousel(
        recyclerView: RecyclerView,
        dataList: LiveData<List<FPSavingOffUiModel>>,
    ) {
        // Nothing changes while the LiveData is empty or unset.
        dataList.value?.let {
            if (it.isNotEmpty()) {
                val adapter = recyclerView.adapter
                if (adapter != null && adapter is MemberSaveOffAdapter) {
                    adapter.updateList(it)
                    adapter.notifyDataSetChanged()
                }
                recyclerView.adapter = MemberSaveOffAdapter(it.toMutableList())
            }
        }
    }

    @BindingAdapter("fpUnSubbedListItems", "fpUnSubbedItemClickListener", "mainActivityViewModel")
    @JvmStatic
    fun setMemberFpUnsubbedRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>?,
        mainActivityViewModel: MainActivityViewModel
    ) {
        // Built from the first non-empty list. onClick is both the click listener and, cast to
        // FPViewModel, the adapter's view model, so the bound listener must be an FPViewModel.
        // Later non-empty lists go through submitList, and empty ones are ignored.
        var memberFPUnSubbedAdapter = recyclerView.adapter as? MemberFPUnSubbedAdapter
        memberFPUnSubbedAdapter?.let { adapter ->
            data.value?.let {
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                }
            }
        } ?: run {
            data.value?.let {
                if (it.isNotEmpty()) {
                    memberFPUnSubbedAdapter =
                        MemberFPUnSubbedAdapter(
                            onClick as OnClick<BaseUiModel>,
                            onClick as FPViewModel,
                            mainActivityViewModel
                        )
                    memberFPUnSubbedAdapter?.submitList(it)
                    recyclerView.adapter = memberFPUnSubbedAdapter
                }
            }
            memberFPUnSubbedAdapter?.notifyDataSetChanged()
        }
    }

    @BindingAdapter("refundOrdersListItems", "refundOrdersItemClickListener")
    @JvmStatic
    fun setItemDetailsRecyclerView(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClickAction<BaseUiModel>,
    ) {
        // Two overloads share this name, and data binding tells them apart by their attribute
        // names. This one handles refund order rows: submitData on an existing
        // NewRefundOrderAdapter, a refresh for a null list, and a new adapter built from the first
        // non-null list.
        val adapter = recyclerView.adapter as? NewRefundOrderAdapter
        adapter?.let {
            data?.let {
                adapter.submitData(it)
            } ?: run {
                adapter.notifyDataSetChanged()
            }
        } ?: run {
            data?.let {
                // When Refund order ui Model comes set this data to our NewRefundOrderAdapter
                recyclerView.adapter = NewRefundOrderAdapter(it, onClick)
            }
        }
    }

    /** Shows the non-null names of the given health claims and allergens, separated by bullets. */
    @BindingAdapter("wellnessTag")
    @JvmStatic
    fun AppCompatTextView.wellnessTag(list: List<HealthClaimsAndAllergens>) {
        // Tags "Gluten Free" and "Vegan" give "Gluten Free • Vegan". An empty list, or one with
        // only null names, leaves the earlier text in place.
        val tagText = list.mapNotNull { it.name }.joinToString(" \u2022 ")
        if (tagText.isNotNullOrEmpty()) {
            text = tagText
        }
    }

    @BindingAdapter("hasItems")
    @JvmStatic
    fun setRefundHeaderTextViewStyle(view: AppCompatTextView, hasItems: Boolean) {
        // Switches the header between two looks. The eligible-orders look is start-aligned black
        // text on the uma_neutral_d2_7 background. The no-eligible-orders look is centered on
        // white. Each branch sets text, color, gravity and background, so nothing from the other
        // state remains.
        if (hasItems) {
            view.text = view.context.getString(R.string.eligible_orders)
            view.setTextColor(view.context.getColor(com.fenrolor.sfml.R.color.black))
            view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            view.setBackgroundColor(view.context.getColor(com.dornerel.andztp.R.color.uma_neutral_d2_7))
        } else {
            view.text = view.context.getString(R.string.no_eligible_orders)
            view.setTextColor(view.context.getColor(R.color.my_account_preferences_subtitle))
            view.gravity = Gravity.CENTER
            view.setBackgroundColor(view.context.getColor(com.obrelia.sdk.R.color.white))
        }
    }

    @BindingAdapter("refundOrderConfirmationData")
    @JvmStatic
    fun setRefundOrderConfirmationRecyclerView(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
    ) {
        // Uses the same reuse as the refund orders list for the confirmation rows, with a
        // RefundOrderConfirmationAdapter.
        val adapter = recyclerView.adapter as? RefundOrderConfirmationAdapter
        adapter?.let {
            data?.let {
                adapter.submitData(it)
            } ?: run {
                adapter.notifyDataSetChanged()
            }
        } ?: run {
            data?.let {
                recyclerView.adapter = RefundOrderConfirmationAdapter(it)
            }
        }
    }

    @BindingAdapter(
        "itemDetailsListItems",
        "itemDetailsItemClickListener",
        "onSummarySectionItemsListener",
        "mainActivityViewModel",
        "toolTipListener",
        "itemDetailsViewModel"
    )

    @JvmStatic
    fun setItemDetailsRecyclerView(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClickAction<BaseUiModel>,
        onSummarySectionItemsListener: EstimatedTotalAdapter.Listener,
        mainActivityViewModel: MainActivityViewModel,
        toolTipListener: TwoWayToolTipListener,
        viewModel: ItemDetailsViewModel,
    ) {
        // The item details overload. An existing ItemDetailsAdapter gets submitData, and a null
        // list only refreshes it. Otherwise a new adapter is wired to the click action, the
        // summary section, the main view model, the tooltip listener and the item details view
        // model. All six attributes are required.
        val adapter = recyclerView.adapter as? ItemDetailsAdapter
        adapter?.let {
            data?.let {
                adapter.submitData(it)
            } ?: run {
                adapter.notifyDataSetChanged()
            }
        } ?: run {
            data?.let {
                recyclerView.adapter = ItemDetailsAdapter(
                    it,
                    onClick,
                    onSummarySectionItemsListener,
                    mainActivityViewModel,
                    toolTipListener,
                    viewModel
                )
            }
        }
    }

    @BindingAdapter(value = ["subSectionItemList", "clickActionListener"], requireAll = false)
    @JvmStatic
    fun RecyclerView.setItemDetailsSubSections(
        subSectionItemList: List<BaseUiModel>?,
        clickActionListener: OnClickAction<BaseUiModel>?,
    ) {
        // An extension function, so the RecyclerView is the receiver. With requireAll = false, a
        // missing click listener arrives as null and is passed to the new adapter as is. A null
        // list refreshes an existing adapter and creates nothing.
        val subSectionAdapter = this.adapter as? ItemDetailsSubSectionItemAdapter
        subSectionAdapter?.let {
            subSectionItemList?.let {
                subSectionAdapter.submitData(it)
            } ?: run {
                subSectionAdapter.notifyDataSetChanged()
            }
        } ?: run {
            subSectionItemList?.let {
                this.adapter = ItemDetailsSubSectionItemAdapter(it, clickActionListener)
            }
        }
    }

    @BindingAdapter(
        "textData",
        "snapClickListener",
        "model",
        requireAll = true
    )

    @JvmStatic
    fun AppCompatTextView.setSnapEbt2ClickToGotoWebPage(
        textData: String,
        snapClickListener: OrderHistoryAdapter.OnEditClickListener,
        model: OrderDetails
    ) {
        // Searches textData for the formatted web URL, ignoring case. It makes that range
        // underlined, charcoal and tappable through ClickToGotoWebPageSpan, which receives the
        // listener, this view and the order. When the URL is not in the text, the plain text is
        // shown. When the order has no URL, the view is not touched at all.
        model.getFormattedSnap2WebUrl?.let { url ->
            val spannableString = SpannableString(textData)
            val startIndex = textData.indexOfFirst(url, true)
            if (startIndex != null) {
                val endIndex = url.length + startIndex
                spannableString.setSpan(
                    UnderlineSpan(),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ClickToGotoWebPageSpan(
                        snapClickListener,
                        this,
                        model
                    ),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(
                        context.getColor(
                            com.dornerel.andztp.R.color.charcoal
                        )
                    ),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // LinkMovementMethod lets spans in the text receive taps.
                // enableAccessibleClickableSpanSupport exposes clickable spans to accessibility
                // services on older Android versions.
                this.movementMethod = LinkMovementMethod.getInstance()
                this.text = spannableString
                ViewCompat.enableAccessibleClickableSpanSupport(this)
            } else {
                this.text = spannableString
            }
        }
    }

    @BindingAdapter("ratingBarContentDescription")
    @JvmStatic
    fun setRatingBarContentDescription(ratingBar: AppCompatRatingBar, contentDescription: String) {
        // Rewrites the rating bar's accessibility node so that it reads the bound description and
        // reports ImageView as its class. Screen readers then treat it as an image rather than as
        // an adjustable control.
        ViewCompat.setAccessibilityDelegate(
            ratingBar,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription = contentDescription
                    info.className = ImageView::class.java.getName()
                }
            })
    }

    @BindingAdapter(
        "cartSubListItem",
        "cartSubItemClickListener",
        "isSearchResults",
        "showScrollAnimation",
        requireAll = true
    )

    @JvmStatic
    fun setCartSubstitutionListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClick<BaseUiModel>,
        isSearchResults: Boolean = false,
        showScrollAnimation : Boolean
    ) {
        // All four attributes are required. An existing CartSubstitutionV2Adapter gets submitData,
        // and the method returns. When the list is null, the method falls through to data?.let,
        // which does nothing. In every other case a new adapter is built with the search and
        // animation flags. Nested scrolling is turned off on every path.
        when (val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter as? CartSubstitutionV2Adapter) {

            is CartSubstitutionV2Adapter -> {
                data?.run {
                    adapter.submitData(this)
                }?.also {
                    recyclerView.isNestedScrollingEnabled = false
                    return
                }
            }
        }

        data?.let {
            recyclerView.adapter = CartSubstitutionV2Adapter(
                it, onClick, isSearchResults, showScrollAnimation
            )
        }
        recyclerView.isNestedScrollingEnabled = false
    }

    @BindingAdapter("minHeight")
    @JvmStatic
    fun setMinHeight(view: View, minHeight: Float) {
        // Sets both the minimum height and the current layout height to the same pixel value,
        // truncated, so 48.6 gives 48. The params are changed in place, without setLayoutParams.
        view.minimumHeight = minHeight.toInt()
        view.layoutParams.height = view.minimumHeight
    }

    @BindingAdapter("minWidth")
    @JvmStatic
    fun setMinWidth(view: View, minWidth: Float) {
        // Same as setMinHeight for width: the minimum width and the layout width both get the
        // truncated pixel value.
        view.minimumWidth = minWidth.toInt()
        view.layoutParams.width = view.minimumWidth
    }

    @BindingAdapter("purchaseItemDetails", "mainViewModel", requireAll = false)
    @JvmStatic
    fun setRecyclerViewPropertiesForPurchaseItemDetails(recyclerView: RecyclerView, data: List<BaseUiModel>, mainViewModel : MainActivityViewModel) {
        // Three steps. An existing InStorePurchaseDetailsAdapter gets submitList for a non-empty
        // list. With no such adapter, a new one is made from a non-empty list. Whatever happened,
        // an attached InStorePurchaseDetailsAdapter is then fully refreshed.
        when (val adapter = recyclerView.adapter as? InStorePurchaseDetailsAdapter) {

            is InStorePurchaseDetailsAdapter -> {

                if (data.isNotEmpty()) {
                    adapter.submitList(data)
                }
            }
        }

        if (recyclerView.adapter !is InStorePurchaseDetailsAdapter && data.isNotEmpty()) {
            recyclerView.adapter = InStorePurchaseDetailsAdapter(data, mainViewModel)
        }
        (recyclerView.adapter as? InStorePurchaseDetailsAdapter)?.notifyDataSetChanged()
    }

    @BindingAdapter("purchaseSummaryItems", requireAll = false)
    @JvmStatic
    fun setRecyclerViewPropertiesForPurchaseSummaryItems(recyclerView: RecyclerView, data: List<BaseUiModel>) {
        // Uses the same three steps for the purchase summary rows: submit to an existing adapter,
        // create one from a non-empty list, then refresh.
        when (val adapter = recyclerView.adapter as? InStorePurchaseSummaryAdapter) {

            is InStorePurchaseSummaryAdapter -> {

                if (data.isNotEmpty()) {
                    adapter.submitList(data)
                }
            }
        }

        if (recyclerView.adapter !is InStorePurchaseSummaryAdapter && data.isNotEmpty()) {
            recyclerView.adapter = InStorePurchaseSummaryAdapter(data)
        }
        (recyclerView.adapter as? InStorePurchaseSummaryAdapter)?.notifyDataSetChanged()
    }

    @BindingAdapter(
        "orderHistoryItems",
        "orderHistoryItemClickListener",
        "orderHistoryFocusPosition",
        requireAll = false
    )

    @JvmStatic
    fun setRecyclerViewPropertiesForOrderHistory(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        onClick: OnClickAction<BaseUiModel>,
        focusPosition : Int
    ) {
        // Uses the same three steps as the purchase details, for order history rows. With ADA on
        // and a focusPosition inside the list, the button lookup is posted so that it runs after
        // layout. The row must be on screen, because findViewByPosition returns null otherwise.
        when (val adapter = recyclerView.adapter as? NewOrderHistoryAdapter) {

            is NewOrderHistoryAdapter -> {

                if (data.isNotEmpty()) {
                    adapter.submitList(data)
                }
            }
        }

        if (recyclerView.adapter !is NewOrderHistoryAdapter && data.isNotEmpty()) {
            recyclerView.adapter = NewOrderHistoryAdapter(data, onClick)
        }
        (recyclerView.adapter as? NewOrderHistoryAdapter)?.notifyDataSetChanged()

        // With accessibility on, focus the view order details button at a valid focusPosition
        if (recyclerView.context.isAdaEnabled() &&
            focusPosition != -1 &&
            focusPosition < data.size) {

            recyclerView.post {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val targetView = layoutManager.findViewByPosition(focusPosition)
                    targetView?.let { view ->
                        val viewOrderDetailsButton = view.findViewById<TextView>(com.dornerel.mcommerce.android.R.id.txt_view_order_details)
                        viewOrderDetailsButton?.let { button ->
                            // Post delayed to ensure view is attached and ready for focus
                            button.postDelayed({
                                button.requestFocus()
                                button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            }, 100)
                        }
                    }
                }
            }
        }
    }

    @BindingAdapter("setOrderExpandedDrawable")
    @JvmStatic
    fun setOrderExpandedDrawable(imageView: ImageView, isExpanded : Boolean) {
        imageView.setImageResource( if (isExpanded) com.dornerel.mcommerce.android.R.drawable.ic_arrow_down_uma
        else com.dornerel.mcommerce.android.R.drawable.ic_arrow_up_uma)
    }

    @BindingAdapter(
        "summarySectionItems",
        "summaryItemsListener",
        requireAll = false
    )

    @JvmStatic
    fun setItemsDetailsSummarySectionItems(
        recyclerView: RecyclerView,
        summaryItemList: List<EstimatedItem>,
        onClick: EstimatedTotalAdapter.Listener
    ) {
        // Uses the same three steps with an EstimatedTotalAdapter in its V2 version. The list is
        // copied with toMutableList before it reaches the adapter, both at creation and on update.
        when (val adapter = recyclerView.adapter as? EstimatedTotalAdapter) {

            is EstimatedTotalAdapter -> {
                if (summaryItemList.isNotEmpty()) {
                    adapter.setData(summaryItemList.toMutableList())
                }
            }
        }

        if (recyclerView.adapter !is EstimatedTotalAdapter && summaryItemList.isNotEmpty()) {
            recyclerView.adapter = EstimatedTotalAdapter(onClick, summaryItemList.toMutableList(), EstimatedTotalAdapter.Version.V2)
        }
        (recyclerView.adapter as? EstimatedTotalAdapter)?.notifyDataSetChanged()
    }

    @BindingAdapter("refundOrderDetailsListItems", "refundOrderDetailsViewModel")
    @JvmStatic
    fun setRefundOrderItemDetailsRecyclerView(
        recyclerView: RecyclerView, data: List<BaseUiModel>,
        refundOrderDetailsViewModel: NewRefundOrderViewModel
    ) {
        // Uses the same three steps for refund order detail rows, through submitData and a
        // NewRefundOrderDetailsAdapter that holds the refund view model.
        when (val adapter = recyclerView.adapter as? NewRefundOrderDetailsAdapter) {

            is NewRefundOrderDetailsAdapter -> {

                if (data.isNotEmpty()) {
                    adapter.submitData(data)
                }
            }
        }

        if (recyclerView.adapter !is NewRefundOrderDetailsAdapter && data.isNotEmpty()) {
            recyclerView.adapter = NewRefundOrderDetailsAdapter(data, refundOrderDetailsViewModel)
        }
        (recyclerView.adapter as? NewRefundOrderDetailsAdapter)?.notifyDataSetChanged()
    }

    @BindingAdapter("setContentDescriptionForListItem")
    @JvmStatic
    fun setContentDescriptionForListItem(textView: TextView, data: MyListItemUiModel) {
        // The row's spoken label is the name, the word Quantity, the quantity and a trailing
        // space, with struck_out appended when the item is selected. For example, Milk with
        // quantity 2 reads "Milk Quantity 2 " followed by the struck_out text.
        val contentDescription: String = data.itemName + " Quantity " + data.quantity + " "
        val isSelected = data.isSelected
        if (isSelected != null && isSelected == 1) {
            textView.contentDescription =
                contentDescription + textView.context.getString(com.dornerel.mcommerce.android.R.string.struck_out)
        } else {
            textView.contentDescription = contentDescription
        }
    }

    /**
     * Binding adapter to set maxWidth for home greetings TextView
     * based on device width minus fixed margins.
     *
     * @param view The TextView to set maxWidth on
     * @param setMaxWidth boolean flag to enable/disable maxWidth
     */
    @BindingAdapter("setMaxWidth")
    @JvmStatic
    fun setMaxWidthForHomeGreetings(view: AppCompatTextView, setMaxWidth: Boolean) {
        // Subtracts margin_18 and width_32, both in pixels, from the device width and truncates.
        // At 3x density, 1080 minus 54 and 96 gives a max width of 930. A false flag leaves any
        // earlier maxWidth in place.
        if (setMaxWidth) {
            view.maxWidth = (DisplayUtil.getDeviceWidth(view.context) -
                    (view.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_18)
                            + view.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.width_32)))
                .toInt()
        }
    }

    @BindingAdapter("setAnimateViews")
    @JvmStatic
    fun setDealsDetailsClipAnimation(view: ConstraintLayout, animate: Boolean) {
        // When animate is true, both texts jump to an offset and half opacity, then slide back
        // while fading to full opacity, over 150 ms on the shared ease-out curve. The start and
        // end positions are captured before the jump, so each text returns to the translationX it
        // had at that moment.
        val clipView = view.getViewById(com.dornerel.andztp.R.id.tv_clipped_added)
        val viewView = view.getViewById(com.dornerel.mcommerce.android.R.id.tv_view_list)

        if (animate) {
            val startPos = clipView.translationX
            val endPos = viewView.translationX

            clipView.translationX = CoreUIUtils.convertDpToPixel(CLIP_CONFIRMED_OFFSET, clipView.context)
            viewView.translationX = CoreUIUtils.convertDpToPixel(ALL_CLIPPED_OFFSET, viewView.context)
            clipView.alpha = OPACITY_ON_START
            viewView.alpha = OPACITY_ON_START

            // A PropertyValuesHolder with a single value animates from the view's current value,
            // here the offset just set, to the captured position.
            val clipViewAnimator =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X.name, startPos)
            val viewViewAnimator =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X.name, endPos)
            val alphaAnimator = PropertyValuesHolder.ofFloat(View.ALPHA.name, ORIGINAL_OPACITY)

            val clipObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(clipView, clipViewAnimator, alphaAnimator).apply {
                interpolator = interpolatorPath
            }
            val viewObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(viewView, viewViewAnimator, alphaAnimator).apply {
                interpolator = interpolatorPath
            }

            val animatorSet = AnimatorSet().apply {
                duration = DURATION
                playTogether(
                    clipObjectAnimator,
                    viewObjectAnimator
                )
            }
            animatorSet.start()
        }
    }

    @BindingAdapter("custom_height_deal_view")
    @JvmStatic
    fun setLayoutHeight(view: View, height: Float) {
        // Rounds the pixel height to the nearest whole pixel, so 120.6 gives 121, unlike the
        // truncating setters in this object. The params are changed in place.
        view.layoutParams.height = height.roundToInt()
    }

    @BindingAdapter("imgUrl", "imgId")
    @JvmStatic
    fun bindHomeAisleImage(imageView: ImageView, url: String?, imgResId: Int? = null) {
        // A URL is loaded circle-cropped, with the not-found image as both placeholder and error
        // image. Without a URL, a given resource is loaded with fitCenter and no circle crop. With
        // neither, the not-found image itself is shown as a circle.
        if (url.isNotNullOrEmpty()) {
            Glide.with(imageView.context)
                .load(url)
                .placeholder(com.dornerel.mcommerce.android.R.drawable.category_image_not_found)
                .circleCrop()
                .error(com.dornerel.mcommerce.android.R.drawable.category_image_not_found)
                .circleCrop()
                .into(imageView)
        } else {
            // Fallback to the given resource or the default drawable
            imgResId?.let {
                Glide.with(imageView.context)
                    .load(it)
                    .fitCenter()
                    .into(imageView)
            } ?: Glide.with(imageView.context)
                .load(com.dornerel.mcommerce.android.R.drawable.category_image_not_found)
                .circleCrop()
                .into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter("imgUrl", "categoryEventListener", "aemZoneUiModel")
    fun bindCategoryTileImage(
        imageView: ImageView,
        url: String?,
        onCategoryEventListener: OnCategoryEventListener?,
        aemZoneUiModel: AEMZoneUiModel?
    ) {
        // Shares the imgUrl attribute name with bindHomeAisleImage, and layouts that also set
        // categoryEventListener and aemZoneUiModel get this one. The listener hears
        // onCategoryTileImageLoaded only when the image is ready and a zone model is bound. A
        // failure notifies no one, and Glide shows the error image.
        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.category_image_not_found)
            .circleCrop()
            .error(R.drawable.category_image_not_found)
            .circleCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    aemZoneUiModel?.let { onCategoryEventListener?.onCategoryTileImageLoaded(it) }
                    return false
                }
            })
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("sellerSearchSuggestions", "sellerSearchViewModel")
    fun setMarketplaceSearchSuggestionsRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        searchViewModel: SellerSearchViewModel
    ) {
        // An existing SellerSearchSuggestionAdapter gets setData, or else a new adapter is built
        // with the seller search view model. Nested scrolling is turned off on every bind, as for
        // the main search suggestions.
        val itemAdapter = recyclerView.adapter as? SellerSearchSuggestionAdapter
        itemAdapter?.setData(data) ?: let {
            val adapter = SellerSearchSuggestionAdapter(searchViewModel)
            adapter.setData(data)
            recyclerView.adapter = adapter
        }

        recyclerView.isNestedScrollingEnabled = false
    }

    @JvmStatic
    @BindingAdapter("wineRecentSuggestions", "wineSearchViewModel")
    fun setWineSearchSuggestionsRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        searchViewModel: WineShopSearchViewModel
    ) {
        // Same reuse for the wine shop's recent suggestions, with a
        // WineShopSearchSuggestionAdapter. Nested scrolling is turned off on every bind.
        val itemAdapter = recyclerView.adapter as? WineShopSearchSuggestionAdapter
        itemAdapter?.setData(data) ?: let {
            val adapter = WineShopSearchSuggestionAdapter(searchViewModel)
            adapter.setData(data)
            recyclerView.adapter = adapter
        }
        recyclerView.isNestedScrollingEnabled = false
    }

    @JvmStatic
    @BindingAdapter("sellerListItems", "sellerListClickListener", "mainActivityViewModel")
    fun setRecyclerViewPropertiesForSellerListScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewModel: MainActivityViewModel
    ) {
        // Handles actions the same way as the seller landing list, for SellerListDataAdapter. The
        // no-position check compares with RecyclerView.NO_POSITION, which is the same value as the
        // -1 used there.
        val itemAdapter = recyclerView.adapter as? SellerListDataAdapter
        itemAdapter?.let {
            data.value?.let { updateData ->
                val positionToUpdate = updateData.positionToUpdate
                // 11: item removed, 12: whole list replaced
                if (updateData.action == 11) {
                    recyclerView.itemAnimator = UmaItemAnimator {
                        recyclerView.itemAnimator = DefaultItemAnimator()
                    }
                    itemAdapter.notifyItemRemoved(positionToUpdate)
                } else if (updateData.action == 12) {
                    val adapter = SellerListDataAdapter(onClick, viewModel)
                    adapter.submitList(updateData.dataList)
                    recyclerView.adapter = adapter
                } else {
                    if (positionToUpdate != RecyclerView.NO_POSITION)
                        itemAdapter.notifyItemChanged(positionToUpdate)
                    else
                        itemAdapter.notifyDataSetChanged()
                }
            } ?: run { itemAdapter.notifyDataSetChanged() }
        } ?: run {
            data.value?.let { updateData ->
                val adapter = SellerListDataAdapter(onClick, viewModel)
                adapter.submitList(updateData.dataList)
                recyclerView.adapter = adapter
            }
        }
    }

    @JvmStatic
    @BindingAdapter("wineSearchSuggestions", "wineMainViewModel", "wineListener")
    fun setWineShopSearchSuggestionsRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        mainViewModel: MainActivityViewModel,
        productListener: ProductListener
    ) {
        // The list is cast unchecked to List<ProductModel>. An existing ProductAdapter gets a
        // fresh mutable copy through setData. A new adapter is built with true as its third
        // argument and gets a two-column GridLayoutManager, which replaces whatever manager the
        // layout set.
        val itemAdapter = recyclerView.adapter as? ProductAdapter
        itemAdapter?.setData(mutableListOf<ProductModel>().apply {
            this.addAll(data as List<ProductModel>)
        }) ?: let {
            val adapter = ProductAdapter(mainViewModel, productListener, true)
            adapter.setData(data as List<ProductModel>)
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                GridLayoutManager(recyclerView.context, 2)
        }
    }

    @JvmStatic
    @BindingAdapter("setRoleDescription")
    fun setRoleDescriptionForViewpage(view: View, roleDescription: String?) {
        // Changes only the role description, and the super call keeps the rest of the node. A null
        // role description leaves any earlier delegate in place. setRoleDescriptionAndAction
        // shares the attribute name and is chosen when setActionName is also bound.
        roleDescription?.let {
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = roleDescription
                }
            })
        }
    }

    @JvmStatic
    @BindingAdapter("setRoleDescription", "setActionName")
    fun setRoleDescriptionAndAction(view: View, roleDescription: String?, actionName: String?) {
        // Always replaces the delegate. Null values become empty strings, so a null action name
        // still adds a click action, with an empty label.
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = roleDescription ?: ""
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        actionName ?: "",
                    )
                )
            }
        })
    }

    @JvmStatic
    @BindingAdapter("underlinedText")
    fun setUnderlineText(view: View, text: String?) {
        // Underlines the whole text. If the view is not a TextView, or the text is null or empty,
        // the view is left unchanged, so an earlier underlined text stays.
        if (view is TextView && !text.isNullOrEmpty()) {
            view.text = SpannableString(text).apply {
                setSpan(UnderlineSpan(), 0, this.length, 0)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("ellipsizeOrderDetails")
    fun setEllipsizeOrderDetails(textView: TextView, isMiddle: Boolean) {
        // Middle truncation keeps the start and the end of a long text and removes characters from
        // the middle. TextView applies it to text limited to a single line.
        textView.ellipsize =
            if (isMiddle) TextUtils.TruncateAt.MIDDLE else TextUtils.TruncateAt.END
    }

    @JvmStatic
    @BindingAdapter("checkBoxButton")
    fun setCheckBoxButton(view: CheckBox, drawable: Drawable) {
        view.buttonDrawable = drawable
    }

    @JvmStatic
    @BindingAdapter("sellerImgUrl")
    fun bindSellerImage(imageView: ImageView, url: String?) {
        // Center-crops the seller image, with the coming-soon image as placeholder and error
        // image. With no URL, the coming-soon image goes through the same crop, so both cases fill
        // the view the same way.
        if (url.isNotNullOrEmpty()) {
            Glide.with(imageView.context).load(url).placeholder(
                R.drawable.product_card_image_coming_soon
            ).error(R.drawable.product_card_image_coming_soon).transform(
                CenterCrop()
            ).into(imageView)
        } else {
            Glide.with(imageView.context).load(R.drawable.product_card_image_coming_soon)
                .transform(CenterCrop()).into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter("sellerLogoUrl")
    fun bindSellerLogo(imageView: ImageView, url: String?) {
        // Same as bindSellerImage, but with a circle crop for the round seller logo.
        if (url.isNotNullOrEmpty()) {
            Glide.with(imageView.context).load(url).placeholder(
                R.drawable.product_card_image_coming_soon
            ).error(R.drawable.product_card_image_coming_soon).transform(
                CircleCrop()
            ).into(imageView)
        } else {
            Glide.with(imageView.context).load(R.drawable.product_card_image_coming_soon)
                .transform(CircleCrop()).into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["cardViewStrokeWidth"])
    fun MaterialCardView.setCustomStrokeWidth(customStrokeWidth: Boolean) {
        // True picks width_0 and false picks width_1. getDimensionPixelSize gives whole pixels and
        // rounds any non-zero size up to at least 1 px.
        strokeWidth = resources.getDimensionPixelSize(if (customStrokeWidth) R.dimen.width_0 else R.dimen.width_1)
    }

    @JvmStatic
    @BindingAdapter(value = ["cardViewStrokeColor", "preSelectFlash"], requireAll = true)
    fun MaterialCardView.setCustomStrokeColor(customStrokeColor: Boolean, preSelectFlash: Boolean) {
        // Both attributes are required. A true customStrokeColor makes the stroke transparent
        // whatever preSelectFlash says. preSelectFlash alone gives the primary color, and neither
        // gives the neutral color.
        setStrokeColor(
            context.getColor(
                when {
                    customStrokeColor -> com.dornerel.andztp.R.color.transparent
                    preSelectFlash -> com.obrelia.sdk.R.color.colorPrimary
                    else -> com.dornerel.andztp.R.color.uma_neutral_d2_5
                }
            )
        )
    }

    @JvmStatic
    @BindingAdapter("trackOrderListItems", "trackOrderListViewModel")
    fun setRecyclerViewAdapterForTrackOrderList(
        recyclerView: RecyclerView,
        trackOrdersList: List<TrackingOrdersObject>,
        viewModel: TrackOrderListViewModel
    ) {

        // An existing TrackOrderListAdapter gets setData, or else a new adapter is built over the
        // orders with the track order view model.
        val itemAdapter = recyclerView.adapter as? TrackOrderListAdapter

        itemAdapter?.setData(
            trackOrdersList
        ) ?: let {
            val adapter = TrackOrderListAdapter(trackOrdersList, viewModel)
            recyclerView.adapter = adapter
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["bindMealImageUrl"], requireAll = false)
    fun bindMealImageFromUrl(imageView: ImageView, url: String?) {
        if (!url.isNullOrBlank()) {
            // In Glide, a later transform call replaces earlier transformations, so the fitCenter
            // before it has no effect and only RoundedCorners applies, with margin_8 in whole
            // pixels as the radius.
            Glide.with(imageView.context)
                .load(url)
                .placeholder(R.drawable.image_placeholder)
                .fitCenter().transform(
                    //convert dimension to pixel
                    RoundedCorners(imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt())
                )
                .into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(R.drawable.image_placeholder)
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["bindCustomerReviewsImageUrl", "customerReviewsMediaType", "onVideoLoadSuccessOrFailure"],
        requireAll = false
    )

    fun bindCustomerReviewsImageFromUrl(
        imageView: ImageView,
        url: String?,
        mediaType: String?,
        onVideoLoadSuccessOrFailure: OnVideoLoadListener?
    ) {
        if (!url.isNullOrBlank()) {
            // Loads the media thumbnail as a 150 by 150 bitmap, center-cropped with rounded
            // corners, into an MCustomTarget. The target receives the video listener and whether
            // mediaType is exactly "video". Images and videos get different placeholders and error
            // images. With no URL, the error image for the media type is set directly.
            Glide.with(imageView.context)
                .asBitmap()
                .override(150, 150)
                .load(url)
                .placeholder(
                    if (mediaType.equals("image", true))
                        R.drawable.placeholder else R.drawable.bg_video_play_placeholder
                )
                .error(if (!mediaType.equals("image", true)) com.dornerel.andztp.R.drawable.ic_video_error else R.drawable.product_card_radius_image_coming_soon)
                .transform(
                    CenterCrop(),
                    //convert dimension to pixel
                    RoundedCorners(imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt())
                )
                .into(
                    MCustomTarget(
                        imageView, false, 0,
                        onVideoLoadSuccessOrFailure,
                        mediaType.equals("video")
                    )
                )
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            if (mediaType.equals("image", true))
                imageView.setImageResource(R.drawable.product_card_radius_image_coming_soon)
            else
                imageView.setImageResource(com.dornerel.andztp.R.drawable.ic_video_error)
        }
    }

    /**
     * Binds the image URL list to the recycler view through an [IconPreviewAdapter]
     */
    @BindingAdapter("imageUrlList")
    @JvmStatic
    fun setImageUrlsList(recyclerView: RecyclerView, imageUrlList: List<String>?){
        // A null list leaves the view alone. Otherwise an existing IconPreviewAdapter, or a new
        // one, gets a mutable copy of the list through setData.
        val adapter = recyclerView.adapter as? IconPreviewAdapter
        imageUrlList?.let{
            adapter?.run {
                setData(it.toMutableList())
            }?: kotlin.run {
                val iconPreviewAdapter = IconPreviewAdapter()
                iconPreviewAdapter.setData(it.toMutableList())
                recyclerView.adapter = iconPreviewAdapter
            }
        }
    }

    @BindingAdapter("dataList", "listener")
    @JvmStatic
    fun setAEMCategoryTilesRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClick<Any>
    ) {
        // With dataList this drives an AEMBottomSheetAdapter. An existing one gets submitData, and
        // a null list only refreshes it. Otherwise a new adapter is made from the first non-null
        // list.
        val adapter =
            recyclerView.adapter as? AEMBottomSheetAdapter
        if (adapter != null) {
            if (data != null) {
                adapter.submitData(data)
            } else {
                adapter.notifyDataSetChanged()
            }
        } else {
            if (data != null) {
                recyclerView.adapter = AEMBottomSheetAdapter(data, onClick)
            }
        }
    }

    @BindingAdapter("wellNessTags")
    @JvmStatic
    fun setWellNessTagsLinearlayout(
        layout: LinearLayoutCompat,
        data: List<HealthClaimsAndAllergens>?
    ) {
        // Rebuilds the row of tag views from the list on each bind. The layout is emptied, one
        // WellnessTagSingleItemBinding is inflated per tag, and the dot separator is hidden on the
        // last tag, so three tags show dots after only the first two. A null list keeps the old
        // tags.
        data?.let { tags ->
            layout.removeAllViews()
            tags.forEachIndexed { index, item ->
                val binding =
                    WellnessTagSingleItemBinding.inflate(
                        LayoutInflater.from(layout.context),
                        layout,
                        false
                    )
                binding.model = item
                if (index == tags.size - 1) {
                    binding.icWellnessTagDot.visibility = View.GONE
                }
                // A tap launches search for the tag's name with its one-based index, for example 2
                // for the second tag. This works only when the view's context is the MainActivity
                // itself, and the tap does nothing otherwise.
                binding.root.setOnClickListener {
                    val activity = it.context as? MainActivity ?: return@setOnClickListener

                    // restrictHomeApiCall is set before search opens. The wellness tag search
                    // flags are set only when ADA is on and the user came from the global search
                    // flow.
                    activity.viewModel.restrictHomeApiCall = true
                    if (Utils.isAdaEnabled() && activity.viewModel.isFromGlobalSearchFlow) {
                        activity.viewModel.isSearchIconWellnessTagClick = true
                        activity.viewModel.isWellNessTagClick = true
                    }

                    val query = item.name
                    Utils.launchSearchFragment(
                        query,
                        null,
                        activity.supportFragmentManager,
                        index + 1,
                        false,
                        activity.viewModel.isWellNessTagClick,
                        false,
                        false,
                        UtilFeatureFlagRetriever.isForceAddBackNavEnabled()
                    )
                }
                // Runs the binding right away, so the tag view already shows its model when it is
                // added to the row.
                binding.executePendingBindings()
                layout.addView(binding.root)
            }
        }
    }

    @BindingAdapter("haloDataList", "haloUtilityIndex", "onItemClickListener")
    @JvmStatic
    fun setHaloUtilityRow(
        button: AppCompatButton,
        dataList: List<HaloItemUiModel>?,
        index: Int,
        onClick: OnClick<Any>?
    ) {
        // Each button shows the item at its index. It hides when the list is missing or too short,
        // or when there is no click listener. Its description is the name plus a position string
        // with the total capped at 3, so index 1 of a 5-item list reads position 2 of 3.
        when {
            dataList == null || dataList.size <= index -> {
                button.setVisible(false)
            }

            else -> {
                button.setVisible(true)

                val model = dataList[index]
                val contentDescription = Settings.GetSingltone().appContext.getString(R.string.halo_bottom_sheet_item_position_content_descriptions)

                button.text = model.name
                button.contentDescription = model.name + String.format(contentDescription, (index + 1), if (dataList.size > 2) 3 else dataList.size)


                if (onClick != null) {
                    button.setOnClickListener {
                        // The click passes the model, its index, and its push section, or an empty
                        // string when there is none.
                        onClick.onClick(model, index, model.pushSection?: "", it)
                    }
                } else {
                    button.setVisible(false)
                }
            }
        }
    }

    @BindingAdapter("isBottomSheetMode", "customHeight", "customWidth", "customAlpha")
    @JvmStatic
    fun setHaloItemLayout(
        view: View,
        isBottomSheetMode: Boolean,
        customHeight: Float,
        customWidth: Float,
        customAlpha: Boolean,
    ) {
        // In bottom sheet mode the view takes the bound size, rounded to whole pixels, and a text
        // view may wrap to two lines. Outside that mode, only the nav icon gets the fixed 24 by 24
        // dimensions, and other views keep their size. Alpha is set on every call:
        // alpha_checked_store_mode when customAlpha is true, and alpha_unchecked otherwise.
        when {
            isBottomSheetMode -> {
                view.layoutParams.height = customHeight.roundToInt()
                view.layoutParams.width = customWidth.roundToInt()

                // Handling 2 line mode parameter
                (view as? AppCompatTextView)?.apply {
                    this.maxLines = 2
                }
            }

            view.id == R.id.halo_nav_icon -> {
                view.layoutParams.height = view.context.resources.getDimension(com.dornerel.andztp.R.dimen.height_24).roundToInt()
                view.layoutParams.width = view.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.width_24).roundToInt()
            }
        }


        val alpha = TypedValue()
        view.context.resources.getValue(if (customAlpha) R.dimen.alpha_checked_store_mode else R.dimen.alpha_unchecked, alpha, true)
        view.alpha = alpha.float
    }

    @BindingAdapter("bindUrl", "isMoreUiModel", "isISM")
    @JvmStatic
    fun bindImageForHaloNav(imageView: ImageView, url: String?, isMoreUiModel: Boolean?, isISM: Boolean?) {
        // A regular item (isMoreUiModel false) loads its URL with fitCenter, or shows the
        // placeholder when the URL is missing. The More item, including a null isMoreUiModel,
        // shows ic_more_options when isISM is false and the white variant otherwise.
        when {
            isMoreUiModel == false -> {
                when {
                    !url.isNullOrBlank() -> {
                        Glide.with(imageView.context)
                            .load(url)
                            .placeholder(R.drawable.image_placeholder)
                            .fitCenter()
                            .into(imageView)
                    }

                    else -> {
                        LogAdapter.error(TAG, "oops!! something went wrong")
                        imageView.setImageResource(R.drawable.image_placeholder)
                    }
                }
            }
            isISM == false -> { setDrawableImage(imageView, R.drawable.ic_more_options) }
            else -> { setDrawableImage(imageView, R.drawable.ic_more_options_white) }
        }
    }

    @JvmStatic
    @BindingAdapter("bindOrderDetailsCTA", "bindHighlightIcon")
    fun AppCompatTextView.bindDrawableTopCompatForViewReceiptCTA(
        bindOrderDetailsCTA: OrderDetailsCTA?,
        bindHighlightIcon: Boolean
    ) {
        // Sets the CTA's title and its top drawable. With bindHighlightIcon, the highlighted icon
        // is used when the CTA has one, and the normal icon otherwise. A null CTA leaves the view
        // unchanged.
        bindOrderDetailsCTA?.apply {
            text = context.getString(title)
            val icon = if (bindHighlightIcon) highlightedIcon ?: normalIcon else normalIcon
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, icon),
                null,
                null
            )
        }
    }

    @BindingAdapter("moreOptionListItems", "moreItemClick")
    @JvmStatic
    fun setRecyclerViewAdapterForOrdersMoreOptionList(
        recyclerView: RecyclerView,
        orderDetailsMoreOptionList: List<OrderDetailsCTA>,
        onClick: OnClickAction<Any>
    ){
        // An existing OrdersMoreOptionListAdapter gets setData, or else a new one is built with
        // the click action.
        val adapter = recyclerView.adapter as? OrdersMoreOptionListAdapter

        adapter?.run {
            setData(orderDetailsMoreOptionList)
        }?: kotlin.run {
            recyclerView.adapter = OrdersMoreOptionListAdapter(
                orderDetailsMoreOptionList,
                onClick
            )
        }

    }

    @BindingAdapter("data", "quickBasketViewModel", "mainActivityViewModel")
    @JvmStatic
    fun setQuickBasketListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        quickBasketItemsList: List<ProductModel>?,
        quickBasketViewModel: QuickBasketViewModel,
        viewModel: MainActivityViewModel
    ) {
        // An existing QuickBasketAdapter gets submitList. A null list, or a view with another
        // adapter, gets a new adapter. For a null list that new adapter is null, which removes the
        // current one. A new adapter receives the items both in its constructor and through
        // submitList.
        val basketAdapter = recyclerView.adapter
        if (basketAdapter is QuickBasketAdapter && quickBasketItemsList != null) {
            basketAdapter.submitList(quickBasketItemsList)
        } else {
            val newAdapter = quickBasketItemsList?.let { items ->
                QuickBasketAdapter(items, quickBasketViewModel, viewModel).apply { submitList(items) }
            }
            recyclerView.adapter = newAdapter
        }
    }

    @BindingAdapter(value = ["productDetailsData", "mainActivityViewModel", "productDetailsViewModel", "isRequiredOptionSelectedListener"], requireAll = true)
    @JvmStatic
    fun setProductDetailsRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>?,
        mainActivityViewModel: MainActivityViewModel,
        productDetailsViewModel: ProductDetailsViewModelV2,
        isRequiredOptionSelectedListener: ProductDetailsAdapter.RequiredOptionSelectedListener
    ) {


        // Every item decoration is removed and one DividerItemDecoration is added, on each bind,
        // so decorations never stack. Removing at index 0 until none remain clears them all,
        // because the indexes shift after each removal.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        // The separator is hidden when the second row is an MTO offers row. A list shorter than
        // two rows, or no data, keeps it.
        val hideSeparatorForMTOView = data?.value?.dataList?.let { dataList ->
            dataList.size >= 2 && dataList[1].uiType == R.layout.item_mto_offers
        } ?: false
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(
                    recyclerView.context,
                    R.drawable.bg_divider_for_pdp
                ), false, hideSeparatorForMTOView
            )
        )
        // An existing ProductDetailsAdapter gets setProductDetailsData, or a refresh when there is
        // no list. A new adapter is built only when the LiveData has a value.
        val adapter = recyclerView.adapter as? ProductDetailsAdapter
        if (adapter != null) {
            data?.value?.dataList?.let {
                adapter.setProductDetailsData(it)
            } ?: kotlin.run {
                adapter.notifyDataSetChanged()
            }
        } else {

            val newAdapter = data?.value?.let {
                ProductDetailsAdapter(
                    it.dataList,
                    mainActivityViewModel,
                    productDetailsViewModel,
                    isRequiredOptionSelectedListener
                ).also { created -> recyclerView.adapter = created }
            }
            newAdapter?.notifyDataSetChanged()
        }
    }

    @BindingAdapter(value = ["optionData", "mainActivityViewModel", "productDetailsViewModel", "isRequiredOptionSelectedListener"], requireAll = true)
    @JvmStatic
    fun setMtoOptionListRecyclerView(
        recyclerView: RecyclerView,
        data : List<BaseUiModel>,
        mainActivityViewModel: MainActivityViewModel,
        productDetailsViewModel: ProductDetailsViewModelV2,
        isRequiredOptionSelectedListener: ProductDetailsAdapter.RequiredOptionSelectedListener
    ) {

        // An existing ProductDetailsAdapter gets setProductDetailsData. Otherwise a new one is
        // built over the option rows, attached and refreshed. The list is non-null, so even an
        // empty list builds the adapter.
        val adapter = recyclerView.adapter as? ProductDetailsAdapter

        if (adapter!=null){
            adapter.setProductDetailsData(data)
        }else {
            ProductDetailsAdapter(
                data,
                mainActivityViewModel,
                productDetailsViewModel,
                isRequiredOptionSelectedListener
            ).also {
                recyclerView.adapter = it
            }.notifyDataSetChanged()
        }

    }

    @BindingAdapter("setLayoutConstraintGuideBegin")
    @JvmStatic
    fun setLayoutConstraintGuideBegin(guideline: Guideline, dimen: Float) {
        // Sets the guideline's begin offset to the pixel value, truncated, and sets the params
        // back so the ConstraintLayout lays out again.
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams
        params.guideBegin = dimen.toInt()
        guideline.layoutParams = params
    }

    @BindingAdapter("setLayoutMarginHorizontal")
    @JvmStatic
    fun setLayoutMarginHorizontal(view: View, dimen: Float) {
        // Sets the start and end margins to the same truncated pixel value and sets the params
        // back. The cast requires params that support margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.apply {
            marginStart = dimen.toInt()
            marginEnd = dimen.toInt()
        }
        view.layoutParams = params
    }

    @BindingAdapter("setLayoutMarginVertical")
    @JvmStatic
    fun setLayoutMarginVertical(view: View, dimen: Float) {
        // The top margin takes the value and the bottom margin copies it, so 16.8 px gives 16 on
        // both.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.apply {
            topMargin = dimen.toInt()
            bottomMargin = topMargin
        }
        view.layoutParams = params
    }

    @BindingAdapter("marginVertical")
    @JvmStatic
    fun setMarginVertical(view: View, listener: OnClick<*>) {
        // The margin depends on the listener type: margin_14 for the all-deals view model and
        // margin_2 for any other listener, applied to top and bottom. The dimensions are read from
        // the UI context held by Settings.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.apply {
            val margin = if(listener is DealsAllViewModel) 
                Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_14)
            else 
                Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_2)
            
            topMargin = margin.toInt()
            bottomMargin = topMargin
        }
        view.layoutParams = params
    }

    @BindingAdapter("setLayoutMarginEnd")
    @JvmStatic
    fun setLayoutMarginEnd(view: View, dimen: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = dimen.toInt()
        view.layoutParams = params
    }

    @BindingAdapter("android:layout_width")
    @JvmStatic
    fun setLayoutWidth(view: View, displayWidth: Float) {
        // Divides the display width by 3.7 and truncates: 1080 gives 291. Three items take 873 px,
        // so about seven tenths of a fourth item fits in the row.
        val params = view.layoutParams
        params.width = (displayWidth / 3.7).toInt()
        view.layoutParams = params
    }

    @BindingAdapter(value = ["layout_savingsSheet_conditionalConstraint"])
    @JvmStatic
    fun setConditionalConstraintOnSavingsSheetlayout(
        view: View,
        isDsSheetHeadersEnabled: Boolean
    ) {
        // With the flag on, the view's top is tied to the bottom of the sheet header compose view,
        // and its end and bottom constraints are cleared. With the flag off nothing is applied.
        // The parent must be a ConstraintLayout. The set is cloned from it, so other constraints
        // stay as they are.
        val constraintSet = ConstraintSet()
        constraintSet.clone(view.parent as ConstraintLayout)

        if (isDsSheetHeadersEnabled) {
            constraintSet.apply {
                connect(
                    view.id,
                    ConstraintSet.TOP,
                    R.id.bottom_sheet_header_compose_view,
                    ConstraintSet.BOTTOM
                )
                clear(view.id, ConstraintSet.END)
                clear(view.id, ConstraintSet.BOTTOM)
            }
            constraintSet.applyTo(view.parent as ConstraintLayout)
        }
    }

    @BindingAdapter(value = ["layout_categoriesSubTab_conditionalConstraint"])
    @JvmStatic
    fun setConditionalConstraintOnCategoriesSubTablayout(
        view: View,
        isDsSectionHeadersPart2Enabled: Boolean
    ) {
        // Ties the view's top to the savings section header when the flag is on, or to the see-all
        // container when it is off, replacing the earlier top constraint.
        val constraintSet = ConstraintSet()
        constraintSet.clone(view.parent as ConstraintLayout)
        constraintSet.connect(
            view.id,
            ConstraintSet.TOP,
            if (isDsSectionHeadersPart2Enabled)
                R.id.savings_sectionHeader_compose_view
            else
                R.id.tv_see_allContainer,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(view.parent as ConstraintLayout)
    }

    @BindingAdapter(value = ["isDsPageSectionHeadersEnabled"])
    @JvmStatic
    fun setConditionalConstraintOnSectionHeaderlayout(
        view: TabLayout,
        isDsPageSectionHeadersEnabled: Boolean = false
    ) {
        // TabLayout form: the tabs go below the section header compose view when the flag is on,
        // or below the subtitle CTA when it is off. The Kotlin default for the flag does not apply
        // to calls from layouts.
        val constraintSet = ConstraintSet()
        constraintSet.clone(view.parent as ConstraintLayout)
        constraintSet.connect(
            view.id,
            ConstraintSet.TOP,
            if (isDsPageSectionHeadersEnabled)
                R.id.section_header_compose_view
            else
                R.id.tv_subtitle_cta,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(view.parent as ConstraintLayout)
    }

    @BindingAdapter(
        value = [
            "layout_section_header_conditionalConstraint",
            "hasSubCopy",
            "hasSegmentedTab"
        ],
        requireAll = false
    )

    @JvmStatic
    fun setConditionalConstraintOnSectionHeaderlayout(
        view: View,
        isDsPageSectionHeadersEnabled: Boolean,
        hasSubCopy: Boolean = false,
        hasSegmentedTab: Boolean = false
    ) {
        // Picks the view that the top is tied to, and the first match wins: the segment tabs, then
        // the section header compose view, then the salutation text when there is sub copy, and
        // otherwise the header view. With requireAll = false, missing flags arrive as false.
        val constraintSet = ConstraintSet()
        constraintSet.clone(view.parent as ConstraintLayout)
        constraintSet.connect(
            view.id, ConstraintSet.TOP,
            if (hasSegmentedTab)
                R.id.tab_segments
            else if(isDsPageSectionHeadersEnabled)
                R.id.section_header_compose_view
            else if(hasSubCopy)
                R.id.tv_salutation_wish
            else
                R.id.header_view,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(view.parent as ConstraintLayout)
    }

    @BindingAdapter(value = ["layout_for_u_tab_section_header_conditionalConstraint"])
    @JvmStatic
    fun setConditionalConstraintOnForUTabSectionHeaderSectionHeaderLayout(
        view: View,
        isDsPageSectionHeadersEnabled: Boolean
    ) {
        // Ties the view's top to the For U tab section header when the flag is on, or to the
        // header layout when it is off.
        val constraintSet = ConstraintSet()
        constraintSet.clone(view.parent as ConstraintLayout)
        constraintSet.connect(
            view.id,
            ConstraintSet.TOP,
            if (isDsPageSectionHeadersEnabled)
                R.id.for_u_tab_sectionHeader_compose_view
            else
                com.dornerel.andztp.R.id.header_layout,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(view.parent as ConstraintLayout)
    }

    @BindingAdapter(value = ["android:layout_width", "isZigZag"])
    @JvmStatic
    fun setLayoutWidth(view: View, displayWidth: Float, isZigZagList: Boolean) {
        // In a zig-zag list the width is the display width divided by 3.7, as in the one-argument
        // form. Otherwise it is the fixed width_104 dimension. setShortcutItemLayoutWidth calls
        // this too.
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.apply {
            width = if (isZigZagList)
                (displayWidth / 3.7).toInt()
            else
                Settings.GetSingltone().uiContext.resources.getDimension(R.dimen.width_104).toInt()
        }
        view.layoutParams = params
    }

    @BindingAdapter(value = ["android:layout_height", "isZigZag"])
    @JvmStatic
    fun setLayoutCategoryHeight(view: View, displayWidth: Float, isZigZagList: Boolean) {
        // Sets both sides. In a zig-zag list, width and height both take the bound value,
        // truncated, which makes a square. Otherwise both are dimen_96_dp. The attribute is named
        // for height, but its value sets the width as well.
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.apply {
            width = if (isZigZagList)
                displayWidth.toInt()
            else
                Settings.GetSingltone().uiContext.resources
                    .getDimension(com.dornerel.pharmacy.R.dimen.dimen_96_dp).toInt()

            height =
                if (!isZigZagList) Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_96_dp).toInt()
                else displayWidth.toInt()

        }
        view.layoutParams = params
    }

    @BindingAdapter(value = ["setFPUmaSelectionButtonDescription", "setFPPlanOptionsUiModel", "setWalletEnabled"])
    @JvmStatic
    fun setFPUmaSelectionButtonDescription(
        view: View,
        isFpCheckout: Boolean,
        fPPlanOptionsUiModel: FPPlanOptionsUiModel? = null,
        isWalletEnabled: Boolean? = false
    ) {
        // Affects only FP checkout. With the wallet on, an unselected plan labels its click action
        // "select", and a selected plan adds no action. With the wallet off, the label switches
        // between checkout_unselect for a selected plan and select otherwise. The model is read
        // each time the node is built, so the label follows changes in selection.
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (isFpCheckout) {
                        if (isWalletEnabled == true) {
                            if (fPPlanOptionsUiModel?.isPlanSelected == false)
                                info.addAction(
                                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                        AccessibilityNodeInfo.ACTION_CLICK,
                                        view.context.getString(com.dornerel.andztp.R.string.select)
                                    )
                                )
                        } else {
                            info.addAction(
                                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                    AccessibilityNodeInfo.ACTION_CLICK,
                                    if (fPPlanOptionsUiModel?.isPlanSelected == true) view.context.getString(R.string.checkout_unselect) else view.context.getString(
                                        com.dornerel.andztp.R.string.select
                                    )
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    @BindingAdapter(value = ["android:layout_height", "isRevampFlagEnable", "isSaleScreen"])
    @JvmStatic
    fun setAppbarLayoutHeight(
        view: View,
        height: Float,
        isRevampFlagEnable: Boolean,
        isSaleScreen: Boolean
    ) {
        // With the revamp flag on, the bound height is used. With it off, the sale screen gets
        // height_104 and other screens get height_56, whatever the bound value. The collapsing
        // toolbar adapter below follows the same rule for its minimum height.
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.apply {

            val resultantHeight = if (!isRevampFlagEnable)
                if (isSaleScreen)
                    Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.height_104)
                else
                    Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.andztp.R.dimen.height_56)
            else
                height

            this.height = resultantHeight.toInt()
        }
        view.layoutParams = params
    }

    @BindingAdapter(value = ["android:minHeight", "isRevampFlagEnable", "isSaleScreen"])
    @JvmStatic
    fun setCollapsingToolbarMinHeight(
        view: View,
        height: Float,
        isRevampFlagEnable: Boolean,
        isSaleScreen: Boolean
    ) {

        // Minimum height under the same rule as setAppbarLayoutHeight, so with the flag off the
        // app bar height and this minimum are equal.
        val resultantHeight =
            if (!isRevampFlagEnable)
                if (isSaleScreen)
                    Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.height_104)
                else
                    Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.andztp.R.dimen.height_56)
            else
                height

        view.minimumHeight = resultantHeight.toInt()
    }

    @BindingAdapter(value = ["setRecipeCarouselHeight"])
    @JvmStatic
    fun setRecipeCarouselHeight(view: View, showSponsorOrTimeAndCaloriesLabel: Boolean) {
        // Uses the taller recipe card height when a sponsor label or a time and calories label
        // shows. The height is set in whole pixels and the params are set back.
        val params = view.layoutParams
        params.apply {
            this.height = if (showSponsorOrTimeAndCaloriesLabel)
                view.context.resources.getDimension(R.dimen.recipe_item_with_sponsor_or_time_calories_height)
                    .toInt()
            else
                view.context.resources.getDimension(R.dimen.recipe_item_height).toInt()
        }
        view.layoutParams = params
    }

    @BindingAdapter(value = ["bindRecipeImageUrl"])
    @JvmStatic
    fun bindRecipeImageFromUrl(imageView: ImageView, url: String?) {
        // Only the two top corners are rounded, by margin_10, because GranularRoundedCorners takes
        // top-left, top-right, bottom-right and bottom-left in that order. The transform call
        // replaces the fitCenter before it.
        if (!url.isNullOrBlank()) {
           Glide
                .with(imageView.context)
                .load(url)
                .placeholder(R.drawable.square_image_not_found)
                .fitCenter()
                .transform(
                    GranularRoundedCorners(
                        imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_10),
                        imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_10),
                        0f,
                        0f
                    )
                )
                .into(imageView)
        } else {
            LogAdapter.error(TAG, "Recipe Image Url is null or blank")
            imageView.setImageResource(R.drawable.square_image_not_found)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCanvasCollectionImage", "designType"], requireAll = false)
    fun setAEMCanvasCollectionImageFromUrl(imageView: ImageView, url: String? = null, designType: String? = null) {

        // Both text-plate designs use the collection not-found image as placeholder and error
        // image, and other designs use the camera-shy product image. A URL that contains ".gif"
        // anywhere loads as an animated GIF, and other URLs load as regular drawables. A null URL
        // shows the fallback directly.
        val drawable: Int = if(designType == "collectionTextPlateWithBG" ||
            designType == "collectionTextPlateWithTransparent") {
            R.drawable.collection_not_found_image
        } else {
            R.drawable.uma_ic_product_card_image_camera_shy
        }

        if (url != null) {
            if (url.contains(".gif")) {
                Glide.with(imageView.context)
                    .asGif()
                    .load(url)
                    .placeholder(drawable)
                    .error(drawable)
                    .fitCenter()
                    .into(imageView)
            } else {
                Glide.with(imageView.context)
                    .load(url)
                    .placeholder(drawable)
                    .error(drawable)
                    .fitCenter()
                    .into(imageView)
            }
        } else {
            LogAdapter.error(TAG, "oops!! Canvas Collection image went wrong")
            imageView.setImageResource(drawable)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCanvasCollectionCardImage", "isTransformRequired"], requireAll = false)
    fun setAEMCanvasCollectionCardImageFromUrl(imageView: ImageView, url: String? = null, isTransformRequired: Boolean = true) {
        // GIF URLs always get center crop and rounded corners. Other URLs get them only when
        // isTransformRequired is true. The non-GIF paths set no error image, so a failed load
        // keeps the placeholder. A layout that omits isTransformRequired passes false, not the
        // Kotlin default true.
        if (url != null) {
            if (url.contains(".gif")) {
                Glide.with(imageView.context)
                    .asGif()
                    .load(url)
                    .placeholder(R.drawable.collection_card_image_not_found)
                    .error(R.drawable.collection_card_image_not_found)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
                        )
                    )
                    .into(imageView)
            }
            else {
                if (isTransformRequired) {
                    Glide.with(imageView.context)
                        .load(url)
                        .placeholder(R.drawable.collection_card_image_not_found)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
                            )
                        )
                        .into(imageView)
                } else {
                    Glide.with(imageView.context)
                        .load(url)
                        .placeholder(R.drawable.collection_card_image_not_found)
                        .into(imageView)
                }
            }
        } else {
            LogAdapter.error(TAG, "oops!! Canvas Collection Card image went wrong")
            imageView.setImageResource(R.drawable.collection_card_image_not_found)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:layout_marginTop")
    fun setMarginTop(view: View, marginTop: Float) {
        // Replaces only the top margin and keeps left, right and bottom. The bind: prefix is
        // ignored when attributes are matched.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, marginTop.toInt(), params.rightMargin, params.bottomMargin)
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("snsSubItems", "showSNSIcon")
    fun setSnsSubItems(
        recyclerView: RecyclerView,
        data: Set<String>,
        showSNSIcon: Boolean
    ) {
        // Reuses or creates an IconPreviewAdapter and passes the subscription items and the icon
        // flag to updateSnsSubItems. setImageUrlsList and addAccessibilityInfo reuse the same
        // adapter type on their views.
        var iconPreviewAdapter: IconPreviewAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is IconPreviewAdapter) {
            iconPreviewAdapter = adapter
        } else {
            iconPreviewAdapter = IconPreviewAdapter()
            recyclerView.adapter = iconPreviewAdapter
        }
        iconPreviewAdapter?.updateSnsSubItems(data, showSNSIcon)
    }

    @JvmStatic
    @BindingAdapter("cartItemAccessibilityInfo")
    fun addAccessibilityInfo(
        recyclerView: RecyclerView,
        data: HashMap<String, String>
    ) {
        // Reuses the same kind of IconPreviewAdapter and hands it the accessibility map through
        // addAccessibilityInfo.
        var iconPreviewAdapter: IconPreviewAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is IconPreviewAdapter) {
            iconPreviewAdapter = adapter
        } else {
            iconPreviewAdapter = IconPreviewAdapter()
            recyclerView.adapter = iconPreviewAdapter
        }
        iconPreviewAdapter?.addAccessibilityInfo(data)
    }

    @JvmStatic
    @BindingAdapter("gameItemList", "gameItemClickListener")
    fun setGamesCentreAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>
    ) {
        // A new adapter is made only from a non-null list and is then refreshed. When an existing
        // adapter meets a wrapper with no list, the method falls through to the refresh alone.
        var gamesAdapter: GamesDataAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is GamesDataAdapter) {
            gamesAdapter = adapter
            // An existing adapter only gets the new list, without a full refresh
            data.value?.dataList?.let {
                adapter.submitList(it)
                return
            }
        } else {
            data.value?.dataList?.let {
                gamesAdapter = GamesDataAdapter(onClick)
                gamesAdapter?.submitList(it)
                recyclerView.adapter = gamesAdapter
            }
        }
        gamesAdapter?.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter("prizeTransactionItemList", "prizeItemClickListener")
    fun setGamesDetailsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>
    ) {
        var gamesAdapter: GamesDataAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is GamesDataAdapter) {
            gamesAdapter = adapter
            // An existing adapter shows at most the first three items
            data.value?.dataList?.let {
                if (it.size <= 3)
                    // subList returns a view of the wrapper's list, not a copy. Five prizes give
                    // items 0 to 2.
                    adapter.submitList(it.subList(0,it.size))
                else
                    adapter.submitList(it.subList(0,3))
                return
            }
        } else {
            data.value?.dataList?.let {
                gamesAdapter = GamesDataAdapter(onClick)
                gamesAdapter?.submitList(it)
                recyclerView.adapter = gamesAdapter
            }
        }
        gamesAdapter?.notifyDataSetChanged()

    }

    @JvmStatic
    @BindingAdapter("viewAllPrizeRedemptionsListItems", "viewAllPrizeRedemptionsClickListener")
    fun setRVPropertiesForViewAllPrizeRedemptions(
        recyclerView: RecyclerView,
        data: PrizeTransactionsModel,
        onClick: OnClick<Any?>
    ) {
        // Always submits the model's prize transactions, cast unchecked to List<BaseUiModel>. A
        // new adapter is refreshed after the submit, and an existing one is not.
        var gamesAdapter: GamesDataAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is GamesDataAdapter) {
            gamesAdapter = adapter
            gamesAdapter.submitList(data.prizeTransactions as List<BaseUiModel>)
        } else {
            gamesAdapter = GamesDataAdapter(onClick)
            gamesAdapter.submitList(data.prizeTransactions as List<BaseUiModel>)
            recyclerView.adapter = gamesAdapter
            gamesAdapter.notifyDataSetChanged()
        }
    }

    @JvmStatic
    @BindingAdapter("prizeCatalogItemList", "prizeItemClickListener")
    fun setPrizeCatalogGameAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>
    ) {
        // Follows the same flow as the games centre list, for the prize catalog.
        var gamesAdapter: GamesDataAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is GamesDataAdapter) {
            gamesAdapter = adapter
            data.value?.dataList?.let {
                adapter.submitList(it)
                return
            }
        } else {
            data.value?.dataList?.let {
                gamesAdapter = GamesDataAdapter(onClick)
                gamesAdapter?.submitList(it)
                recyclerView.adapter = gamesAdapter
            }
        }
        gamesAdapter?.notifyDataSetChanged()

    }

    @JvmStatic
    @BindingAdapter("perksPrizeButtonText")
    fun setButtonTextPrizeAndBackground(button: AppCompatButton, data: PrizesUiModel) {
        // The button is active only when the user is logged in, has enough perk points and has
        // opted in. Failing any of the three makes it grey, not clickable and disabled. The text
        // and description always show the burn points through GamesUtils.getPointString, and a
        // null burn points value shows as 0.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn && data.perkPointsAvailable && data.isOptedIn) {
            button.setTextColor(button.context.getColor(com.obdaria.menu.R.color.uma_primary_1))
            button.background = ContextCompat.getDrawable(
                button.context,
                com.dornerel.andztp.R.drawable.bg_deal_clip_selector
            )
            button.isClickable = true
            button.isEnabled = true
        } else if (!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn || !data.perkPointsAvailable || !data.isOptedIn) {
            button.setTextColor(button.context.getColor(com.dornerel.andztp.R.color.light_grey))
            button.background = ContextCompat.getDrawable(
                button.context,
                com.dornerel.mcommerce.android.R.drawable.bg_light_gray_button_state
            )
            button.isClickable = false
            button.isEnabled = false
        }
        val pointString = GamesUtils.getPointString(
            data.burnPoints?.toInt() ?: 0,
            data.gamePointString,
            true
        )
        button.contentDescription = String.format(
            button.context.getString(com.dornerel.mcommerce.android.R.string.rewards_needed_to_redeem_content_desc),
            pointString,
            data.name
        )
        button.text = pointString
    }

    @JvmStatic
    @BindingAdapter("tabPrizeData", "tabPrizesSelectedListener")
    fun addPrizesTabs(
        tabLayout: TabLayout,
        data: PrizesFromProgramResponse?,
        listener: TabLayout.OnTabSelectedListener
    ) {
        // One tab per distinct burn points value, in first-seen order as LinkedHashSet keeps it.
        // Each tab is labelled through GamesUtils.getPointString with the first prize's point
        // string, or "Perk Point" when there is none. Unlike the rewards tabs, no tab is selected
        // here.
        val prizePoints = LinkedHashSet<Int>()
        val gamePointString = data?.prizes?.firstOrNull()?.gamePointString ?: "Perk Point"
        data?.prizes?.forEach { prize ->
            prize.burnPoints?.let {
                prizePoints.add(it.toInt())
            }
        }
        // Keep the current tabs when they still match the prize points and the selected tab is among them
        if (tabLayout.selectedTabPosition >= 0 && prizePoints.size == tabLayout.tabCount && prizePoints.contains(
                tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag.toString().toInt()
            )
        ) {
            return
        }
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(listener)
        prizePoints.forEach { points ->
            val tabGames = tabLayout.newTab()
            tabGames.text = GamesUtils.getPointString(points, gamePointString, true)
            tabGames.tag = points
            tabLayout.addTab(tabGames)
        }
    }

    @JvmStatic
    @BindingAdapter("viewAllPrizesListItems", "viewAllPrizesItemClickListener")
    fun setRecyclerViewPropertiesForViewAllPrizes(
        recyclerView: RecyclerView,
        data: List<PrizesUiModel>?,
        onClick: OnClick<Any?>
    ) {
        // Follows the same flow as the games centre list, fed with a plain list of prizes instead
        // of LiveData.
        var gamesAdapter: GamesDataAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is GamesDataAdapter) {
            gamesAdapter = adapter
            data?.let {
                adapter.submitList(it)
                return
            }
        } else {
            data?.let {
                gamesAdapter = GamesDataAdapter(onClick)
                gamesAdapter?.submitList(it)
                recyclerView.adapter = gamesAdapter
            }
        }
        gamesAdapter?.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter("devSetingsEotitemList",
                    "devSetingsEotitemClickListener",
                    requireAll = false)

    fun setDevSettingsEOTItems(
        recyclerView: RecyclerView,
        list: List<BaseUiModel>,
        onClick: OnClickAction<Any?>
    ) {
        // An existing DevSettingsEOTTagsAdapter gets submitList. Otherwise a new one is built,
        // filled and refreshed.
        val adapter = recyclerView.adapter
        if (adapter is DevSettingsEOTTagsAdapter) {
            adapter.submitList(list)
        } else {
            val eotAdapter = DevSettingsEOTTagsAdapter(onClick)
            eotAdapter.submitList(list)
            recyclerView.adapter = eotAdapter
            eotAdapter.notifyDataSetChanged()
        }
    }

    @JvmStatic
    @BindingAdapter("setFlexModuleCardImage", "imageType")
    fun setAEMFlexModuleCardImageFromUrl(imageView: ImageView, url: String?, imageType: String?) {
        // imageType sets both the view height and the placeholder. "block", "skinny" and "tall"
        // use height_164, height_86 and height_344 with their own placeholders. "large" uses
        // height_172 with the larger banner placeholder. Any other value keeps the height and the
        // larger placeholder. The load is wrapped in try, so an exception from Glide falls back to
        // the placeholder and is logged.
        var placeHolderId = R.drawable.aem_zone_flex_module_larger_banner_place_holder
        val height =
            when (imageType) {
                "block" -> imageView.context.resources.getDimension(R.dimen.height_164).toInt()
                    .also { placeHolderId = R.drawable.aem_zone_flex_module_block_banner_place_holder }
                "skinny" -> imageView.context.resources.getDimension(R.dimen.height_86).toInt()
                    .also { placeHolderId = R.drawable.aem_zone_flex_module_skinny_banner_place_holder }
                "tall" -> imageView.context.resources.getDimension(R.dimen.height_344).toInt()
                    .also { placeHolderId = R.drawable.aem_zone_flex_module_tall_banner_place_holder }
                "large" -> imageView.context.resources.getDimension(R.dimen.height_172).toInt()
                else -> null
            }
        height?.let { imageView.layoutParams.height = it }

        if (url != null && imageView.context != null) {
            try {
                Glide.with(imageView.context)
                    .load(url)
                    .placeholder(placeHolderId)
                    .error(placeHolderId)
                    .transform(CenterCrop())
                    .into(imageView)
            } catch (e: Exception) {
                imageView.setImageResource(placeHolderId)
                LogAdapter.error(
                    "setAEMFlexModuleCardImageFromUrl",
                    "$e ${e.stackTrace.contentDeepToString()}",
                    true
                )
            }
        } else {
            imageView.setImageResource(placeHolderId)
        }
    }

    @BindingAdapter(
        "setAEMFlexModuleTwoEqualHorizontalAEMCardImage",
        "isSponsoredBanner"
    )

    @JvmStatic
    fun setAEMFlexModuleTwoEqualHorizontalAEMCardImageFromUrl(
        imageView: ImageView,
        url: String? = null,
        isSponsored: Boolean = false
    ) {
        // Sponsored banners use the sponsored not-found image as placeholder and error image, and
        // others use the two-equal-horizontal placeholder. The try block handles failures the same
        // way as in the flex module image.
        val placeHolderId =
            if (isSponsored)
                R.drawable.home_hero_card_sponsored_not_found_image

            else R.drawable.aem_zone_flex_module_two_equal_horizontal_aem_card_place_holder

        if (url != null && imageView.context != null) {
            try {
                Glide.with(imageView.context).load(url)
                    .placeholder(placeHolderId)
                    .error(placeHolderId)
                    .into(imageView)
            } catch (e: Exception) {
                imageView.setImageResource(placeHolderId)
                LogAdapter.error(
                    "setAEMFlexModuleTwoEqualHorizontalAEMCardImageFromUrl",
                    "$e ${e.stackTrace.contentDeepToString()}",
                    true
                )
            }
        } else {
            imageView.setImageResource(placeHolderId)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["alignOfferModuleWithProductTitle"])
    fun alignOfferModuleWithProductTitle(
        constraintLayout: ConstraintLayout,
        isAggregateTabsEnabled: Boolean
    ) {
        // With the flag on, the offer view's start and end constraints are cleared and its start
        // is tied to the start of the price and title block. With the flag off, the layout is
        // unchanged.
        if (isAggregateTabsEnabled) {
            val set = ConstraintSet()
            set.clone(constraintLayout)
            val tvDescId = constraintLayout.findViewById<LinearLayout>(R.id.ll_product_price_and_title)
                .id
            val offerId = constraintLayout.findViewById<UMACouponView>(R.id.offer).id
            set.clear(offerId, ConstraintSet.START)
            set.clear(offerId, ConstraintSet.END)
            set.connect(offerId, ConstraintSet.START, tvDescId, ConstraintSet.START)
            set.applyTo(constraintLayout)
        }
    }

    @JvmStatic
    @BindingAdapter("bgColor")
    fun setBackgroundColorToView(
        view: View?,
        colorCode: Int
    ) {
        // colorCode is a color value, not a resource id. It goes straight to setBackgroundColor,
        // and a null view is skipped.
        view?.setBackgroundColor(colorCode)
    }

    @JvmStatic
    @BindingAdapter("adaReplaceTalkBackAction")
    fun setDynamicAction(view: View, action: String?) {
        // With a non-null action, the click action is relabelled with that text. A null action
        // leaves the current delegate.
        action?.let {
            ViewCompat.setAccessibilityDelegate(view, object :
                AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            action
                        )
                    )
                }
            })
        }
    }

    @JvmStatic
    @BindingAdapter("bindRecipeSearchImageUrl")
    fun bindRecipeSearchResultsImageUrl(imageView: ImageView, url: String?) {
        if (!url.isNullOrBlank()) {
            // Rounds the top-left and bottom-left corners by margin_10, following the top-left,
            // top-right, bottom-right, bottom-left order.
            Glide.with(imageView.context).load(url).placeholder(R.drawable.square_image_not_found)
                .fitCenter()
                .transform(
                    GranularRoundedCorners(
                        imageView.context.resources.getDimension(R.dimen.margin_10),
                        0f,
                        0f,
                        imageView.context.resources.getDimension(R.dimen.margin_10)
                    )
                ).into(imageView)
        } else {
            LogAdapter.error(
                TAG, "Recipe Image Url is null or blank"
            )
            imageView.setImageResource(R.drawable.square_image_not_found)
        }
    }

    @JvmStatic
    @BindingAdapter("setConditionalTopToBottomOf")
    fun setConditionalTopToBottomOf(view: View, topViewId: Int) {
        // Ties the view's top to the bottom of topViewId inside its ConstraintLayout parent. A
        // view with any other kind of parent is left alone.
        val layout = (view.parent as? ConstraintLayout) ?: return

        val cs = ConstraintSet()
        cs.clone(layout)

        cs.connect(view.id, ConstraintSet.TOP, topViewId, ConstraintSet.BOTTOM)

        cs.applyTo(layout)
    }

    @BindingAdapter("setTextStyle")
    @JvmStatic
    fun setTextStyle(
        view: TextView,
        isHeader: Boolean
    ) {
        // Header rows and expiry rows use different text appearances. setTextAppearance keeps the
        // text and replaces the attributes the style defines.
        view.setTextAppearance(
            if (isHeader) R.style.GalleryRewardHeaderStyle else R.style.RewardPointsExpireStyle
        )
    }

    @BindingAdapter("offerPrice", "regularPrice")
    @JvmStatic
    fun setDealStrikeThroughPrice(view: TextView, offerPrice: String?, regularPrice: String?) {
        // With a regular price, the text is the offer price followed by the regular price in the
        // regular_price format, combined by DealsUtils.getPriceWithStrikeThrough. Without one, the
        // text is the offer price alone. The view is hidden when the result is null or empty. The
        // description reads the offer price, the original_price_ada word and the formatted regular
        // price.
        val strikedPrice = if (regularPrice.isNotNullOrEmpty()) {
            DealsUtils.getPriceWithStrikeThrough(
                offerPrice ?: "",
                String.format(view.context.getString(R.string.regular_price), regularPrice ?: "")
            )
        } else offerPrice
        
        view.text = strikedPrice
        
        view.isVisible = strikedPrice.isNullOrEmpty().not()

        val contentDesc = if (regularPrice.isNotNullOrEmpty()) {
            val originalPrice = view.context.getString(R.string.original_price_ada)
            val extractedRegularPrice = String.format(
                view.context.getString(R.string.regular_price), regularPrice ?: ""
            )
            "$offerPrice $originalPrice $extractedRegularPrice"
        } else offerPrice
        view.contentDescription = contentDesc
    }

    @BindingAdapter("setRegularPriceStrikeThrough", "dealRegularPrice")
    @JvmStatic
    fun setRegularPriceStrikeThrough(textView: TextView?, strikeThrough: Boolean?, regularPrice: String?) {
        // A regular price that already starts with "$" is shown as is. Any other value, including
        // null, goes through the regular_price format. The view shows only for a non-empty price.
        // The strike flag is added to or removed from paintFlags, so turning it off on a later
        // bind removes an earlier strike.
        val priceLabel = if (regularPrice != null && regularPrice.startsWith("$")) {
            regularPrice
        } else {
            String.format(
                Settings.GetSingltone().getAppContext()
                    .getString(R.string.regular_price), regularPrice ?: ""
            )
        }
        textView?.text = priceLabel
        textView?.isVisible = (regularPrice != null && regularPrice.isNotNullOrEmpty())
        if (strikeThrough == true) {
            textView?.paintFlags =
                textView?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG) ?: Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView?.paintFlags =
                textView?.paintFlags?.and(Paint.STRIKE_THRU_TEXT_FLAG.inv()) ?: 0
        }
    }

    @BindingAdapter("dealPriceMaxWidth")
    @JvmStatic
    fun setDealPriceMaxWidth(textView: TextView?, regularPrice: String?) {
        if (textView != null) {
            // The max width is dimen_120_dp when the deal has a regular price, and dimen_154_dp
            // when it does not. A null view is skipped.
            val width = if(regularPrice!=null && regularPrice.isNotNullOrEmpty()){
                Settings.GetSingltone().getAppContext().resources.getDimension(R.dimen.dimen_120_dp)
            } else {
                Settings.GetSingltone().getAppContext().resources.getDimension(R.dimen.dimen_154_dp)
            }
            textView.maxWidth = width.toInt()
        }
    }

    @BindingAdapter("dealPriceStrikeThroughContentDesc")
    @JvmStatic
    fun dealPriceStrikeThroughContentDesc(layout:ConstraintLayout?, model:DealUiModel?) {
        // The description for the whole price block is the price unit, the original price word and
        // the regular price, with the regular_price format added only when the value lacks a
        // leading "$". Without a regular price it is just the price unit, or null for a null
        // model.
        layout?.contentDescription = if (model!=null && model.regularPrice!=null && model.regularPrice.isNotNullOrEmpty()) {
            val originalPrice = Settings.GetSingltone().getAppContext().getString(R.string.original_price_ada)
            val extractedRegularPrice = if(model.regularPrice.startsWith("$")){
                model.regularPrice
            } else {
                String.format(Settings.GetSingltone().getAppContext().getString(R.string.regular_price), model.regularPrice)
            }
            "${model.priceUnit} $originalPrice $extractedRegularPrice"
        } else model?.priceUnit
    }

    @JvmStatic
    @BindingAdapter(
        value = ["setDisclaimerLabelPositionUpperRightCorner", "isLargeBanner"], requireAll = false
    )

    fun setDisclaimerLabelPositionUpperRightCorner(
        layout:ConstraintLayout,
        isPositionUpperRight:Boolean = false,
        isLargeBanner: Boolean = false
    ) {
        // Acts only when isPositionUpperRight is set. A small banner gets a height_40 label with
        // the upper-right background. A large banner keeps its height and gets the large banner
        // background. In both cases the label's bottom constraint is cleared and its top is tied
        // to the parent's top. With requireAll = false, missing flags arrive as false.
        if(isPositionUpperRight) {
            if (!isLargeBanner) {
                layout.layoutParams.height =
                    layout.context.resources.getDimension(R.dimen.height_40).toInt()
                layout.background =
                    ContextCompat.getDrawable(layout.context, R.drawable.bg_upper_right_disclaimer_label)
            } else {
                layout.background =
                    ContextCompat.getDrawable(layout.context, R.drawable.bg_large_banner_disclaimer_label)
            }

            val set = ConstraintSet()
            set.clone(layout.parent as ConstraintLayout)
            set.clear(layout.id, ConstraintSet.BOTTOM)
            set.connect(layout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.applyTo(layout.parent as ConstraintLayout)
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["setUpperRightDisclaimerTextStyle", "setDefaultLayoutParams", "isLargeBanner"],
        requireAll = false
    )

    fun setUpperRightDisclaimerTextStyle(
        view: TextView,
        isPositionUpperRight: Boolean = false,
        useDefaultLayoutParams: Boolean = false,
        isLargeBanner: Boolean = false
    ) {
        // In the upper-right position, the label can switch to match-parent height and
        // wrap-content width, with padding_5 at start and end and padding_2 at the bottom. It
        // takes the upper-right text style unless it is on a large banner. Its text is aligned to
        // the top.
        if(isPositionUpperRight) {
            if (useDefaultLayoutParams) {
                view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                view.setPaddingRelative(view.context.resources.getDimension(R.dimen.padding_5).toInt(),
                    0,
                    view.context.resources.getDimension(R.dimen.padding_5).toInt(),
                    view.context.resources.getDimension(R.dimen.padding_2).toInt())
            }
            if(!isLargeBanner) {
                view.setTextAppearance(R.style.UpperRightDisclaimerLabelStyle)
            }
            view.gravity = Gravity.TOP
        }
    }

    @JvmStatic
    @BindingAdapter("android:button")
    fun setButtonDrawable(view: CheckBox, resourceId: Int) {
        // Handles android:button for CheckBox by resolving the drawable id through ContextCompat.
        // checkBoxButton, above, takes a Drawable instead of an id.
        view.setButtonDrawable(ContextCompat.getDrawable(view.context, resourceId))
    }

    @JvmStatic
    @BindingAdapter("app:checkoutSectionFont")
    fun setCustomFont(textView: TextView?, fontName: String) {
        // Uses the semi-bold font when fontName equals the font_nunito_sans_semi_bold string, and
        // the regular font for any other name. ResourcesCompat.getFont loads the font
        // synchronously.
        textView?.context?.let { context ->
            textView.typeface = if (fontName == context.getString(R.string.font_nunito_sans_semi_bold)) {
                ResourcesCompat.getFont(context, R.font.nunito_sans_semi_bold)
            } else {
                ResourcesCompat.getFont(context, R.font.nunito_sans_regular)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setBannerImageAlignment")
    fun CardView.setBannerImageAlignment(uiModel: AEMZoneUiModel) {
        // For a GAM banner, the guideline moves to 60 percent and the background image, given a 0
        // width to match its constraints, starts at the guideline. Other banners start the image
        // at the container's start. Both end at the container's end. The set is cloned after the
        // width change, so the clone includes it.
        val clNumber2ClState =
                findViewById<ConstraintLayout>(R.id.container)
            val guideLine = findViewById<Guideline>(R.id.guideline)
            val bgImage = findViewById<AppCompatImageView>(R.id.iv_aem_card_bg_image)

            val constraintSet = ConstraintSet()

            if (uiModel.isGAMBanner == true) {
                guideLine.setGuidelinePercent(0.60f)
                bgImage.layoutParams.width = 0.getDp()
                constraintSet.clone(clNumber2ClState)
                constraintSet.connect(bgImage.id, ConstraintSet.START, guideLine.id, ConstraintSet.END)
            } else {
                constraintSet.clone(clNumber2ClState)
                constraintSet.connect(bgImage.id, ConstraintSet.START, clNumber2ClState.id, ConstraintSet.START)
            }

            constraintSet.connect(bgImage.id, ConstraintSet.END, clNumber2ClState.id, ConstraintSet.END)
            constraintSet.applyTo(clNumber2ClState)
    }

    /**
     * The aisle tile's image: its image URL, or its image resource when it has no URL, as
     * [bindAisleImage] with a URL and a resource loads them.
     */
    @BindingAdapter("aisleImage")
    @JvmStatic
    fun bindAisleImage(imageView: ImageView, aisleData: com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData?) {
        // A null aisle passes a null URL and a null id, and that ends with the not-found image.
        bindAisleImage(imageView, aisleData?.imageUrl, aisleData?.imageResId)
    }

    /**
     * The account screen's lists (legal and help, orders): a [com.gg.uma.feature.myaccount.adapter.MyAccountAdapter]
     * over the rows of the LiveData, once it has them.
     */
    @BindingAdapter("myAccountItems", "myAccountClickListener")
    @JvmStatic
    fun setRecyclerViewPropertiesForMyAccountLegalHelpScreen(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>?,
        onClick: OnClick<BaseUiModel>
    ) {
        // A new MyAccountAdapter is made on every bind that has data and replaces the old one. A
        // null LiveData or an unset value leaves the view as it was.
        val items = data?.value ?: return
        recyclerView.adapter = com.gg.uma.feature.myaccount.adapter.MyAccountAdapter(onClick, items)
    }

    /**
     * The in-store member code card ends where the deli pickup card starts while deli pickup is
     * offered, and at the parent's end otherwise.
     */
    @BindingAdapter("conditionalEndConstraintForISMMemberCode")
    @JvmStatic
    fun setConditionalEndConstraintForISMMemberCode(cardView: CardView, isDeliPickupEnabled: Boolean) {
        // A view outside a ConstraintLayout is left alone. The clone keeps every other constraint,
        // and only the end constraint changes.
        val parent = cardView.parent as? ConstraintLayout ?: return
        val constraintSet = ConstraintSet()
        constraintSet.clone(parent)
        if (isDeliPickupEnabled) {
            constraintSet.connect(cardView.id, ConstraintSet.END, R.id.ismDeliPickupCard, ConstraintSet.START)
        } else {
            constraintSet.connect(cardView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        constraintSet.applyTo(parent)
    }

    /**
     * The predictive shortcuts bottom sheet's list: an existing
     * [com.gg.uma.feature.dashboard.shortcut.adapter.ShortcutsAdapter] gets the new shortcuts,
     * otherwise one is made once there are shortcuts.
     */
    @BindingAdapter("predictiveShortcuts", "predictiveShortcutsClickListener")
    @JvmStatic
    fun setRecyclerViewForPredictiveShortcuts(
        recyclerView: RecyclerView,
        shortcuts: List<com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel>?,
        onClick: OnClick<BaseUiModel>
    ) {
        // The shortcuts are copied to a new mutable list each time, so the adapter never holds the
        // bound list itself. A null list does nothing.
        val list = shortcuts?.toMutableList() ?: return
        when (val adapter = recyclerView.adapter) {
            is com.gg.uma.feature.dashboard.shortcut.adapter.ShortcutsAdapter -> adapter.submitList(list)
            else -> recyclerView.adapter = com.gg.uma.feature.dashboard.shortcut.adapter.ShortcutsAdapter(list, onClick)
        }
    }

    /**
     * The landing page form without the flash view model (the binding of the landing page layout without the flash
     * banner): the same list, with no flash row state.
     */
    @JvmStatic
    fun setRecyclerViewPropertiesForAEMLandingScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
        mainActivity: MainActivity
    ) {
        setRecyclerViewPropertiesForAEMLandingScreen(recyclerView, data, onClick, viewmodel, mainActivity, null)
    }

    /**
     * The see-all sheet's form: its binding passes the sheet's SeeAllAemViewModel where a screen name goes (typed
     * wider than ScreenName, so that a call with a plain null still takes the screen name form). The sheet opens
     * from no MTO landing page, so only a screen name given here counts.
     */
    @JvmStatic
    fun setAemBottomSheetRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        mainActivityViewModel: MainActivityViewModel,
        productListener: ProductListener,
        seeAllViewModelOrScreenName: Any?
    ) {
        // A value that is not a ScreenName, such as the view model, becomes null through the as?
        // cast, so the MTO flag is not set.
        setAemBottomSheetRecyclerViewProperties(
            recyclerView, data, mainActivityViewModel, productListener, screenName = seeAllViewModelOrScreenName as? ScreenName
        )
    }

    /** The partners screen's zones, shown like the home screen's: one HomeDataAdapter, its list updated on each change. */
    @JvmStatic
    fun setRecyclerViewPropertiesForPartnersScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel
    ) {
        setRecyclerViewPropertiesForHomeScreen(recyclerView, data, onClick, viewmodel)
    }

    /**
     * The member for-you tab's rows, as the rewards list does: an empty list leaves the rows shown, and the adapter is
     * made once there are rows.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setRecyclerViewPropertiesForMemberForYou(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>?
    ) {
        // The new adapter receives this list at creation, and later non-empty lists go through
        // submitList.
        val items = data.value?.takeIf { it.isNotEmpty() } ?: return
        (recyclerView.adapter as? MemberForYouTabAdapter)?.submitList(items) ?: run {
            recyclerView.adapter = MemberForYouTabAdapter(items, onClick as OnClick<BaseUiModel>)
        }
    }

    /**
     * The home shortcut card's width, by the carousel items' rule of [setLayoutWidth]: a 3.7th of
     * the display width in a carousel, the fixed item width otherwise.
     */
    @BindingAdapter("shortcutItemWidth", "isShortcutCarousel")
    @JvmStatic
    fun setShortcutItemLayoutWidth(view: View, displayWidth: Float, isCarousel: Boolean) {
        setLayoutWidth(view, displayWidth, isCarousel)
    }

    /**
     * The cart list form with a fixed list flag. With isItemList (the non-SNAP items sheet) the rows always come from
     * data through CartV2Adapter, since that sheet lists its own items and not the cart's baskets; otherwise it is the
     * cart list. A null list shows nothing.
     */
    @JvmStatic
    fun setCartListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClick<BaseUiModel>,
        cartViewModelV2: CartViewModelV2,
        viewmodel: MainActivityViewModel,
        isItemList: Boolean,
        recommendationCarouselItems: List<ProductModel>?,
        addRecommendationListener: PersonalizedRecommendationListener?
    ) {
        // Without the item list flag, this hands off to the six-argument form, which builds
        // baskets outside edit mode. With the flag, the CartV2Adapter path runs whether or not
        // edit mode is on.
        if (data == null) return
        if (!isItemList) {
            setCartListItemRecyclerViewProperties(
                recyclerView, data, onClick, cartViewModelV2, viewmodel, recommendationCarouselItems, addRecommendationListener
            )
            return
        }
        (recyclerView.adapter as? CartV2Adapter)?.submitData(data) ?: run {
            recyclerView.adapter = CartV2Adapter(
                data,
                onClick,
                cartViewModelV2,
                viewmodel,
                recommendationCarouselItems ?: emptyList(),
                addRecommendationListener
            )
        }
    }
}
