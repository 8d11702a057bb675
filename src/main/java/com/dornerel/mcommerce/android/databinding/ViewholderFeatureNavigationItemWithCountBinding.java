/*
 * Declares the binding for a feature-navigation item that shows a title button and a total count.
 * It holds three layout variables: a click listener, the item's FeatureItemUiModel and its Integer
 * position. The subclass implements the abstract setters, which mark what changed and request a
 * rebind; the getters return the stored values. The static inflate and bind methods resolve
 * R.layout.viewholder_feature_navigation_item_with_count. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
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
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFeatureNavigationItemWithCountBinding extends ViewDataBinding {
    /**
     * Text view that shows the feature title; it is final and assigned once from the subclass
     * constructor.
     */
    @NonNull
    public final AppCompatTextView btnRewards;
    /**
     * Text view that shows the model's count as a string; the subclass also toggles its visibility
     * by whether the count is above zero.
     */
    @NonNull
    public final AppCompatTextView tvTotalItemCount;

    /**
     * Listener the item forwards clicks to; null is allowed, and then clicks are dropped.
     */
    @Bindable
    protected OnClick mItemClickListener;
    /**
     * Source of the title, count and content description; a null model leaves the title and
     * description null and the count at 0.
     */
    @Bindable
    protected FeatureItemUiModel mModel;
    /**
     * Boxed position so the variable can be unset; the subclass unboxes null as 0, which treats it
     * like the first item.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * _localFieldCount is the number of observable objects tracked; the subclass passes 0, as none
     * of the three variables is observed for field changes.
     */
    protected ViewholderFeatureNavigationItemWithCountBinding(Object _bindingComponent, View _root
            , int _localFieldCount, AppCompatTextView btnRewards, AppCompatTextView tvTotalItemCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRewards = btnRewards;
        this.tvTotalItemCount = tvTotalItemCount;
    }

    public abstract void setItemClickListener(@Nullable OnClick searchClickListener);

    @Nullable
    public OnClick getItemClickListener() {
        return mItemClickListener;
    }

    /**
     * The implementation flags the model as changed and requests a rebind of the title, count and
     * description.
     */
    public abstract void setModel(@Nullable FeatureItemUiModel model);

    @Nullable
    public FeatureItemUiModel getModel() {
        return mModel;
    }

    /**
     * The implementation flags the position as changed, which re-evaluates only the start margin.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static ViewholderFeatureNavigationItemWithCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFeatureNavigationItemWithCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderFeatureNavigationItemWithCountBinding>inflateInternal(inflater, R.layout.viewholder_feature_navigation_item_with_count, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderFeatureNavigationItemWithCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFeatureNavigationItemWithCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No root and attachToRoot false: the view is returned unattached for the caller, such as
        // an adapter, to place.
        return ViewDataBinding.<ViewholderFeatureNavigationItemWithCountBinding>inflateInternal(inflater, R.layout.viewholder_feature_navigation_item_with_count, null, false, component);
    }

    @NonNull
    public static ViewholderFeatureNavigationItemWithCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFeatureNavigationItemWithCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from
        // R.layout.viewholder_feature_navigation_item_with_count.
        return (ViewholderFeatureNavigationItemWithCountBinding)bind(component, view, R.layout.viewholder_feature_navigation_item_with_count);
    }
}
