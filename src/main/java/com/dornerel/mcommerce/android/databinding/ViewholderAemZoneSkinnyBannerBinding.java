/*
 * Declares the abstract data-binding base for the skinny banner view holder layout: final
 * references to its ten views, three bindable variables (carousel mode, click listener, banner
 * model) with getters, and static factories. The inflate overloads call inflateInternal with
 * R.layout.viewholder_aem_zone_skinny_banner, and bind wraps an already inflated view; the
 * overloads without a component pass DataBindingUtil's default component. The setters are
 * abstract, so storing a variable and scheduling a rebind is left to a subclass.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Views are exposed as public final fields, set once in the constructor, for callers to read
 * directly.
 */
public abstract class ViewholderAemZoneSkinnyBannerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView dpcatCv;
    @NonNull
    public final android.widget.FrameLayout flSkinnyBanner;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAemCardBgImage;
    @NonNull
    public final android.view.View ivAemCardBlurImage;
    @NonNull
    public final androidx.cardview.widget.CardView skinnyBanner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView textPlate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAemCardHeader1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAemCardSubHeader1;
    @Bindable
    protected Boolean mCarouselMode;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected AEMZoneUiModel mSkinnyBannerModel;

    /**
     * The view parameters are positional and must arrive in this order; _localFieldCount is passed
     * to ViewDataBinding unchanged.
     */
    protected ViewholderAemZoneSkinnyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.compose.ui.platform.ComposeView dpcatCv
        , android.widget.FrameLayout flSkinnyBanner
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatImageView ivAemCardBgImage
        , android.view.View ivAemCardBlurImage
        , androidx.cardview.widget.CardView skinnyBanner
        , androidx.appcompat.widget.AppCompatImageView textPlate
        , androidx.appcompat.widget.AppCompatTextView tvAemCardHeader1
        , androidx.appcompat.widget.AppCompatTextView tvAemCardSubHeader1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dpcatCv = dpcatCv;
        this.flSkinnyBanner = flSkinnyBanner;
        this.guideline = guideline;
        this.ivAemCardBgImage = ivAemCardBgImage;
        this.ivAemCardBlurImage = ivAemCardBlurImage;
        this.skinnyBanner = skinnyBanner;
        this.textPlate = textPlate;
        this.tvAemCardHeader1 = tvAemCardHeader1;
        this.tvAemCardSubHeader1 = tvAemCardSubHeader1;
    }

    /**
     * The getter can return null because the value is a boxed Boolean.
     */
    public abstract void setCarouselMode(@Nullable Boolean carouselMode);
    @Nullable
    public Boolean getCarouselMode() {
        return mCarouselMode;
    }

    public abstract void setListener(@Nullable OnClick listener);
    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setSkinnyBannerModel(@Nullable AEMZoneUiModel skinnyBannerModel);
    @Nullable
    public AEMZoneUiModel getSkinnyBannerModel() {
        return mSkinnyBannerModel;
    }

    @NonNull
    public static ViewholderAemZoneSkinnyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderAemZoneSkinnyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding generated for this layout id.
        return (ViewholderAemZoneSkinnyBannerBinding)inflateInternal(inflater, R.layout.viewholder_aem_zone_skinny_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderAemZoneSkinnyBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the result has to be added to a parent
        // by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderAemZoneSkinnyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderAemZoneSkinnyBannerBinding)inflateInternal(inflater, R.layout.viewholder_aem_zone_skinny_banner, null, false, component);
    }
    @NonNull
    public static ViewholderAemZoneSkinnyBannerBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderAemZoneSkinnyBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from viewholder_aem_zone_skinny_banner.
        return (ViewholderAemZoneSkinnyBannerBinding)bind(component, view, R.layout.viewholder_aem_zone_skinny_banner);
    }
}
