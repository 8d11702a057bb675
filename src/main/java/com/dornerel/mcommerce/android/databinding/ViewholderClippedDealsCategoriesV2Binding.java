/*
 * Declares the views and bindable variables of the V2 clipped-deals category row, plus the static
 * factories that inflate or attach that layout. The views are final and set once by the
 * constructor. The variables are protected fields, read through getters and written by abstract
 * setters that a subclass implements. Every factory ends in inflateInternal or bind with
 * R.layout.viewholder_clipped_deals_categories_v2, and the result is typed as this class.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.wallet.model.ClippedDealUiModel;
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel;
import com.gg.uma.util.ClippedDealsUtils;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderClippedDealsCategoriesV2Binding extends ViewDataBinding {

    /**
     * Root container of the row; in ViewholderClippedDealsCategoriesV2BindingImpl it is also the
     * view that receives taps.
     */
    @NonNull
    public final ConstraintLayout clippedDealsListContainer;
    @NonNull
    public final AppCompatImageView imgClippedDealsCategoryArrow;
    @NonNull
    public final UMAProgressDialog progressBar;
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatTextView tvClippedDealsCategoryName;
    /**
     * Each bindable field holds whatever the subclass setter stored and stays null until a setter
     * stores a value.
     */
    @Bindable
    protected ClippedDealUiModel mUiModel;
    @Bindable
    protected Integer mPos;
    @Bindable
    protected OnClick mItemClickListener;
    @Bindable
    protected ClippedDealsUtils mCategoryUtils;
    @Bindable
    protected ClippedDealsViewModel mViewmodel;

    /**
     * _localFieldCount goes to the superclass to size its observed-field table, and the view
     * arguments are stored as passed.
     */
    protected ViewholderClippedDealsCategoriesV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clippedDealsListContainer, AppCompatImageView imgClippedDealsCategoryArrow, UMAProgressDialog progressBar, View separator, AppCompatTextView tvClippedDealsCategoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clippedDealsListContainer = clippedDealsListContainer;
        this.imgClippedDealsCategoryArrow = imgClippedDealsCategoryArrow;
        this.progressBar = progressBar;
        this.separator = separator;
        this.tvClippedDealsCategoryName = tvClippedDealsCategoryName;
    }

    @NonNull
    public static ViewholderClippedDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated row to root, while false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderClippedDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_clipped_deals_categories_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderClippedDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default binding component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderClippedDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the row gets no parent layout parameters and is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_clipped_deals_categories_v2, null, false, component);
    }

    public static ViewholderClippedDealsCategoriesV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderClippedDealsCategoriesV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of the V2 layout.
        return (ViewholderClippedDealsCategoriesV2Binding) bind(component, view, R.layout.viewholder_clipped_deals_categories_v2);
    }

    @Nullable
    public ClippedDealUiModel getUiModel() {
        return mUiModel;
    }

    /**
     * Each implementation decides whether a change triggers a rebind; in the V2 implementation
     * only uiModel, pos and itemClickListener do.
     */
    public abstract void setUiModel(@Nullable ClippedDealUiModel uiModel);

    @Nullable
    public Integer getPos() {
        return mPos;
    }

    public abstract void setPos(@Nullable Integer pos);

    @Nullable
    public OnClick getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

    @Nullable
    public ClippedDealsUtils getCategoryUtils() {
        return mCategoryUtils;
    }

    /**
     * The V2 implementation only stores this value, so changing it alone refreshes no view.
     */
    public abstract void setCategoryUtils(@Nullable ClippedDealsUtils categoryUtils);

    @Nullable
    public ClippedDealsViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setViewmodel(@Nullable ClippedDealsViewModel viewmodel);
}
