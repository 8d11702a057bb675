/*
 * Declares the binding for R.layout.item_member_purchases, which exposes two image views and two
 * text views. It also holds two bindable variables: a click listener of type OnClick and a
 * MemberPurchasesUiModel. The getters only return the stored fields, while the setters are
 * abstract so that the concrete binding can record what changed and schedule a rebind. Inflation
 * and binding go through ViewDataBinding with this layout id, and the component defaults to
 * DataBindingUtil.getDefaultComponent() when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.newmember.model.MemberPurchasesUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMemberPurchasesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatImageView ivRightArrow;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * The concrete setter assigns this field, and it is read again each time a click arrives, so
     * replacing it changes which handler runs without rebinding any view.
     */
    @Bindable
    protected OnClick mListener;
    /**
     * The model whose fields fill the title, subtitle and icon; it may be null.
     */
    @Bindable
    protected MemberPurchasesUiModel mUiModel;

    /**
     * Takes the four views in the order ivIcon, ivRightArrow, tvSubtitle, tvTitle, so the concrete
     * binding must pass them in that same order.
     */
    protected ItemMemberPurchasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivIcon, AppCompatImageView ivRightArrow,
            AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivRightArrow = ivRightArrow;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMemberPurchasesBinding>inflateInternal(inflater, R.layout.item_member_purchases, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemMemberPurchasesBinding>inflateInternal(inflater, R.layout.item_member_purchases, null, false, component);
    }

    public static ItemMemberPurchasesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMemberPurchasesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMemberPurchasesBinding)bind(component, view, R.layout.item_member_purchases);
    }

    /**
     * Implementations must store the value and mark it dirty; the getter below only returns what
     * was stored.
     */
    public abstract void setListener(@Nullable OnClick Listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    /**
     * Accepts null, in which case the concrete binding writes null text and a null image value to
     * the views.
     */
    public abstract void setUiModel(@Nullable MemberPurchasesUiModel UiModel);

    @Nullable
    public MemberPurchasesUiModel getUiModel() {
        return mUiModel;
    }
}
