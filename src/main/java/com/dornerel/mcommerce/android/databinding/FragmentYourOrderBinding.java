/*
 * Declares the view binding for the fragment_your_order layout: five non-null view references and
 * a bindable ItemDetailsViewModel. Subclasses implement setViewmodel. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or bind with this layout id, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentYourOrderBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeViewLiveOrder;
    @NonNull
    public final AppCompatImageButton imageButtonTwoWayChat;
    @NonNull
    public final AppCompatImageView imageTwoWayChatBadge;
    @NonNull
    public final Toolbar toolbarYourOrder;
    @NonNull
    public final AppCompatTextView tvItemDetailsTitle;
    @Bindable
    protected ItemDetailsViewModel mViewmodel;
    /**
     * Passes the local observable count to the base class and stores the views in the order the
     * subclass resolves them.
     */
    protected FragmentYourOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComposeView composeViewLiveOrder, AppCompatImageButton imageButtonTwoWayChat,
        AppCompatImageView imageTwoWayChatBadge, Toolbar toolbarYourOrder,
        AppCompatTextView tvItemDetailsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeViewLiveOrder = composeViewLiveOrder;
        this.imageButtonTwoWayChat = imageButtonTwoWayChat;
        this.imageTwoWayChatBadge = imageTwoWayChatBadge;
        this.toolbarYourOrder = toolbarYourOrder;
        this.tvItemDetailsTitle = tvItemDetailsTitle;
    }

    public abstract void setViewmodel(@Nullable ItemDetailsViewModel viewmodel);

    @Nullable
    public ItemDetailsViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default binding component; parent and attachToParent behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentYourOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_your_order with an explicit component, which is passed on unchanged.
     */
    @NonNull
    @Deprecated
    public static FragmentYourOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentYourOrderBinding>inflateInternal(inflater, R.layout.fragment_your_order, parent, attachToParent, component);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static FragmentYourOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentYourOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentYourOrderBinding>inflateInternal(inflater, R.layout.fragment_your_order, null, false, component);
    }

    /**
     * Wraps a view tree that has already been inflated from fragment_your_order.
     */
    public static FragmentYourOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentYourOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout; a view from another layout
        // fails at the cast or inside bind.
        return (FragmentYourOrderBinding)bind(component, view, R.layout.fragment_your_order);
    }
}
