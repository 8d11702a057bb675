package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

/**
 * Binding for the order-history carousel row: a Compose view, a tab indicator and a ViewPager2,
 * all driven by one model.
 */
public abstract class ViewholderOrderHistoryCarouselBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView orderCarousel;
    @NonNull
    public final TabLayout orderHistoryCarouselIndicator;
    @NonNull
    public final ViewPager2 orderHistoryCarouselViewPager;
    /**
     * The only layout variable. Each view's visibility is derived from it.
     */
    @Bindable
    protected OrderHistoryCarouselUiModel mModel;

    /**
     * The root layout has no field here. Callers reach it through getRoot().
     */
    protected ViewholderOrderHistoryCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView orderCarousel, TabLayout orderHistoryCarouselIndicator, ViewPager2 orderHistoryCarouselViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderCarousel = orderCarousel;
        this.orderHistoryCarouselIndicator = orderHistoryCarouselIndicator;
        this.orderHistoryCarouselViewPager = orderHistoryCarouselViewPager;
    }

    /**
     * Null is accepted by the implementation, and then all three visibility arguments become
     * false.
     */
    public abstract void setModel(OrderHistoryCarouselUiModel model);

    public OrderHistoryCarouselUiModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component. The result is cast, so the layout must map to this
     * binding class.
     */
    @NonNull
    public static ViewholderOrderHistoryCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root An optional view hierarchy to search for components that map to
     * the views bound by this layout.
     * @param attachToRoot True to attach this binding as a child of root, false otherwise.
     * @param bindingComponent The bindingComponent to provide to DataBinding.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static ViewholderOrderHistoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object bindingComponent) {
        return (ViewholderOrderHistoryCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_order_history_carousel, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching. The caller must add the root view to a
     * hierarchy.
     */
    @NonNull
    public static ViewholderOrderHistoryCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The bindingComponent to provide to DataBinding.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static ViewholderOrderHistoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
        return (ViewholderOrderHistoryCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_order_history_carousel, null, false, bindingComponent);
    }

    /**
     * The view must be the root of this layout, or the tag check or the cast fails.
     */
    @NonNull
    public static ViewholderOrderHistoryCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @param view The view - layout viewholder_order_history_carousel
     * must match the view's tag.
     * @param bindingComponent The bindingComponent to provide to DataBinding.
     * @return This binding for the given View.
     * @deprecated use {@link #bind(View)} instead
     */
    @NonNull
    @Deprecated
    public static ViewholderOrderHistoryCarouselBinding bind(@NonNull View view,
                                                             @Nullable Object bindingComponent) {
        return (ViewholderOrderHistoryCarouselBinding)bind(bindingComponent, view, R.layout.viewholder_order_history_carousel);
    }
}
