/*
 * Holds the typed view references and two bindable variables, a click listener and a UI model, for
 * one developer-settings EOT tag row, and supplies static factories that inflate or attach that
 * row's layout. Both setters are abstract, so the concrete subclass decides how a new value
 * reaches the views, while the getters only return the last stored value. Every inflate and bind
 * overload ends in a call naming the same layout resource, and the overloads without a component
 * argument pass DataBindingUtil's default component.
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

import com.gg.uma.base.listener.OnClickAction;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.DevSettingsEOTTagsUIModel;

public abstract class DeveloperSettingsEotTagsListItemBinding extends ViewDataBinding {
    /**
     * Last listener handed to setListener; getListener and the subclass's click handling both read
     * this same field.
     */
    @Bindable
    protected OnClickAction mListener;
    @Bindable
    protected DevSettingsEOTTagsUIModel mUiModel;
    @NonNull
    public final AppCompatImageView ivArrow;
    @NonNull
    public final AppCompatTextView tvMboxSelected;
    @NonNull
    public final AppCompatTextView tvMboxValue;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Receives the row's views already located by the subclass; the four view fields are final and
     * set only here.
     */
    protected DeveloperSettingsEotTagsListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView ivArrow, AppCompatTextView tvMboxSelected,
            AppCompatTextView tvMboxValue, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.tvMboxSelected = tvMboxSelected;
        this.tvMboxValue = tvMboxValue;
        this.tvTitle = tvTitle;
    }

    public abstract void setListener(@Nullable OnClickAction Listener);

    @Nullable
    public OnClickAction getListener() {
        return mListener;
    }

    public abstract void setUiModel(@Nullable DevSettingsEOTTagsUIModel UiModel);

    @Nullable
    public DevSettingsEOTTagsUIModel getUiModel() {
        return mUiModel;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static DeveloperSettingsEotTagsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeveloperSettingsEotTagsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (DeveloperSettingsEotTagsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.developer_settings_eot_tags_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeveloperSettingsEotTagsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeveloperSettingsEotTagsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (DeveloperSettingsEotTagsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.developer_settings_eot_tags_list_item, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one; the result is cast to this
     * type, so the view must come from developer_settings_eot_tags_list_item.
     */
    public static DeveloperSettingsEotTagsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeveloperSettingsEotTagsListItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (DeveloperSettingsEotTagsListItemBinding)bind(bindingComponent, view, R.layout.developer_settings_eot_tags_list_item);
    }
}
