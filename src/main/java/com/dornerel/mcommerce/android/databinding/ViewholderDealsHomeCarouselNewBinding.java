/*
 * Binds the home deals carousel layout, exposing its carousel, header image, salutation container
 * and two salutation text views. It carries two bindable variables, a click listener and a
 * HomeDealsCarouselUiModel. The layout is reached through static factories that inflate it or wrap
 * an existing view, all keyed to the same layout id. A subclass implements both setters to store
 * the value and schedule a rebind. The getters return whatever was stored last.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderDealsHomeCarouselNewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clCarouselLayout;

    /**
     * The deals carousel view, resolved by id rather than by a binding expression.
     */
    @NonNull
    public final CarouselView cvDashboardDeals;

    @NonNull
    public final ImageView ivForUHeader;

    /**
     * Salutation container whose two text views are filled from the carousel model.
     */
    @NonNull
    public final RelativeLayout salutationHeader;

    @NonNull
    public final TextView tvSalutationHeader;

    @NonNull
    public final TextView tvSalutationNoDeal;

    /**
     * Last listener given to setListener, or null; a subclass passes it on when rebinding.
     */
    @Bindable
    protected OnClick mListener;

    /**
     * Last carousel model given to setUicarouselmodel, or null; its title, deal count and content
     * description drive the salutation views.
     */
    @Bindable
    protected HomeDealsCarouselUiModel mUicarouselmodel;

    /**
     * Views must be passed in this order; a subclass casts them out of its bindings array to
     * match.
     */
    protected ViewholderDealsHomeCarouselNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clCarouselLayout, CarouselView cvDashboardDeals,
            ImageView ivForUHeader, RelativeLayout salutationHeader, TextView tvSalutationHeader,
            TextView tvSalutationNoDeal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCarouselLayout = clCarouselLayout;
        this.cvDashboardDeals = cvDashboardDeals;
        this.ivForUHeader = ivForUHeader;
        this.salutationHeader = salutationHeader;
        this.tvSalutationHeader = tvSalutationHeader;
        this.tvSalutationNoDeal = tvSalutationNoDeal;
    }

    @NonNull
    public static ViewholderDealsHomeCarouselNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsHomeCarouselNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the carousel layout under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<ViewholderDealsHomeCarouselNewBinding>inflateInternal(inflater, R.layout.viewholder_deals_home_carousel_new, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderDealsHomeCarouselNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsHomeCarouselNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false return a detached view.
        return ViewDataBinding.<ViewholderDealsHomeCarouselNewBinding>inflateInternal(inflater, R.layout.viewholder_deals_home_carousel_new, null, false, component);
    }

    /**
     * Wraps a view already inflated from the carousel layout instead of creating a new one.
     */
    public static ViewholderDealsHomeCarouselNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderDealsHomeCarouselNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being from the carousel layout, which bind resolves by
        // layout id.
        return (ViewholderDealsHomeCarouselNewBinding)bind(component, view, R.layout.viewholder_deals_home_carousel_new);
    }

    /**
     * Implementations mark the listener dirty and request a rebind; views are not updated during
     * this call.
     */
    public abstract void setListener(@Nullable OnClick listener);

    /**
     * As with the listener, the model is stored and applied on the next rebind rather than at
     * once.
     */
    public abstract void setUicarouselmodel(@Nullable HomeDealsCarouselUiModel uicarouselmodel);

    /**
     * Returns the stored listener, null until one is set.
     */
    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    /**
     * Returns the stored carousel model, null until one is set.
     */
    @Nullable
    public HomeDealsCarouselUiModel getUicarouselmodel() {
        return mUicarouselmodel;
    }
}
