/*
 * Declares the typed handle for the viewholder_aem_zone_firework_grid layout: four views found in
 * it, a bindable AEMZoneUiModel and OnClick listener, and static factories. The inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with this layout's id, using the
 * default component unless one is passed. A concrete subclass implements the setters and turns the
 * stored model and listener into view updates.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendevia.videofeed.FwVideoFeedView;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneFireworkGridBinding extends ViewDataBinding {
    @NonNull
    public final FwVideoFeedView fireworkGrid;
    @NonNull
    public final RelativeLayout headerView;
    @NonNull
    public final ComposeView sectionHeaderComposeView;
    @NonNull
    public final AppCompatTextView tvFireworkCarouselTitle;
    /**
     * Read by the subclass when it rebinds; written only through setModel, which also marks the
     * binding dirty.
     */
    @Bindable
    protected AEMZoneUiModel mModel;
    /**
     * Same pattern as mModel: written by setListener, read by the subclass when it forwards the
     * listener.
     */
    @Bindable
    protected OnClick mListener;

    /**
     * The local field count goes straight to ViewDataBinding; the view references arrive already
     * resolved by the subclass.
     */
    protected ViewholderAemZoneFireworkGridBinding(Object _bindingComponent, View _root, int _localFieldCount, FwVideoFeedView fireworkGrid, RelativeLayout headerView, ComposeView sectionHeaderComposeView, AppCompatTextView tvFireworkCarouselTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fireworkGrid = fireworkGrid;
        this.headerView = headerView;
        this.sectionHeaderComposeView = sectionHeaderComposeView;
        this.tvFireworkCarouselTitle = tvFireworkCarouselTitle;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable AEMZoneUiModel model);

    @Nullable
    public AEMZoneUiModel getModel() {
        return this.mModel;
    }

    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public OnClick getListener() {
        return this.mListener;
    }

    @NonNull
    public static ViewholderAemZoneFireworkGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; attachToRoot decides whether the inflated root is
        // added to root or only takes layout params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAemZoneFireworkGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_firework_grid, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderAemZoneFireworkGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAemZoneFireworkGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned detached and gets no layout params from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_firework_grid, null, false, component);
    }

    public static ViewholderAemZoneFireworkGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAemZoneFireworkGridBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated view of this layout and casts the result to this type.
        return (ViewholderAemZoneFireworkGridBinding)bind(component, view, R.layout.viewholder_aem_zone_firework_grid);
    }
}
