/*
 * Holds the four views of the second unavailable item row layout and the UnavailableItem model it
 * shows; compared with LayoutUnavailableItemBinding it has a title text view and no divider.
 * Static inflate and bind methods create the binding for R.layout.layout_unavailable_item_v2, and
 * the forms without a component argument use DataBindingUtil's default. The model is read back
 * through getModel, while writing it is left to the abstract setModel of a concrete subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem;

public abstract class LayoutUnavailableItemV2Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutUnavailableItem;

    @NonNull
    public final TextView textViewBulletPoint;

    @NonNull
    public final TextView textViewUnavailableItem;

    @NonNull
    public final AppCompatTextView textViewUnavailableItemTitle;

    /**
     * Null until a subclass sets it; getModel returns it as stored.
     */
    @Bindable
    protected UnavailableItem mModel;

    /**
     * The four views are final and are set only here, in this parameter order.
     */
    protected LayoutUnavailableItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutUnavailableItem, TextView textViewBulletPoint, TextView textViewUnavailableItem,
            AppCompatTextView textViewUnavailableItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutUnavailableItem = layoutUnavailableItem;
        this.textViewBulletPoint = textViewBulletPoint;
        this.textViewUnavailableItem = textViewUnavailableItem;
        this.textViewUnavailableItemTitle = textViewUnavailableItemTitle;
    }

    /**
     * root lends layout params to the inflated view and becomes its parent only when attachToRoot
     * is true.
     */
    @NonNull
    public static LayoutUnavailableItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUnavailableItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutUnavailableItemV2Binding>inflateInternal(inflater, R.layout.layout_unavailable_item_v2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row is neither attached nor given container layout params.
     */
    @NonNull
    public static LayoutUnavailableItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUnavailableItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutUnavailableItemV2Binding>inflateInternal(inflater, R.layout.layout_unavailable_item_v2, null, false, component);
    }

    /**
     * The view is expected to be the root of layout_unavailable_item_v2, since the binding is
     * looked up for that layout id.
     */
    public static LayoutUnavailableItemV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUnavailableItemV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutUnavailableItemV2Binding)bind(component, view, R.layout.layout_unavailable_item_v2);
    }

    /**
     * Abstract, so the subclass decides how a new model is stored and when the views update.
     */
    public abstract void setModel(@Nullable UnavailableItem model);

    @Nullable
    public UnavailableItem getModel() {
        return mModel;
    }
}
