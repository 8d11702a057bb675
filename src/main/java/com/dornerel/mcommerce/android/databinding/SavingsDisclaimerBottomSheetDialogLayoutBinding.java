/*
 * Abstract base binding for the savings disclaimer bottom sheet. It holds references to five views
 * and to the dialog fragment bound as the listener. The inflate and bind overloads all use
 * R.layout.savings_disclaimer_bottom_sheet_dialog_layout, fall back to the default component and
 * cast the result to this type, while the concrete subclass implements setListener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.slotselector.ui.SavingsDisclaimerBottomSheetDialogFragment;
import com.dornerel.mcommerce.android.R;

public abstract class SavingsDisclaimerBottomSheetDialogLayoutBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers get no widget-specific API for it.
     */
    @NonNull
    public final View bottomSheetHead;
    @NonNull
    public final AppCompatImageView btnClose;
    @NonNull
    public final ConstraintLayout mainConstraint;
    @NonNull
    public final AppCompatTextView txtSavePlanDetails;
    @NonNull
    public final AppCompatTextView txtTitle;

    /**
     * The fragment itself is bound as the listener; getListener returns null until setListener has
     * been called.
     */
    @Bindable
    protected SavingsDisclaimerBottomSheetDialogFragment mListener;

    /**
     * Only stores the view references the subclass pulls from the mapped layout; _localFieldCount
     * goes to the base class.
     */
    protected SavingsDisclaimerBottomSheetDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomSheetHead, AppCompatImageView btnClose, ConstraintLayout mainConstraint, AppCompatTextView txtSavePlanDetails, AppCompatTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetHead = bottomSheetHead;
        this.btnClose = btnClose;
        this.mainConstraint = mainConstraint;
        this.txtSavePlanDetails = txtSavePlanDetails;
        this.txtTitle = txtTitle;
    }

    public abstract void setListener(@Nullable com.gg.uma.feature.slotselector.ui.SavingsDisclaimerBottomSheetDialogFragment listener);

    @Nullable
    public com.gg.uma.feature.slotselector.ui.SavingsDisclaimerBottomSheetDialogFragment getListener() {
        return mListener;
    }

    @NonNull
    public static SavingsDisclaimerBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SavingsDisclaimerBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SavingsDisclaimerBottomSheetDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.savings_disclaimer_bottom_sheet_dialog_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SavingsDisclaimerBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SavingsDisclaimerBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SavingsDisclaimerBottomSheetDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.savings_disclaimer_bottom_sheet_dialog_layout, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static SavingsDisclaimerBottomSheetDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SavingsDisclaimerBottomSheetDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SavingsDisclaimerBottomSheetDialogLayoutBinding)bind(component, view, R.layout.savings_disclaimer_bottom_sheet_dialog_layout);
    }
}
