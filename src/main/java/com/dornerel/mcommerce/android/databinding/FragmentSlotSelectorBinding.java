/*
 * Holds typed references to the views of the fragment_slot_selector layout and to the four
 * variables that layout binds, and offers the ways to inflate or attach that layout. Callers get
 * an instance from an inflate overload or from bind. Each of these passes
 * R.layout.fragment_slot_selector and a binding component down to ViewDataBinding, then casts the
 * result to this type. The constructor stores each view once in a final field, so those references
 * stay fixed for the life of the instance. The bound variables sit in protected fields read by
 * plain getters, while their setters are abstract and must be supplied by a concrete subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel;
import com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModel;
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.dateselector.DateSelectorView;

/**
 * Each view field is public, final and marked NonNull, so code holding the binding reaches a view
 * directly, with no findViewById call and no null check.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentSlotSelectorBinding extends ViewDataBinding {

    /**
     * SlotScrollView and scrollView are two separate NestedScrollView fields whose names differ by
     * the Slot prefix and the case of the first letter, so code that scrolls must pick the
     * intended one.
     */
    @NonNull
    public final NestedScrollView SlotScrollView;

    @NonNull
    public final TextView Zipcode;

    /**
     * addressGroup, bottomSheetHead, emptyView and slotSelectorGroup are typed as plain View, so
     * only View methods such as setVisibility are available on them without a cast.
     */
    @NonNull
    public final View addressGroup;

    /**
     * This field holds a nested binding for an included layout, not a view. Its own fields reach
     * the views inside it, and its getRoot returns the included root. The same holds for every
     * other field whose type ends in Binding.
     */
    @NonNull
    public final CheckoutAgeRestrictedItemBinding ageRestrictedMsgLayout;

    @NonNull
    public final ImageView bottomSheetClose;

    @NonNull
    public final View bottomSheetHead;

    @NonNull
    public final AppCompatTextView checkoutByTimeTextView;

    @NonNull
    public final ChipGroup chipGroup;

    /**
     * cvBestSlot, cvFastestSlot, cvFlashSlot and cvPremiumSlot each pair with matching label,
     * price, strike price and time text fields and a top view further down, forming four parallel
     * card sets. Any new card type would follow the same pattern.
     */
    @NonNull
    public final MaterialCardView cvBestSlot;

    @NonNull
    public final MaterialCardView cvFastestSlot;

    @NonNull
    public final MaterialCardView cvFlashSlot;

    @NonNull
    public final MaterialCardView cvMoreDeliveryTimes;

    @NonNull
    public final MaterialCardView cvPremiumSlot;

    @NonNull
    public final DateSelectorView dateWheel;

    @NonNull
    public final UMAChip deliveryChip;

    @NonNull
    public final UMAChip dugChip;

    @NonNull
    public final View emptyView;

    @NonNull
    public final ImageView flashSlotLabelV2;

    @NonNull
    public final LayoutFlashUnavailableSlotBinding flashSlotUnavailableSlot;

    @NonNull
    public final LayoutCheckoutFpSubscriptionBinding fpCheckoutSubscription;

    @NonNull
    public final LayoutFpEnrolledBannerBinding fpEnrolledBanner;

    @NonNull
    public final LayoutFpBannerPrebookBinding fpPrebookBanner;

    /**
     * A ConstraintLayout Barrier draws nothing. It takes its position from the edge of the views
     * it references, so hiding or resizing those views moves whatever is constrained to the
     * barrier.
     */
    @NonNull
    public final Barrier fpPrebookBannerBarrier;

    @NonNull
    public final LayoutFpPrebookContextualBannerBinding fpPrebookContextualBanner;

    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the group
     * references, and the group reapplies it on later layout passes. Change those views'
     * visibility through the group rather than one by one.
     */
    @NonNull
    public final Group groupClouds;

    @NonNull
    public final ImageView imageNewBadge;

    @NonNull
    public final ImageView imgClouds;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final LayoutPremiumBannerSmallBannerBinding layoutPremiumDeliveryInfo;

    @NonNull
    public final LayoutSlotChipBinding moreSlotOptionLayout;

    @NonNull
    public final LayoutPrebookSlotSelectionBinding prebookSlotSelection;

    @NonNull
    public final TextView prescriptionRefillPickUpTimeNotice;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView slotRecyclerView;

    @NonNull
    public final Button slotSelectionBtn;

    @NonNull
    public final ConstraintLayout slotSelectionLayout;

    @NonNull
    public final CoordinatorLayout slotSelectionView;

    @NonNull
    public final View slotSelectorGroup;

    /**
     * A Space only takes up room in the layout and draws nothing.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView textViewFlashDugLegalDisclaimer;

    @NonNull
    public final AppCompatTextView textViewFlashOneHourDugLegalDisclaimer;

    @NonNull
    public final AppCompatTextView tvBestSlotLabel;

    @NonNull
    public final AppCompatTextView tvBestSlotPrice;

    @NonNull
    public final AppCompatTextView tvBestSlotStrikePrice;

    @NonNull
    public final AppCompatTextView tvBestSlotTime;

    /**
     * Despite the tv prefix, tvBestTopView is a ConstraintLayout, so treat it as a container and
     * not as a text view. The same holds for the other fields ending in TopView.
     */
    @NonNull
    public final ConstraintLayout tvBestTopView;

    @NonNull
    public final TextView tvChangeAddressStore;

    @NonNull
    public final TextView tvEditSlotHeading;

    @NonNull
    public final AppCompatTextView tvFastestSlotLabel;

    @NonNull
    public final AppCompatTextView tvFastestSlotPrice;

    @NonNull
    public final AppCompatTextView tvFastestSlotStrikePrice;

    @NonNull
    public final AppCompatTextView tvFastestSlotTime;

    @NonNull
    public final ConstraintLayout tvFastestTopView;

    @NonNull
    public final AppCompatTextView tvFlashSlotLabel;

    @NonNull
    public final AppCompatTextView tvFlashSlotPrice;

    @NonNull
    public final AppCompatTextView tvFlashSlotStrikePrice;

    @NonNull
    public final AppCompatTextView tvFlashSlotTime;

    @NonNull
    public final ConstraintLayout tvFlashTopView;

    @NonNull
    public final AppCompatTextView tvLegal;

    @NonNull
    public final AppCompatTextView tvMoreDeliveryTimesCta;

    @NonNull
    public final AppCompatTextView tvMoreDeliveryTimesEditCta;

    @NonNull
    public final AppCompatTextView tvMoreDeliveryTimesPremiumText;

    @NonNull
    public final ConstraintLayout tvMoreDeliveryTimesTopView;

    @NonNull
    public final AppCompatTextView tvNoSlotsAvailable;

    @NonNull
    public final AppCompatTextView tvPremiumInfoLabel;

    @NonNull
    public final AppCompatTextView tvPremiumSlotLabel;

    @NonNull
    public final AppCompatTextView tvPremiumSlotPrice;

    @NonNull
    public final AppCompatTextView tvPremiumSlotStrikePrice;

    @NonNull
    public final AppCompatTextView tvPremiumSlotTime;

    @NonNull
    public final ConstraintLayout tvPremiumTopView;

    @NonNull
    public final AppCompatTextView tvReservedSlotPrice;

    @NonNull
    public final AppCompatTextView tvReservedSlotStrikePrice;

    @NonNull
    public final TextView txtCutOff;

    @NonNull
    public final TextView txtZipError;

    @Bindable
    protected ProgressiveFlowViewModel mProgressiveViewModel;

    /**
     * The layout sees this as viewModel. It is a separate object from the progressive and schedule
     * view models, and each of the three is set on its own.
     */
    @Bindable
    protected SlotSelectorViewModel mViewModel;

    /**
     * The click target the layout's handlers can call. It stays null until setListener stores a
     * value.
     */
    @Bindable
    protected OnClick mListener;

    @Bindable
    protected ScheduleSlotSelectorViewModel mScheduleSlotSelectorViewModel;

    /**
     * The root and each view arrive in the fixed order of these parameters. Many share a type such
     * as AppCompatTextView or ConstraintLayout, so swapping two arguments still compiles but wires
     * the wrong view into a field.
     */
    protected FragmentSlotSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView SlotScrollView, TextView Zipcode, View addressGroup,
        CheckoutAgeRestrictedItemBinding ageRestrictedMsgLayout, ImageView bottomSheetClose,
        View bottomSheetHead, AppCompatTextView checkoutByTimeTextView, ChipGroup chipGroup,
        MaterialCardView cvBestSlot, MaterialCardView cvFastestSlot, MaterialCardView cvFlashSlot,
        MaterialCardView cvMoreDeliveryTimes, MaterialCardView cvPremiumSlot,
        DateSelectorView dateWheel, UMAChip deliveryChip, UMAChip dugChip, View emptyView,
        ImageView flashSlotLabelV2, LayoutFlashUnavailableSlotBinding flashSlotUnavailableSlot,
        LayoutCheckoutFpSubscriptionBinding fpCheckoutSubscription,
        LayoutFpEnrolledBannerBinding fpEnrolledBanner, LayoutFpBannerPrebookBinding fpPrebookBanner,
        Barrier fpPrebookBannerBarrier,
        LayoutFpPrebookContextualBannerBinding fpPrebookContextualBanner, Group groupClouds,
        ImageView imageNewBadge, ImageView imgClouds, ImageView ivBackButton,
        LayoutPremiumBannerSmallBannerBinding layoutPremiumDeliveryInfo,
        LayoutSlotChipBinding moreSlotOptionLayout,
        LayoutPrebookSlotSelectionBinding prebookSlotSelection,
        TextView prescriptionRefillPickUpTimeNotice, ProgressBar progressBar,
        NestedScrollView scrollView, RecyclerView slotRecyclerView, Button slotSelectionBtn,
        ConstraintLayout slotSelectionLayout, CoordinatorLayout slotSelectionView,
        View slotSelectorGroup, Space space,
        AppCompatTextView textViewFlashDugLegalDisclaimer,
        AppCompatTextView textViewFlashOneHourDugLegalDisclaimer,
        AppCompatTextView tvBestSlotLabel, AppCompatTextView tvBestSlotPrice,
        AppCompatTextView tvBestSlotStrikePrice, AppCompatTextView tvBestSlotTime,
        ConstraintLayout tvBestTopView, TextView tvChangeAddressStore,
        TextView tvEditSlotHeading, AppCompatTextView tvFastestSlotLabel,
        AppCompatTextView tvFastestSlotPrice, AppCompatTextView tvFastestSlotStrikePrice,
        AppCompatTextView tvFastestSlotTime, ConstraintLayout tvFastestTopView,
        AppCompatTextView tvFlashSlotLabel, AppCompatTextView tvFlashSlotPrice,
        AppCompatTextView tvFlashSlotStrikePrice, AppCompatTextView tvFlashSlotTime,
        ConstraintLayout tvFlashTopView, AppCompatTextView tvLegal,
        AppCompatTextView tvMoreDeliveryTimesCta, AppCompatTextView tvMoreDeliveryTimesEditCta,
        AppCompatTextView tvMoreDeliveryTimesPremiumText,
        ConstraintLayout tvMoreDeliveryTimesTopView, AppCompatTextView tvNoSlotsAvailable,
        AppCompatTextView tvPremiumInfoLabel, AppCompatTextView tvPremiumSlotLabel,
        AppCompatTextView tvPremiumSlotPrice, AppCompatTextView tvPremiumSlotStrikePrice,
        AppCompatTextView tvPremiumSlotTime, ConstraintLayout tvPremiumTopView,
        AppCompatTextView tvReservedSlotPrice, AppCompatTextView tvReservedSlotStrikePrice,
        TextView txtCutOff, TextView txtZipError) {
        // The base class uses _localFieldCount to size its table of watched observable fields,
        // which limits the field ids that can be registered on this binding later.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies one argument into its same-named final field. Because the fields are
        // final, this constructor is the only place they can be assigned.
        this.SlotScrollView = SlotScrollView;
        this.Zipcode = Zipcode;
        this.addressGroup = addressGroup;
        this.ageRestrictedMsgLayout = ageRestrictedMsgLayout;
        this.bottomSheetClose = bottomSheetClose;
        this.bottomSheetHead = bottomSheetHead;
        this.checkoutByTimeTextView = checkoutByTimeTextView;
        this.chipGroup = chipGroup;
        this.cvBestSlot = cvBestSlot;
        this.cvFastestSlot = cvFastestSlot;
        this.cvFlashSlot = cvFlashSlot;
        this.cvMoreDeliveryTimes = cvMoreDeliveryTimes;
        this.cvPremiumSlot = cvPremiumSlot;
        this.dateWheel = dateWheel;
        this.deliveryChip = deliveryChip;
        this.dugChip = dugChip;
        this.emptyView = emptyView;
        this.flashSlotLabelV2 = flashSlotLabelV2;
        this.flashSlotUnavailableSlot = flashSlotUnavailableSlot;
        this.fpCheckoutSubscription = fpCheckoutSubscription;
        this.fpEnrolledBanner = fpEnrolledBanner;
        this.fpPrebookBanner = fpPrebookBanner;
        this.fpPrebookBannerBarrier = fpPrebookBannerBarrier;
        this.fpPrebookContextualBanner = fpPrebookContextualBanner;
        this.groupClouds = groupClouds;
        this.imageNewBadge = imageNewBadge;
        this.imgClouds = imgClouds;
        this.ivBackButton = ivBackButton;
        this.layoutPremiumDeliveryInfo = layoutPremiumDeliveryInfo;
        this.moreSlotOptionLayout = moreSlotOptionLayout;
        this.prebookSlotSelection = prebookSlotSelection;
        this.prescriptionRefillPickUpTimeNotice = prescriptionRefillPickUpTimeNotice;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.slotRecyclerView = slotRecyclerView;
        this.slotSelectionBtn = slotSelectionBtn;
        this.slotSelectionLayout = slotSelectionLayout;
        this.slotSelectionView = slotSelectionView;
        this.slotSelectorGroup = slotSelectorGroup;
        this.space = space;
        this.textViewFlashDugLegalDisclaimer = textViewFlashDugLegalDisclaimer;
        this.textViewFlashOneHourDugLegalDisclaimer = textViewFlashOneHourDugLegalDisclaimer;
        this.tvBestSlotLabel = tvBestSlotLabel;
        this.tvBestSlotPrice = tvBestSlotPrice;
        this.tvBestSlotStrikePrice = tvBestSlotStrikePrice;
        this.tvBestSlotTime = tvBestSlotTime;
        this.tvBestTopView = tvBestTopView;
        this.tvChangeAddressStore = tvChangeAddressStore;
        this.tvEditSlotHeading = tvEditSlotHeading;
        this.tvFastestSlotLabel = tvFastestSlotLabel;
        this.tvFastestSlotPrice = tvFastestSlotPrice;
        this.tvFastestSlotStrikePrice = tvFastestSlotStrikePrice;
        this.tvFastestSlotTime = tvFastestSlotTime;
        this.tvFastestTopView = tvFastestTopView;
        this.tvFlashSlotLabel = tvFlashSlotLabel;
        this.tvFlashSlotPrice = tvFlashSlotPrice;
        this.tvFlashSlotStrikePrice = tvFlashSlotStrikePrice;
        this.tvFlashSlotTime = tvFlashSlotTime;
        this.tvFlashTopView = tvFlashTopView;
        this.tvLegal = tvLegal;
        this.tvMoreDeliveryTimesCta = tvMoreDeliveryTimesCta;
        this.tvMoreDeliveryTimesEditCta = tvMoreDeliveryTimesEditCta;
        this.tvMoreDeliveryTimesPremiumText = tvMoreDeliveryTimesPremiumText;
        this.tvMoreDeliveryTimesTopView = tvMoreDeliveryTimesTopView;
        this.tvNoSlotsAvailable = tvNoSlotsAvailable;
        this.tvPremiumInfoLabel = tvPremiumInfoLabel;
        this.tvPremiumSlotLabel = tvPremiumSlotLabel;
        this.tvPremiumSlotPrice = tvPremiumSlotPrice;
        this.tvPremiumSlotStrikePrice = tvPremiumSlotStrikePrice;
        this.tvPremiumSlotTime = tvPremiumSlotTime;
        this.tvPremiumTopView = tvPremiumTopView;
        this.tvReservedSlotPrice = tvReservedSlotPrice;
        this.tvReservedSlotStrikePrice = tvReservedSlotStrikePrice;
        this.txtCutOff = txtCutOff;
        this.txtZipError = txtZipError;
    }

    /**
     * The setter is abstract, so the subclass decides how the value reaches mProgressiveViewModel,
     * the field the getter below returns. The annotation allows null.
     */
    public abstract void setProgressiveViewModel(@Nullable ProgressiveFlowViewModel progressiveViewModel);

    @Nullable
    public ProgressiveFlowViewModel getProgressiveViewModel() {
        // Returns the field as it stands, so the result is null until a non-null value has been
        // stored.
        return mProgressiveViewModel;
    }

    /**
     * The same abstract-setter pattern as above, for the variable held in mViewModel.
     */
    public abstract void setViewModel(@Nullable SlotSelectorViewModel viewModel);

    @Nullable
    public SlotSelectorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The same abstract-setter pattern, for the variable held in mListener.
     */
    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    /**
     * The fourth bound variable, with the same pattern. A fragment that never calls this setter
     * leaves the getter returning null.
     */
    public abstract void setScheduleSlotSelectorViewModel(@Nullable ScheduleSlotSelectorViewModel scheduleSlotSelectorViewModel);

    @Nullable
    public ScheduleSlotSelectorViewModel getScheduleSlotSelectorViewModel() {
        return mScheduleSlotSelectorViewModel;
    }

    /**
     * The usual entry point when inflating into a container. It forwards to the four-argument
     * overload with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentSlotSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set on DataBindingUtil, which is null
        // if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload takes an explicit binding component, and the other inflate
     * overloads route through the same inflateInternal call.
     */
    @NonNull
    @Deprecated
    public static FragmentSlotSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the new root view and the
        // caller adds the view itself. With true, the view is added to root during inflation.
        return (FragmentSlotSelectorBinding)inflateInternal(inflater, R.layout.fragment_slot_selector, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, through the two-argument overload below.
     */
    @NonNull
    public static FragmentSlotSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSlotSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false returns the view detached. The root element's layout
        // attributes then have no parent to build layout params from.
        return (FragmentSlotSelectorBinding)inflateInternal(inflater, R.layout.fragment_slot_selector, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated, using the default component.
     */
    public static FragmentSlotSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSlotSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind builds a binding for view from this layout id. If the result is of any
        // other type, the cast throws ClassCastException.
        return (FragmentSlotSelectorBinding)bind(component, view, R.layout.fragment_slot_selector);
    }
}
