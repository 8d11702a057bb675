/*
 * Declares a view binding for the deal grid-cell layout. It holds one typed reference per view of
 * viewholder_deal_gridview_item and six bindable variables: the deal model, the row position, a
 * click listener, an eligibility flag and two utility objects. Callers get an instance from
 * inflate or bind, then pass row data through the abstract setters, which a concrete subclass
 * turns into view state. The view references are assigned once in the constructor and never
 * reassigned, so a view holder can keep them for its whole life.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.coreui.customviews.BonusPathActivateButton;
import com.dornerel.coreui.customviews.UMATagBadgeView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;

public abstract class ViewholderDealGridviewItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout allCouponItemRootLayout;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final View backgroundViewChallenge;

    @NonNull
    public final Barrier barrierDealprice;

    @NonNull
    public final BonusPathActivateButton btnClipChallenge;

    /**
     * This is a nested binding for an included layout, not a View, so its own views are reached
     * through its fields.
     */
    @NonNull
    public final DealpriceWithStrikethroughBinding dealPriceStrikeThroughLayout;

    @NonNull
    public final CardView dealsCardviewItems;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final UMATagBadgeView imageBuyAgain;

    @NonNull
    public final AppCompatImageView ivDealImage;

    @NonNull
    public final AppCompatTextView tvClipped;

    @NonNull
    public final AppCompatTextView tvDealDesc;

    @NonNull
    public final AppCompatTextView tvDealExpiry;

    @NonNull
    public final AppCompatTextView tvDealName;

    @NonNull
    public final AppCompatTextView tvOfferDetailsLink;

    @NonNull
    public final UMATagBadgeView umaTagChallengeNew;

    @NonNull
    public final UMATagBadgeView umaTagDealExpiry;

    /**
     * The Boolean is boxed, so it stays null until its setter is called; code that unboxes it must
     * handle null first.
     */
    @Bindable
    protected Boolean mEligibleItemsFlagsEnabledAndClippedDeals;

    @Bindable
    protected DealUiModel mModel;

    /**
     * Boxed for the same reason: it is null until setPosition is called, so it cannot be unboxed
     * safely before then.
     */
    @Bindable
    protected Integer mPosition;

    @Bindable
    protected OnClick mListener;

    /**
     * Utility objects are passed in as variables so the layout can call them, rather than being
     * created by the binding.
     */
    @Bindable
    protected Utils mUtils;

    @Bindable
    protected UtilFeatureFlagRetriever mUtilsFeature;

    /**
     * Receives the views that the subclass has already located and cast. localFieldCount is the
     * number of observable fields the subclass tracks, and it is passed straight to
     * ViewDataBinding.
     */
    protected ViewholderDealGridviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout allCouponItemRootLayout, View backgroundView, View backgroundViewChallenge,
            Barrier barrierDealprice, BonusPathActivateButton btnClipChallenge,
            DealpriceWithStrikethroughBinding dealPriceStrikeThroughLayout, CardView dealsCardviewItems,
            Guideline guideline, UMATagBadgeView imageBuyAgain, AppCompatImageView ivDealImage,
            AppCompatTextView tvClipped, AppCompatTextView tvDealDesc, AppCompatTextView tvDealExpiry,
            AppCompatTextView tvDealName, AppCompatTextView tvOfferDetailsLink, UMATagBadgeView umaTagChallengeNew,
            UMATagBadgeView umaTagDealExpiry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allCouponItemRootLayout = allCouponItemRootLayout;
        this.backgroundView = backgroundView;
        this.backgroundViewChallenge = backgroundViewChallenge;
        this.barrierDealprice = barrierDealprice;
        this.btnClipChallenge = btnClipChallenge;
        this.dealPriceStrikeThroughLayout = dealPriceStrikeThroughLayout;
        this.dealsCardviewItems = dealsCardviewItems;
        this.guideline = guideline;
        this.imageBuyAgain = imageBuyAgain;
        this.ivDealImage = ivDealImage;
        this.tvClipped = tvClipped;
        this.tvDealDesc = tvDealDesc;
        this.tvDealExpiry = tvDealExpiry;
        this.tvDealName = tvDealName;
        this.tvOfferDetailsLink = tvOfferDetailsLink;
        this.umaTagChallengeNew = umaTagChallengeNew;
        this.umaTagDealExpiry = umaTagDealExpiry;
    }

    /**
     * Uses the default binding component. As with LayoutInflater, a non-null root supplies layout
     * params, and attachToRoot decides whether the new view is added to that root.
     */
    @NonNull
    public static ViewholderDealGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and returns the binding tied to it; the
        // component may be null.
        return ViewDataBinding.<ViewholderDealGridviewItemBinding>inflateInternal(inflater, R.layout.viewholder_deal_gridview_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderDealGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from a container, which suits
        // views that are attached later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
                         @Nullable Object component) {
        // Inflates with a null root and attachToRoot false, so the view is not attached anywhere.
        return ViewDataBinding.<ViewholderDealGridviewItemBinding>inflateInternal(inflater, R.layout.viewholder_deal_gridview_item, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; that view must be the root of this layout, because
     * the lookup is keyed by the layout id.
     */
    @NonNull
    public static ViewholderDealGridviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealGridviewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the lookup for this layout id returns this binding type.
        return (ViewholderDealGridviewItemBinding)bind(component, view, R.layout.viewholder_deal_gridview_item);
    }

    /**
     * Abstract, so whether storing the value schedules a rebind is decided by the subclass.
     */
    public abstract void setEligibleItemsFlagsEnabledAndClippedDeals(
            @Nullable Boolean EligibleItemsFlagsEnabledAndClippedDeals);

    @Nullable
    public Boolean getEligibleItemsFlagsEnabledAndClippedDeals() {
        return mEligibleItemsFlagsEnabledAndClippedDeals;
    }

    public abstract void setModel(@Nullable DealUiModel Model);

    @Nullable
    public DealUiModel getModel() {
        return mModel;
    }

    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setListener(@Nullable OnClick Listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setUtils(@Nullable Utils Utils);

    @Nullable
    public Utils getUtils() {
        return mUtils;
    }

    public abstract void setUtilsFeature(
            @Nullable UtilFeatureFlagRetriever UtilsFeature);

    @Nullable
    public UtilFeatureFlagRetriever getUtilsFeature() {
        return mUtilsFeature;
    }
}
