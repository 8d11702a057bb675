/*
 * Binds the deals-links layout, which pairs an all-deals link and a categories link, each a
 * container, a button and a text view. It carries two bindable variables, a DealsLinksUiModel and
 * a click listener. A subclass implements their setters to store the value and schedule a rebind.
 * The static factories inflate the layout or wrap an existing view, and every path resolves
 * through the same layout id. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealsLinksUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderDealsLinksBinding extends ViewDataBinding {

    /**
     * Button for the all-deals link, kept apart from the categories button so each can be handled
     * on its own.
     */
    @NonNull
    public final AppCompatButton btnBrowseAllDeals;

    @NonNull
    public final AppCompatButton btnBrowseDealsCategory;

    /**
     * Containers that group each link's button and text; the two links are reachable separately.
     */
    @NonNull
    public final ConstraintLayout clAllDealsLink;

    @NonNull
    public final ConstraintLayout clCategoriesLink;

    @NonNull
    public final AppCompatTextView tvAllDealsLink;

    @NonNull
    public final AppCompatTextView tvCategoriesLink;

    /**
     * Last model given to setDealsLinksUiModel, or null; a subclass reads it when rebinding.
     */
    @Bindable
    protected DealsLinksUiModel mDealsLinksUiModel;

    /**
     * Last listener given to setListener, or null until set.
     */
    @Bindable
    protected OnClick mListener;

    /**
     * The views arrive already resolved and are stored as final, so the binding keeps the same
     * view references for its lifetime.
     */
    protected ViewholderDealsLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnBrowseAllDeals, AppCompatButton btnBrowseDealsCategory,
            ConstraintLayout clAllDealsLink, ConstraintLayout clCategoriesLink,
            AppCompatTextView tvAllDealsLink, AppCompatTextView tvCategoriesLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBrowseAllDeals = btnBrowseAllDeals;
        this.btnBrowseDealsCategory = btnBrowseDealsCategory;
        this.clAllDealsLink = clAllDealsLink;
        this.clCategoriesLink = clCategoriesLink;
        this.tvAllDealsLink = tvAllDealsLink;
        this.tvCategoriesLink = tvCategoriesLink;
    }

    @NonNull
    public static ViewholderDealsLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component so plain callers need not provide one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the links layout under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<ViewholderDealsLinksBinding>inflateInternal(inflater, R.layout.viewholder_deals_links, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderDealsLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the caller gets a detached view to place itself.
        return ViewDataBinding.<ViewholderDealsLinksBinding>inflateInternal(inflater, R.layout.viewholder_deals_links, null, false, component);
    }

    /**
     * Wraps a view already inflated from the links layout instead of inflating a new one.
     */
    public static ViewholderDealsLinksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderDealsLinksBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from the links layout, since bind looks the binding up by
        // that layout id.
        return (ViewholderDealsLinksBinding)bind(component, view, R.layout.viewholder_deals_links);
    }

    /**
     * Implementations store the model and defer view updates to the next rebind.
     */
    public abstract void setDealsLinksUiModel(@Nullable DealsLinksUiModel dealsLinksUiModel);

    /**
     * Like the model setter, this stores the listener and requests a rebind rather than wiring
     * clicks at once.
     */
    public abstract void setListener(@Nullable OnClick listener);

    /**
     * Returns the stored model without copying it, or null.
     */
    @Nullable
    public DealsLinksUiModel getDealsLinksUiModel() {
        return mDealsLinksUiModel;
    }

    /**
     * Returns the stored listener, or null if none was set.
     */
    @Nullable
    public OnClick getListener() {
        return mListener;
    }
}
