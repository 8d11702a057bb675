/*
 * Declares the abstract binding for a shopping-list header row: twelve public final view fields,
 * assigned once in the constructor, and two bindable inputs, a subheader string and a
 * MyListUiModel. The subclass supplies the abstract setters, while the getters here just return
 * the stored fields. Every static inflate and bind factory resolves the same layout resource
 * through ViewDataBinding. The overloads without a component pass DataBindingUtil's default
 * component to their deprecated counterparts.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderShoppingListItemHeaderBinding extends ViewDataBinding {
    /**
     * The constructor assigns each view field from the argument at the same position, so a
     * subclass must pass views in exactly this order to avoid mismatched fields.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnUncheckAllFromList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnUncheckAllFromListText2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOutOfStockCategory;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRegularCategory;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShoppingListItemHeader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clStoreDetailsHeader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUncheckAllFromList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icForward;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAlertRed;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCancelOutOfStock;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblItemsUnavailable;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStoreDetailsHeader;
    /**
     * Written through the abstract setter; the getter returns null until a subheader has been set.
     */
    @Bindable
    protected java.lang.String mSubheader;
    /**
     * The UI model input, held the same way as the subheader and returned unchanged by getUiModel.
     */
    @Bindable
    protected com.gg.uma.feature.mylist.MyListUiModel mUiModel;

    /**
     * _localFieldCount is the number of observable objects the subclass may register for change
     * callbacks; it is passed straight to ViewDataBinding.
     */
    protected ViewholderShoppingListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnUncheckAllFromList
        , androidx.appcompat.widget.AppCompatTextView btnUncheckAllFromListText2
        , androidx.constraintlayout.widget.ConstraintLayout clOutOfStockCategory
        , androidx.constraintlayout.widget.ConstraintLayout clRegularCategory
        , androidx.constraintlayout.widget.ConstraintLayout clShoppingListItemHeader
        , androidx.constraintlayout.widget.ConstraintLayout clStoreDetailsHeader
        , androidx.constraintlayout.widget.ConstraintLayout clUncheckAllFromList
        , androidx.appcompat.widget.AppCompatImageView icForward
        , androidx.appcompat.widget.AppCompatImageView ivAlertRed
        , androidx.appcompat.widget.AppCompatImageView ivCancelOutOfStock
        , androidx.appcompat.widget.AppCompatTextView lblItemsUnavailable
        , androidx.appcompat.widget.AppCompatTextView tvStoreDetailsHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUncheckAllFromList = btnUncheckAllFromList;
        this.btnUncheckAllFromListText2 = btnUncheckAllFromListText2;
        this.clOutOfStockCategory = clOutOfStockCategory;
        this.clRegularCategory = clRegularCategory;
        this.clShoppingListItemHeader = clShoppingListItemHeader;
        this.clStoreDetailsHeader = clStoreDetailsHeader;
        this.clUncheckAllFromList = clUncheckAllFromList;
        this.icForward = icForward;
        this.ivAlertRed = ivAlertRed;
        this.ivCancelOutOfStock = ivCancelOutOfStock;
        this.lblItemsUnavailable = lblItemsUnavailable;
        this.tvStoreDetailsHeader = tvStoreDetailsHeader;
    }
    /**
     * Abstract, so how the value reaches the views and whether a rebind is requested is decided by
     * the subclass.
     */
    public abstract void setSubheader(@Nullable java.lang.String Subheader);
    @Nullable
    public java.lang.String getSubheader() {
        return mSubheader;
    }
    /**
     * Abstract, like setSubheader; the base class only stores nothing itself and relies on the
     * subclass to assign mUiModel.
     */
    public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListUiModel UiModel);
    @Nullable
    public com.gg.uma.feature.mylist.MyListUiModel getUiModel() {
        return mUiModel;
    }
    @NonNull
    public static ViewholderShoppingListItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShoppingListItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header layout and returns the binding created for it;
        // component may be null.
        return androidx.databinding.ViewDataBinding.<ViewholderShoppingListItemHeaderBinding>inflateInternal(inflater, R.layout.viewholder_shopping_list_item_header, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderShoppingListItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShoppingListItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null root and false flag mean the new view is not added to any parent by this call.
        return androidx.databinding.ViewDataBinding.<ViewholderShoppingListItemHeaderBinding>inflateInternal(inflater, R.layout.viewholder_shopping_list_item_header, null, false, component);
    }
    @NonNull
    public static ViewholderShoppingListItemHeaderBinding bind(@NonNull android.view.View view) {
        // Binds an existing view, which must be the root of the header layout, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShoppingListItemHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The returned general binding is narrowed by the cast to this header binding type.
        return (ViewholderShoppingListItemHeaderBinding)bind(component, view, R.layout.viewholder_shopping_list_item_header);
    }
}
