/*
 * Abstract binding for the out-of-stock item layout. It holds seven views by name and two bindable
 * variables, an OutOfStockData and a SubstitutionViewItem. Their setters are left to a subclass,
 * while the getters return whatever the subclass last stored. Every static inflate and bind
 * overload ends in inflateInternal or bind with the item_out_of_stock layout. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reviewsubstitutions.model.OutOfStockData;
import com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem;
import com.dornerel.mcommerce.android.R;

public abstract class ItemOutOfStockBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivOrderedItemImage;
    @NonNull
    public final ConstraintLayout lytRoot;
    @NonNull
    public final View oosBottomLine;
    @NonNull
    public final AppCompatTextView outOfStockDescription;
    @NonNull
    public final AppCompatTextView tvOrderedItemDescription;
    @NonNull
    public final AppCompatTextView tvOrderedItemQuantity;
    @NonNull
    public final AppCompatTextView tvOrderedItemTitle;
    /**
     * Protected so that the subclass setters can assign it. The getter returns it unchanged, and
     * it may be null.
     */
    @Bindable
    protected OutOfStockData mOutOfStockData;
    @Bindable
    protected SubstitutionViewItem mSubstitutionViewItem;

    /**
     * The subclass supplies the views from its mapped slots and the number of observed local
     * fields.
     */
    protected ItemOutOfStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivOrderedItemImage, ConstraintLayout lytRoot, View oosBottomLine,
        AppCompatTextView outOfStockDescription, AppCompatTextView tvOrderedItemDescription,
        AppCompatTextView tvOrderedItemQuantity, AppCompatTextView tvOrderedItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOrderedItemImage = ivOrderedItemImage;
        this.lytRoot = lytRoot;
        this.oosBottomLine = oosBottomLine;
        this.outOfStockDescription = outOfStockDescription;
        this.tvOrderedItemDescription = tvOrderedItemDescription;
        this.tvOrderedItemQuantity = tvOrderedItemQuantity;
        this.tvOrderedItemTitle = tvOrderedItemTitle;
    }

    /**
     * The subclass stores the data, starts observing it and schedules a rebind.
     */
    public abstract void setOutOfStockData(@Nullable OutOfStockData outOfStockData);

    @Nullable
    public OutOfStockData getOutOfStockData() {
        return mOutOfStockData;
    }

    public abstract void setSubstitutionViewItem(@Nullable SubstitutionViewItem substitutionViewItem);

    @Nullable
    public SubstitutionViewItem getSubstitutionViewItem() {
        return mSubstitutionViewItem;
    }

    @NonNull
    public static ItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot are passed straight through. With attachToRoot false, the
        // parent only supplies layout parameters and the view is not added.
        return ViewDataBinding.<ItemOutOfStockBinding>inflateInternal(inflater, R.layout.item_out_of_stock, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component. The view is inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<ItemOutOfStockBinding>inflateInternal(inflater, R.layout.item_out_of_stock, null, false, component);
    }

    @NonNull
    public static ItemOutOfStockBinding bind(@NonNull View view) {
        // For a view that is already inflated, delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOutOfStockBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the item_out_of_stock
        // layout.
        return (ItemOutOfStockBinding)bind(component, view, R.layout.item_out_of_stock);
    }
}
