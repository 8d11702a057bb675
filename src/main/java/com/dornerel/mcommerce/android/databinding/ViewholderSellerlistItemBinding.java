/*
 * Declares the typed handle for one seller-list item row. It has thirteen view fields, covering
 * the card, the seller images, the name, description and category texts, and the shipping and
 * minimum-order texts. It also has four bindable variables: a click listener, the item model, its
 * position and the main activity's view model. The static inflate and bind methods pass
 * R.layout.viewholder_sellerlist_item to the data binding library and cast the result. How the
 * variables reach the views is decided by a subclass through the four abstract setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ViewholderSellerlistItemBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, so they keep pointing at the same
     * views for the binding's lifetime.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgSeller;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSellerLogo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout orderMinLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parentItemLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDomesticShippingFee;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDot;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtMinOrder;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSellerCategories;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSellerDescription;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSellerName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtShipAmount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtShippingDays;

    @Bindable
    protected OnClick mListener;
    @Bindable
    protected SellerListItemUiModel mModel;
    /**
     * The position is a boxed Integer and can be null, so code that unboxes it must check for null
     * first.
     */
    @Bindable
    protected Integer mPosition;
    /**
     * Holds the main activity's view model, which is given to the row alongside the per-item
     * model.
     */
    @Bindable
    protected MainActivityViewModel mViewmodel;

    /**
     * The views must be passed in the declared order. Two ConstraintLayouts and eight
     * AppCompatTextViews share types, so a swapped argument still compiles but binds the wrong
     * view.
     */
    protected ViewholderSellerlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cardView,
        com.google.android.material.imageview.ShapeableImageView imgSeller,
        androidx.appcompat.widget.AppCompatImageView imgSellerLogo,
        androidx.constraintlayout.widget.ConstraintLayout orderMinLayout,
        androidx.constraintlayout.widget.ConstraintLayout parentItemLayout,
        androidx.appcompat.widget.AppCompatTextView txtDomesticShippingFee,
        androidx.appcompat.widget.AppCompatTextView txtDot,
        androidx.appcompat.widget.AppCompatTextView txtMinOrder,
        androidx.appcompat.widget.AppCompatTextView txtSellerCategories,
        androidx.appcompat.widget.AppCompatTextView txtSellerDescription,
        androidx.appcompat.widget.AppCompatTextView txtSellerName,
        androidx.appcompat.widget.AppCompatTextView txtShipAmount,
        androidx.appcompat.widget.AppCompatTextView txtShippingDays) {
        // Passes the observable-field count to ViewDataBinding before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imgSeller = imgSeller;
        this.imgSellerLogo = imgSellerLogo;
        this.orderMinLayout = orderMinLayout;
        this.parentItemLayout = parentItemLayout;
        this.txtDomesticShippingFee = txtDomesticShippingFee;
        this.txtDot = txtDot;
        this.txtMinOrder = txtMinOrder;
        this.txtSellerCategories = txtSellerCategories;
        this.txtSellerDescription = txtSellerDescription;
        this.txtSellerName = txtSellerName;
        this.txtShipAmount = txtShipAmount;
        this.txtShippingDays = txtShippingDays;
    }

    /**
     * Each getter returns its field as it stands, which is null until a value has been set.
     */
    public OnClick getListener() {
        return mListener;
    }

    public SellerListItemUiModel getModel() {
        return mModel;
    }

    public Integer getPosition() {
        return mPosition;
    }

    public MainActivityViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Each setter is abstract so the subclass can mark its own dirty bit and request a rebind for
     * that variable.
     */
    public abstract void setListener(@Nullable OnClick Listener);
    public abstract void setModel(@Nullable SellerListItemUiModel Model);
    public abstract void setPosition(@Nullable Integer Position);
    public abstract void setViewmodel(@Nullable MainActivityViewModel Viewmodel);

    /**
     * Uses the default binding component. Passing attachToRoot as true adds the inflated root to
     * the given parent.
     */
    @NonNull
    public static ViewholderSellerlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSellerlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderSellerlistItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_sellerlist_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach. The caller must add the returned view to a container.
     */
    @NonNull
    public static ViewholderSellerlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSellerlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderSellerlistItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_sellerlist_item, null, false, component);
    }
    /**
     * Binds to a view that was already inflated, using the default component.
     */
    public static ViewholderSellerlistItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view came from viewholder_sellerlist_item.
     */
    @Deprecated
    public static ViewholderSellerlistItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderSellerlistItemBinding)bind(component, view, R.layout.viewholder_sellerlist_item);
    }
}
