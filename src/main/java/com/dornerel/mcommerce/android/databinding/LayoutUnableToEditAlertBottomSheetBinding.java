/*
 * Holds the seven views of the unable-to-edit alert bottom sheet layout and offers static ways to
 * obtain a binding for it. The inflate overloads inflate
 * R.layout.layout_unable_to_edit_alert_bottom_sheet through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view that is already inflated. The forms without a component argument
 * pass DataBindingUtil's default component. The fields are final and set once in the constructor,
 * so a subclass must supply every view when it calls it, and the subclass decides which mapped
 * view goes into which field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutUnableToEditAlertBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final AppCompatButton ledBtnViewOrder;

    @NonNull
    public final AppCompatTextView lewDescription;

    @NonNull
    public final AppCompatImageView lewIconAlert;

    @NonNull
    public final AppCompatTextView lewTitle;

    @NonNull
    public final ConstraintLayout manageItemsRoot;

    /**
     * _localFieldCount tells the parent how many observable slots to track; the views are stored
     * exactly as given, in this parameter order.
     */
    protected LayoutUnableToEditAlertBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView btnClose, AppCompatButton closeButton, AppCompatButton ledBtnViewOrder,
            AppCompatTextView lewDescription, AppCompatImageView lewIconAlert, AppCompatTextView lewTitle,
            ConstraintLayout manageItemsRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.closeButton = closeButton;
        this.ledBtnViewOrder = ledBtnViewOrder;
        this.lewDescription = lewDescription;
        this.lewIconAlert = lewIconAlert;
        this.lewTitle = lewTitle;
        this.manageItemsRoot = manageItemsRoot;
    }

    /**
     * root supplies layout params for the inflated view and becomes its parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static LayoutUnableToEditAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUnableToEditAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutUnableToEditAlertBottomSheetBinding>inflateInternal(inflater, R.layout.layout_unable_to_edit_alert_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutUnableToEditAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUnableToEditAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutUnableToEditAlertBottomSheetBinding>inflateInternal(inflater, R.layout.layout_unable_to_edit_alert_bottom_sheet, null, false, component);
    }

    /**
     * The view is expected to be the root of this layout, since the binding is looked up for this
     * layout id.
     */
    public static LayoutUnableToEditAlertBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUnableToEditAlertBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the parent's bind returns a general ViewDataBinding.
        return (LayoutUnableToEditAlertBottomSheetBinding)bind(component, view, R.layout.layout_unable_to_edit_alert_bottom_sheet);
    }
}
