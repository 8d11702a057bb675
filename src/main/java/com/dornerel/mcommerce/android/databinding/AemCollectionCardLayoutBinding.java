/*
 * Abstract binding for aem_collection_card_layout: a card ConstraintLayout, an image and a title
 * text view, plus four bindable variables. The variables are an AEMZoneUiModel, a font color, an
 * image-transform flag and a click listener. Getters return the protected fields directly. Setters
 * are abstract, so a subclass can record which variable changed and schedule a rebind. The inflate
 * and bind overloads go to ViewDataBinding.inflateInternal or bind with
 * R.layout.aem_collection_card_layout, and use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.mcommerce.android.R;

public abstract class AemCollectionCardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCard;
    @NonNull
    public final ShapeableImageView ivCardImage;
    @NonNull
    public final AppCompatTextView txCardTitle;

    /**
     * Backs getDataModel; AemCollectionCardLayoutBindingImpl assigns it in setDataModel before
     * marking its dirty bit.
     */
    @Bindable
    protected AEMZoneUiModel mDataModel;
    /**
     * Boxed so it can be null; AemCollectionCardLayoutBindingImpl unboxes it with safeUnbox, so
     * null becomes 0.
     */
    @Bindable
    protected Integer mFontColor;
    /**
     * Also boxed; a null value unboxes to false in AemCollectionCardLayoutBindingImpl.
     */
    @Bindable
    protected Boolean mIsTransformRequired;
    @Bindable
    protected OnClick mListener;

    /**
     * _localFieldCount sets how many observable slots the base class reserves;
     * AemCollectionCardLayoutBindingImpl passes 0.
     */
    protected AemCollectionCardLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clCard, ShapeableImageView ivCardImage,
            AppCompatTextView txCardTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCard = clCard;
        this.ivCardImage = ivCardImage;
        this.txCardTitle = txCardTitle;
    }

    @NonNull
    public static AemCollectionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AemCollectionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The result is cast to this type and is valid only for this layout's resource id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.aem_collection_card_layout, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static AemCollectionCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AemCollectionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.aem_collection_card_layout, null, false, _bindingComponent);
    }

    @NonNull
    public static AemCollectionCardLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AemCollectionCardLayoutBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (AemCollectionCardLayoutBinding)bind(_bindingComponent, view, R.layout.aem_collection_card_layout);
    }

    /**
     * In AemCollectionCardLayoutBindingImpl this refreshes the image, title and content
     * description on the next pass.
     */
    public abstract void setDataModel(@Nullable AEMZoneUiModel dataModel);

    @Nullable
    public AEMZoneUiModel getDataModel() {
        return mDataModel;
    }

    /**
     * AemCollectionCardLayoutBindingImpl reads the listener when a click happens, so changing it
     * needs no view update.
     */
    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setIsTransformRequired(@Nullable Boolean isTransformRequired);

    @Nullable
    public Boolean getIsTransformRequired() {
        return mIsTransformRequired;
    }

    /**
     * The value reaches setTextColor as a color int.
     */
    public abstract void setFontColor(@Nullable Integer fontColor);

    @Nullable
    public Integer getFontColor() {
        return mFontColor;
    }
}
