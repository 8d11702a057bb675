/*
 * Declares the binding for one aisle-feedback list row: a text view and a separator view. It holds
 * three layout variables: the row's AisleFeedbackUiModel, an OnClick listener and an Integer
 * position. The subclass implements the abstract setters and the rebinding; the getters return
 * stored values, null included. The static inflate and bind methods use
 * R.layout.viewholder_feedback_aisle_item. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFeedbackAisleItemBinding extends ViewDataBinding {
    /**
     * Separator view found by its id in the layout; no value is bound to it, and it is set once in
     * the constructor.
     */
    @NonNull
    public final View separator;
    /**
     * Text view showing the item's title; the subclass also makes it the click target.
     */
    @NonNull
    public final AppCompatTextView tvAisleFeedbackItem;

    /**
     * Row data; when it is null the title text is set to null.
     */
    @Bindable
    protected AisleFeedbackUiModel mItem;
    /**
     * Click target for the row; with a null listener, clicks do nothing.
     */
    @Bindable
    protected OnClick mListener;
    /**
     * Boxed row position; the subclass passes null to the listener as 0.
     */
    @Bindable
    protected Integer mPos;

    /**
     * The subclass passes 0 here because none of the variables is observed for field changes.
     */
    protected ViewholderFeedbackAisleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View separator, AppCompatTextView tvAisleFeedbackItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.tvAisleFeedbackItem = tvAisleFeedbackItem;
    }

    /**
     * The implementation flags the item as changed so the title is rebound.
     */
    public abstract void setItem(@Nullable AisleFeedbackUiModel item);

    @Nullable
    public AisleFeedbackUiModel getItem() {
        return mItem;
    }

    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    /**
     * The implementation records the position for use on the next click; no view shows it.
     */
    public abstract void setPos(@Nullable Integer pos);

    @Nullable
    public Integer getPos() {
        return mPos;
    }

    @NonNull
    public static ViewholderFeedbackAisleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFeedbackAisleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderFeedbackAisleItemBinding>inflateInternal(inflater, R.layout.viewholder_feedback_aisle_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderFeedbackAisleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFeedbackAisleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and attachToRoot false, so the returned view has no parent until the caller
        // adds it.
        return ViewDataBinding.<ViewholderFeedbackAisleItemBinding>inflateInternal(inflater, R.layout.viewholder_feedback_aisle_item, null, false, component);
    }

    @NonNull
    public static ViewholderFeedbackAisleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFeedbackAisleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from R.layout.viewholder_feedback_aisle_item.
        return (ViewholderFeedbackAisleItemBinding)bind(component, view, R.layout.viewholder_feedback_aisle_item);
    }
}
