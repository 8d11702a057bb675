/*
 * Binds the deals-category row layout and carries one bindable variable, a MyListUiModel, for the
 * row's store-details header and its uncheck-all controls. The six view fields are handed in by a
 * subclass constructor and never change afterwards. Views come from static factories that either
 * inflate the row layout or wrap an existing view. Setting the model goes through the abstract
 * setUiModel, which a subclass implements to record the change and schedule a rebind. getUiModel
 * simply returns what was last stored.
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

import com.gg.uma.feature.mylist.MyListUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderDealsCategoryBinding extends ViewDataBinding {

    /**
     * The uncheck-all button and its secondary text are separate views, so each can be referenced
     * on its own.
     */
    @NonNull
    public final AppCompatTextView btnUncheckAllFromList;

    @NonNull
    public final AppCompatTextView btnUncheckAllFromListText2;

    @NonNull
    public final ConstraintLayout clStoreDetailsHeader;

    @NonNull
    public final ConstraintLayout clUncheckAllFromList;

    @NonNull
    public final AppCompatImageView icForward;

    @NonNull
    public final AppCompatTextView tvStoreDetailsHeader;

    /**
     * Holds the last model passed to setUiModel; a subclass reads it when it rebinds, and it stays
     * null until a model is set.
     */
    @Bindable
    protected MyListUiModel mUiModel;

    /**
     * The order of view parameters here must match the order in which a subclass passes its
     * resolved views.
     */
    protected ViewholderDealsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnUncheckAllFromList, AppCompatTextView btnUncheckAllFromListText2,
            ConstraintLayout clStoreDetailsHeader, ConstraintLayout clUncheckAllFromList,
            AppCompatImageView icForward, AppCompatTextView tvStoreDetailsHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUncheckAllFromList = btnUncheckAllFromList;
        this.btnUncheckAllFromListText2 = btnUncheckAllFromListText2;
        this.clStoreDetailsHeader = clStoreDetailsHeader;
        this.clUncheckAllFromList = clUncheckAllFromList;
        this.icForward = icForward;
        this.tvStoreDetailsHeader = tvStoreDetailsHeader;
    }

    @NonNull
    public static ViewholderDealsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component so ordinary callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderDealsCategoryBinding>inflateInternal(inflater, R.layout.viewholder_deals_category, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderDealsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false return a detached row, which is the form an adapter
        // usually attaches itself.
        return ViewDataBinding.<ViewholderDealsCategoryBinding>inflateInternal(inflater, R.layout.viewholder_deals_category, null, false, component);
    }

    public static ViewholderDealsCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderDealsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from the deals-category layout,
        // because bind resolves the binding type from that layout id.
        return (ViewholderDealsCategoryBinding)bind(component, view, R.layout.viewholder_deals_category);
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind rather than updating
     * views at once.
     */
    public abstract void setUiModel(@Nullable MyListUiModel uiModel);

    /**
     * Returns the stored model without copying it, or null if none was ever set.
     */
    @Nullable
    public MyListUiModel getUiModel() {
        return mUiModel;
    }
}
