/*
 * Declares the typed holder for the navigation card layout. It exposes the arrow icon, the leading
 * icon, the container and the title views, plus the bound NavigationCardData. Each static inflate
 * and bind overload resolves R.layout.layout_navigation_card, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Writing the card data into the views is
 * left to a subclass through setNavigationCardData.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.search.uimodel.NavigationCardData;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutNavigationCardBinding extends ViewDataBinding {
    public final AppCompatImageView ivArrow;
    public final AppCompatImageView ivIcon;
    public final ConstraintLayout navigationCardContainer;
    public final TextView tvCardTitle;

    @Bindable
    protected NavigationCardData mNavigationCardData;

    /**
     * _localFieldCount tells the base class how many observable slots a subclass will register.
     */
    protected LayoutNavigationCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivArrow, AppCompatImageView ivIcon, ConstraintLayout navigationCardContainer, TextView tvCardTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.navigationCardContainer = navigationCardContainer;
        this.tvCardTitle = tvCardTitle;
    }

    public abstract void setNavigationCardData(NavigationCardData navigationCardData);

    public NavigationCardData getNavigationCardData() {
        return mNavigationCardData;
    }

    public static LayoutNavigationCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNavigationCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root supplies only layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<LayoutNavigationCardBinding>inflateInternal(inflater, R.layout.layout_navigation_card, root, attachToRoot, component);
    }

    public static LayoutNavigationCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNavigationCardBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the card is inflated detached.
        return ViewDataBinding.<LayoutNavigationCardBinding>inflateInternal(inflater, R.layout.layout_navigation_card, null, false, component);
    }

    public static LayoutNavigationCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNavigationCardBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout; the cast assumes the layout matches.
        return (LayoutNavigationCardBinding)bind(component, view, R.layout.layout_navigation_card);
    }
}
