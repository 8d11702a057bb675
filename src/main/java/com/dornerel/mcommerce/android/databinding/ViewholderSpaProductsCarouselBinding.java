/*
 * Declares the views of the spa products carousel layout and one bindable click listener, and
 * offers static inflate and bind factories. The views are a root container, a RecyclerView, a
 * view-all text and a header. The listener setter is abstract, so storing the listener and
 * updating views are up to a subclass; the getter returns whatever listener was last stored. Every
 * factory goes through ViewDataBinding with the viewholder_spa_products_carousel layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

abstract public class ViewholderSpaProductsCarouselBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSpaProducts;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView spaTvViewAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHeader;
    /**
     * Null until setClickListener stores a listener.
     */
    @Bindable
    protected com.gg.uma.base.listener.OnClick mClickListener;

    /**
     * Subclasses pass the four views already looked up from the layout, along with the number of
     * observable fields they track.
     */
    protected ViewholderSpaProductsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , androidx.recyclerview.widget.RecyclerView rvSpaProducts
        , androidx.appcompat.widget.AppCompatTextView spaTvViewAll
        , androidx.appcompat.widget.AppCompatTextView tvHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.rvSpaProducts = rvSpaProducts;
        this.spaTvViewAll = spaTvViewAll;
        this.tvHeader = tvHeader;
    }
    public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener);
    @Nullable
    public com.gg.uma.base.listener.OnClick getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static ViewholderSpaProductsCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSpaProductsCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewholderSpaProductsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_spa_products_carousel, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderSpaProductsCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSpaProductsCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewholderSpaProductsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_spa_products_carousel, null, false, component);
    }
    @NonNull
    public static ViewholderSpaProductsCarouselBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewholderSpaProductsCarouselBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewholderSpaProductsCarouselBinding)bind(component, view, R.layout.viewholder_spa_products_carousel);
    }
}
