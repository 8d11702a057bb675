/*
 * Base binding for a deal card. It holds fourteen view references, one of them a nested binding
 * for the price area. It also declares four bindable variables: a listener, a deal model, a
 * nullable position and a Utils instance, each with an abstract setter. The static inflate and
 * bind overloads all resolve to the viewholder_deal_cardview_item_new layout, and the shorter ones
 * fill in DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Utils;

public abstract class ViewholderDealCardviewItemNewBinding extends ViewDataBinding {

    public final android.view.View backgroundView;

    public final android.view.View backgroundViewChallenge;

    /**
     * A ConstraintLayout Barrier only positions constraints and draws nothing itself.
     */
    public final androidx.constraintlayout.widget.Barrier barrierDealprice;

    public final com.dornerel.coreui.customviews.BonusPathActivateButton btnClipChallenge;

    public final androidx.constraintlayout.widget.ConstraintLayout dealCardLayout;

    /**
     * This is not a plain view but the binding of an included layout, so that layout's views are
     * reached through this object.
     */
    public final com.dornerel.mcommerce.android.databinding.DealpriceWithStrikethroughBinding dealPriceStrikeThroughLayout;

    public final androidx.cardview.widget.CardView dealsCardview;

    public final com.dornerel.coreui.customviews.UMATagBadgeView imageBuyAgain;

    public final androidx.appcompat.widget.AppCompatImageView ivDealImage;

    public final androidx.appcompat.widget.AppCompatTextView tvDealDesc;

    public final androidx.appcompat.widget.AppCompatTextView tvDealExpiry;

    public final androidx.appcompat.widget.AppCompatTextView tvDealName;

    public final androidx.appcompat.widget.AppCompatTextView tvOfferDetailsLink;

    public final com.dornerel.coreui.customviews.UMATagBadgeView umaTagChallengeNew;

    @Bindable
    protected OnClick mListener;
    @Bindable
    protected DealUiModel mModel;
    @Bindable
    protected Integer mPosition;
    /**
     * Supplied as a variable like the model, so the caller chooses which Utils instance the layout
     * receives.
     */
    @Bindable
    protected Utils mUtils;

    protected ViewholderDealCardviewItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   android.view.View backgroundView, android.view.View backgroundViewChallenge, androidx.constraintlayout.widget.Barrier barrierDealprice, com.dornerel.coreui.customviews.BonusPathActivateButton btnClipChallenge, androidx.constraintlayout.widget.ConstraintLayout dealCardLayout, com.dornerel.mcommerce.android.databinding.DealpriceWithStrikethroughBinding dealPriceStrikeThroughLayout, androidx.cardview.widget.CardView dealsCardview, com.dornerel.coreui.customviews.UMATagBadgeView imageBuyAgain, androidx.appcompat.widget.AppCompatImageView ivDealImage, androidx.appcompat.widget.AppCompatTextView tvDealDesc, androidx.appcompat.widget.AppCompatTextView tvDealExpiry, androidx.appcompat.widget.AppCompatTextView tvDealName, androidx.appcompat.widget.AppCompatTextView tvOfferDetailsLink, com.dornerel.coreui.customviews.UMATagBadgeView umaTagChallengeNew) {
        // _localFieldCount is forwarded to ViewDataBinding, and all fourteen views are stored as
        // given, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.backgroundViewChallenge = backgroundViewChallenge;
        this.barrierDealprice = barrierDealprice;
        this.btnClipChallenge = btnClipChallenge;
        this.dealCardLayout = dealCardLayout;
        this.dealPriceStrikeThroughLayout = dealPriceStrikeThroughLayout;
        this.dealsCardview = dealsCardview;
        this.imageBuyAgain = imageBuyAgain;
        this.ivDealImage = ivDealImage;
        this.tvDealDesc = tvDealDesc;
        this.tvDealExpiry = tvDealExpiry;
        this.tvDealName = tvDealName;
        this.tvOfferDetailsLink = tvOfferDetailsLink;
        this.umaTagChallengeNew = umaTagChallengeNew;
    }

    public static ViewholderDealCardviewItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderDealCardviewItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot,
                                                               @Nullable Object component) {
        // A parent passed with attachToRoot false lets the layout parameters resolve against it
        // without adding the view, the usual choice for a list item.
        return ViewDataBinding.<ViewholderDealCardviewItemNewBinding>inflateInternal(inflater, R.layout.viewholder_deal_cardview_item_new, root, attachToRoot, component);
    }

    public static ViewholderDealCardviewItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderDealCardviewItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent at all, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ViewholderDealCardviewItemNewBinding>inflateInternal(inflater, R.layout.viewholder_deal_cardview_item_new, null, false, component);
    }

    public static ViewholderDealCardviewItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderDealCardviewItemNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that is already inflated instead of inflating again.
        return ((ViewholderDealCardviewItemNewBinding)bind(component, view, R.layout.viewholder_deal_cardview_item_new));
    }

    public abstract void setListener(@Nullable OnClick Listener);
    @Nullable
    public OnClick getListener() {
    return mListener;
    }

    public abstract void setModel(@Nullable DealUiModel Model);
    @Nullable
    public DealUiModel getModel() {
    return mModel;
    }

    /**
     * Accepts null, matching the boxed field it fills.
     */
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
    return mPosition;
    }

    public abstract void setUtils(@Nullable Utils Utils);
    @Nullable
    public Utils getUtils() {
    return mUtils;
    }

}
