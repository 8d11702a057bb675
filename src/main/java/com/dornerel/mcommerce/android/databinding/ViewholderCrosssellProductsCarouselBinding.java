/*
 * Base binding for the cross-sell carousel item. It holds four view references, an int item
 * position and a click listener. Its static inflate and bind overloads resolve to the
 * viewholder_crosssell_products_carousel layout, using the default binding component when none is
 * given. The setters are abstract so the subclass can record a dirty bit and request a rebind
 * along with the value.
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
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCrosssellProductsCarouselBinding extends ViewDataBinding {

    /**
     * The subclass finds clRoot and rvCrossSellProducts by view id, while closeCarousel and
     * tvHeader come from binding tags.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public final androidx.appcompat.widget.AppCompatImageButton closeCarousel;

    public final androidx.recyclerview.widget.RecyclerView rvCrossSellProducts;

    public final androidx.appcompat.widget.AppCompatTextView tvHeader;

    @Bindable
    protected int mItemPosition;
    @Bindable
    protected OnClick mListener;

    protected ViewholderCrosssellProductsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                         androidx.constraintlayout.widget.ConstraintLayout clRoot, androidx.appcompat.widget.AppCompatImageButton closeCarousel, androidx.recyclerview.widget.RecyclerView rvCrossSellProducts, androidx.appcompat.widget.AppCompatTextView tvHeader) {
        // Views are stored as given; the subclass supplies them from its mapped bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.closeCarousel = closeCarousel;
        this.rvCrossSellProducts = rvCrossSellProducts;
        this.tvHeader = tvHeader;
    }

    public static ViewholderCrosssellProductsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCrosssellProductsCarouselBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root,
                                                                     boolean attachToRoot,
                                                                     @Nullable Object component) {
        // root may be null, and attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.<ViewholderCrosssellProductsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_crosssell_products_carousel, root, attachToRoot, component);
    }

    public static ViewholderCrosssellProductsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCrosssellProductsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewholderCrosssellProductsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_crosssell_products_carousel, null, false, component);
    }

    public static ViewholderCrosssellProductsCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCrosssellProductsCarouselBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view rather than inflating a new one.
        return ((ViewholderCrosssellProductsCarouselBinding)bind(component, view, R.layout.viewholder_crosssell_products_carousel));
    }

    /**
     * The subclass forwards this position to the listener when the close button is tapped, so each
     * bound item needs its own value.
     */
    public abstract void setItemPosition(int ItemPosition);
    public int getItemPosition() {
    return mItemPosition;
    }

    public abstract void setListener(@Nullable OnClick Listener);
    @Nullable
    public OnClick getListener() {
    return mListener;
    }

}
