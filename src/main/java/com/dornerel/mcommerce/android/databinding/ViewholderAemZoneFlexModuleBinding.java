/*
 * Declares the typed handle for the viewholder_aem_zone_flex_module layout: three included card
 * bindings of one card type, a Compose section header, and a bindable AEMZoneUiModel and OnClick
 * listener. The static inflate and bind overloads resolve to ViewDataBinding with this layout's
 * id, using the default component unless one is given. A concrete subclass implements the setters
 * and pushes the stored model and listener into the views and cards.
 */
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneFlexModuleBinding extends ViewDataBinding {
    /**
     * Each card is a full child binding rather than a plain view, so it carries its own variables
     * and pending bindings.
     */
    @NonNull
    public final ViewholderAemZoneFlexModuleCardBinding cardOne;
    @NonNull
    public final ViewholderAemZoneFlexModuleCardBinding cardThree;
    @NonNull
    public final ViewholderAemZoneFlexModuleCardBinding cardTwo;
    @NonNull
    public final ComposeView sectionHeaderComposeView;
    /**
     * Written by the subclass's setModel and returned by getModel; may be null.
     */
    @Bindable
    protected AEMZoneUiModel mModel;
    @Bindable
    protected OnClick mListener;

    /**
     * Parameters come in the order cardOne, cardThree, cardTwo; a caller passing them in visual
     * order would swap the second and third card fields.
     */
    protected ViewholderAemZoneFlexModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewholderAemZoneFlexModuleCardBinding cardOne, ViewholderAemZoneFlexModuleCardBinding cardThree, ViewholderAemZoneFlexModuleCardBinding cardTwo, ComposeView sectionHeaderComposeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.cardThree = cardThree;
        this.cardTwo = cardTwo;
        this.sectionHeaderComposeView = sectionHeaderComposeView;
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
    public static ViewholderAemZoneFlexModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot controls whether the root is added to
        // the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAemZoneFlexModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderAemZoneFlexModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAemZoneFlexModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module, null, false, component);
    }

    public static ViewholderAemZoneFlexModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAemZoneFlexModuleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view of this layout and casts the result to this type.
        return (ViewholderAemZoneFlexModuleBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module);
    }
}
