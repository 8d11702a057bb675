/*
 * Declares the typed binding for layout_fp_carousel_info_item. It holds final references to a
 * MaterialCardView, an image view and the title and subtitle text views, one bindable
 * FPBenefitsCarouselItemModel, and static factories that inflate the layout or bind an existing
 * view. setModel is abstract, so the factories must return a subclass that applies the model to
 * these views. getModel returns the last model set, or null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpCarouselInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardViewBenefitsCarousel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewBenefitsCarousel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewFPBenefitsItemSubTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewFPBenefitsItemTitle;

    @Bindable
    protected FPBenefitsCarouselItemModel mModel;

    /**
     * Receives views that have already been found; _localFieldCount is the number of observable
     * slots reserved in ViewDataBinding.
     */
    protected LayoutFpCarouselInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView cardViewBenefitsCarousel,
        androidx.appcompat.widget.AppCompatImageView imageViewBenefitsCarousel,
        androidx.appcompat.widget.AppCompatTextView textViewFPBenefitsItemSubTitle,
        androidx.appcompat.widget.AppCompatTextView textViewFPBenefitsItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewBenefitsCarousel = cardViewBenefitsCarousel;
        this.imageViewBenefitsCarousel = imageViewBenefitsCarousel;
        this.textViewFPBenefitsItemSubTitle = textViewFPBenefitsItemSubTitle;
        this.textViewFPBenefitsItemTitle = textViewFPBenefitsItemTitle;
    }
    public abstract void setModel(@Nullable FPBenefitsCarouselItemModel Model);
    @Nullable
    public FPBenefitsCarouselItemModel getModel() {
        return mModel;
    }
    @NonNull
    public static LayoutFpCarouselInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFpCarouselInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutFpCarouselInfoItemBinding>inflateInternal(inflater, R.layout.layout_fp_carousel_info_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFpCarouselInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFpCarouselInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, for callers that add the view themselves.
        return ViewDataBinding.<LayoutFpCarouselInfoItemBinding>inflateInternal(inflater, R.layout.layout_fp_carousel_info_item, null, false, component);
    }
    @NonNull
    public static LayoutFpCarouselInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFpCarouselInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutFpCarouselInfoItemBinding)bind(component, view, R.layout.layout_fp_carousel_info_item);
    }
}
