/*
 * Declares the typed handle for the seller-list header layout. It holds four view fields that a
 * concrete binding fills, plus a holder and a model that can be set as variables. Instances come
 * from the static inflate and bind methods, which pass R.layout.viewholder_sellerlist_header_item
 * to the data binding library and cast the result to this type. The abstract setters are where a
 * subclass records a change and requests a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.marketplace.uimodel.SellerListHeaderUiModel;
import com.gg.uma.feature.marketplace.viewholder.SellerListHeaderViewHolder;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSellerlistHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMkpLanding;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mkpTxtFreeShipping;

    /**
     * This is a plain View, not a text view. The concrete binding finds it by id rather than by a
     * binding tag and writes no data to it.
     */
    @NonNull
    public final android.view.View mkpViewFreeShipping;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPartnerShip;

    @Bindable
    protected SellerListHeaderViewHolder mHolder;
    @Bindable
    protected SellerListHeaderUiModel mModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * must arrive already cast from the bindings array, in this order.
     */
    protected ViewholderSellerlistHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView ivMkpLanding,
        androidx.appcompat.widget.AppCompatTextView mkpTxtFreeShipping,
        android.view.View mkpViewFreeShipping,
        androidx.appcompat.widget.AppCompatTextView txtPartnerShip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMkpLanding = ivMkpLanding;
        this.mkpTxtFreeShipping = mkpTxtFreeShipping;
        this.mkpViewFreeShipping = mkpViewFreeShipping;
        this.txtPartnerShip = txtPartnerShip;
    }

    public SellerListHeaderViewHolder getHolder() {
        return mHolder;
    }

    public SellerListHeaderUiModel getModel(){
        return mModel;
    }
    /**
     * The setters are abstract so each subclass can mark its own dirty bits before rebinding.
     */
    public abstract void setHolder(@Nullable SellerListHeaderViewHolder Holder);
    public abstract void setModel(@Nullable SellerListHeaderUiModel Model);

    /**
     * Uses the default binding component. Passing attachToRoot as true adds the inflated root to
     * the given parent.
     */
    @NonNull
    public static ViewholderSellerlistHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSellerlistHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderSellerlistHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_sellerlist_header_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach. The returned view must be added to a container by the
     * caller.
     */
    @NonNull
    public static ViewholderSellerlistHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSellerlistHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderSellerlistHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_sellerlist_header_item, null, false, component);
    }
    /**
     * Binds to a view that was already inflated, using the default component.
     */
    public static ViewholderSellerlistHeaderItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderSellerlistHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from viewholder_sellerlist_header_item.
        return (ViewholderSellerlistHeaderItemBinding)bind(component, view, R.layout.viewholder_sellerlist_header_item);
    }
}
