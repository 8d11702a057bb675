/*
 * Declares the typed handle for the clipped-deals category row layout. It holds the container, the
 * category image and arrow, a progress indicator, a separator, and the category name and count
 * texts, plus four bindable values: item click listener, position, UI model and view model. The
 * static inflate and bind overloads create or attach a binding for
 * R.layout.viewholder_clipped_deals_categories through ViewDataBinding and return this type. The
 * setters are abstract, and the getters return the protected fields those setters write.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ViewholderClippedDealsCategoriesBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned once in the constructor from the views the subclass
     * passes in.
     */
    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout clippedDealsListContainer;
    @NonNull

    public final androidx.appcompat.widget.AppCompatImageView imgClippedDealsCategoryArrow;
    @NonNull

    public final androidx.appcompat.widget.AppCompatImageView imgClippedDealsCategoryImage;
    @NonNull

    public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;
    @NonNull

    public final android.view.View separator;
    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView tvClippedDealsCategoryCount;
    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView tvClippedDealsCategoryName;
    /**
     * Four bindable values, written by the concrete subclass's setters because they are protected;
     * each getter below returns its field as is, which is null until it is set.
     */
    @Bindable

    protected com.gg.uma.base.listener.OnClick mItemClickListener;
    @Bindable

    protected java.lang.Integer mPos;
    @Bindable

    protected com.gg.uma.feature.wallet.model.ClippedDealUiModel mUiModel;
    @Bindable

    protected com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel mViewmodel;

    /**
     * The views arrive in declared order and are only stored here; _localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ViewholderClippedDealsCategoriesBinding(Object _bindingComponent, View _root,
       int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clippedDealsListContainer, androidx.appcompat.widget.AppCompatImageView imgClippedDealsCategoryArrow,
       androidx.appcompat.widget.AppCompatImageView imgClippedDealsCategoryImage, com.dornerel.coreui.customviews.UMAProgressDialog progressBar,
       android.view.View separator, androidx.appcompat.widget.AppCompatTextView tvClippedDealsCategoryCount,
       androidx.appcompat.widget.AppCompatTextView tvClippedDealsCategoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clippedDealsListContainer = clippedDealsListContainer;
        this.imgClippedDealsCategoryArrow = imgClippedDealsCategoryArrow;
        this.imgClippedDealsCategoryImage = imgClippedDealsCategoryImage;
        this.progressBar = progressBar;
        this.separator = separator;
        this.tvClippedDealsCategoryCount = tvClippedDealsCategoryCount;
        this.tvClippedDealsCategoryName = tvClippedDealsCategoryName;
    }



    /**
     * Each setter is abstract, so the subclass decides how a new value reaches the views.
     */
    public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener);


    public com.gg.uma.base.listener.OnClick getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPos(@Nullable java.lang.Integer Pos);


    public java.lang.Integer getPos() {
        return mPos;
    }

    public abstract void setUiModel(@Nullable com.gg.uma.feature.wallet.model.ClippedDealUiModel UiModel);


    public com.gg.uma.feature.wallet.model.ClippedDealUiModel getUiModel() {
        return mUiModel;
    }

    public abstract void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel);


    public com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Passes the default component from DataBindingUtil; attachToRoot decides whether the inflated
     * row is added to root.
     */
    @NonNull
    public static ViewholderClippedDealsCategoriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderClippedDealsCategoriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_clipped_deals_categories, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot set to false, so the caller must attach the
     * returned root view.
     */
    @NonNull
    public static ViewholderClippedDealsCategoriesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderClippedDealsCategoriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewholderClippedDealsCategoriesBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_clipped_deals_categories, null, false, component);
    }
    /**
     * Wraps an existing view of this layout using the default component, for a view that was
     * inflated without this class.
     */
    public static ViewholderClippedDealsCategoriesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderClippedDealsCategoriesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewholderClippedDealsCategoriesBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.viewholder_clipped_deals_categories);
    }
}
