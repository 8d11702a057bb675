/*
 * Declares the views of the store picker card layout and two bindable values, a DugObject and a
 * nullable Boolean isFromHome. Static factories inflate the layout or bind an existing view into a
 * concrete binding. The views are final and set once by the constructor; the two values are stored
 * here and changed only through the abstract setters the subclass implements.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.DugObject;

public abstract class LayoutStorePickerCardBinding extends ViewDataBinding {

    public final ImageView bannerLogo;

    public final Barrier bannerLogoBottomBarrier;

    public final ImageView btnStoreInfo;

    public final TextView distance;

    public final LinearLayout layoutStoreInfo;

    /**
     * Typed as a plain View, so only general View operations such as visibility are available on
     * it.
     */
    public final View storeInfoButtonLayout;

    public final TextView tvStoreAddress;

    @Bindable
    protected DugObject mDugObject;

    /**
     * Boxed, so it can be null; the concrete binding unboxes null as false.
     */
    @Bindable
    protected Boolean mIsFromHome;

    protected LayoutStorePickerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bannerLogo, Barrier bannerLogoBottomBarrier, ImageView btnStoreInfo,
        TextView distance, LinearLayout layoutStoreInfo, View storeInfoButtonLayout,
        TextView tvStoreAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLogo = bannerLogo;
        this.bannerLogoBottomBarrier = bannerLogoBottomBarrier;
        this.btnStoreInfo = btnStoreInfo;
        this.distance = distance;
        this.layoutStoreInfo = layoutStoreInfo;
        this.storeInfoButtonLayout = storeInfoButtonLayout;
        this.tvStoreAddress = tvStoreAddress;
    }

    public abstract void setDugObject(@Nullable DugObject dugObject);

    @Nullable
    public DugObject getDugObject() {
        return mDugObject;
    }

    public abstract void setIsFromHome(@Nullable Boolean isFromHome);

    @Nullable
    public Boolean getIsFromHome() {
        return mIsFromHome;
    }

    /**
     * Passes the default binding component; the deprecated overloads accept an explicit one.
     */
    @NonNull
    public static LayoutStorePickerCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutStorePickerCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutStorePickerCardBinding>inflateInternal(inflater, R.layout.layout_store_picker_card, root, attachToRoot, component);
    }

    /**
     * Creates the card with no parent and unattached; the caller adds it to a hierarchy.
     */
    @NonNull
    public static LayoutStorePickerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutStorePickerCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutStorePickerCardBinding>inflateInternal(inflater, R.layout.layout_store_picker_card, null, false, component);
    }

    /**
     * The view must come from this card layout, since its resource id is what the base bind
     * matches before the cast.
     */
    public static LayoutStorePickerCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutStorePickerCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutStorePickerCardBinding)bind(component, view, R.layout.layout_store_picker_card);
    }
}
