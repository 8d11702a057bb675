/*
 * Declares the view fields and bindable variables for a horizontal deals card that has a
 * slide-to-reveal overlay and underlay, together with static factories for creating it. The bind
 * and inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads bind or inflate the viewholder_horizontal_deals_card
 * layout and cast the result to this type. The five setters are abstract, and the getters return
 * the protected fields, which stay null until a value is stored in them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdaria.listservices.Constants;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.MyListDealsUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderHorizontalDealsCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMyListDealsItemUnderlay;

    @NonNull
    public final FrameLayout cvMyListDealsItemOverlay;
    @NonNull
    public final ConstraintLayout dealCardConstraintLayout;
    @NonNull
    public final AppCompatImageView ivDealsImage;
    @NonNull
    public final UMASlideToRevealLayout slideToRefreshLayout;

    @NonNull
    public final AppCompatTextView tvDeals;

    @NonNull
    public final AppCompatTextView tvDealsDetails;
    @NonNull
    public final AppCompatTextView tvDealsStoreDetails;

    @NonNull
    public final AppCompatTextView tvRemoveDealItem;

    @NonNull
    public final AppCompatImageView viewItemCardChecker;

    /**
     * These are the bindable variables, all null at construction. The position is a boxed Integer,
     * so it can also be null.
     */
    @Bindable
    protected OnClick mClickListener;
    @Bindable
    protected MyListViewModel mMyListViewModel;
    @Bindable
    protected Constants.OfferType mOfferType;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected MyListDealsUiModel mUiModel;

    protected ViewholderHorizontalDealsCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clMyListDealsItemUnderlay,
            FrameLayout cvMyListDealsItemOverlay, ConstraintLayout dealCardConstraintLayout,
            AppCompatImageView ivDealsImage, UMASlideToRevealLayout slideToRefreshLayout,
            AppCompatTextView tvDeals, AppCompatTextView tvDealsDetails,
            AppCompatTextView tvDealsStoreDetails, AppCompatTextView tvRemoveDealItem,
            AppCompatImageView viewItemCardChecker) {
        // The view references are final and assigned once here, so they never change for the life
        // of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMyListDealsItemUnderlay = clMyListDealsItemUnderlay;
        this.cvMyListDealsItemOverlay = cvMyListDealsItemOverlay;
        this.dealCardConstraintLayout = dealCardConstraintLayout;
        this.ivDealsImage = ivDealsImage;
        this.slideToRefreshLayout = slideToRefreshLayout;
        this.tvDeals = tvDeals;
        this.tvDealsDetails = tvDealsDetails;
        this.tvDealsStoreDetails = tvDealsStoreDetails;
        this.tvRemoveDealItem = tvRemoveDealItem;
        this.viewItemCardChecker = viewItemCardChecker;
    }

    @Deprecated
    public static ViewholderHorizontalDealsCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view of this layout using the given component. The overload without a
        // component supplies the default one.
        return (ViewholderHorizontalDealsCardBinding) bind(component, view,
                R.layout.viewholder_horizontal_deals_card);
    }

    public static ViewholderHorizontalDealsCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderHorizontalDealsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderHorizontalDealsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderHorizontalDealsCardBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.viewholder_horizontal_deals_card, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderHorizontalDealsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderHorizontalDealsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ViewholderHorizontalDealsCardBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.viewholder_horizontal_deals_card, null, false, component);
    }

    /**
     * Each setter is implemented by a subclass. The getters below only read the matching protected
     * field.
     */
    public abstract void setClickListener(@Nullable OnClick clickListener);

    public abstract void setMyListViewModel(@Nullable MyListViewModel myListViewModel);

    public abstract void setOfferType(@Nullable Constants.OfferType offerType);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setUiModel(@Nullable MyListDealsUiModel uiModel);

    @Nullable
    public OnClick getClickListener() {
        return mClickListener;
    }

    @Nullable
    public MyListViewModel getMyListViewModel() {
        return mMyListViewModel;
    }

    @Nullable
    public Constants.OfferType getOfferType() {
        return mOfferType;
    }

    /**
     * Returns the boxed position, which is null until a value is stored in mPosition.
     */
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public MyListDealsUiModel getUiModel() {
        return mUiModel;
    }
}
