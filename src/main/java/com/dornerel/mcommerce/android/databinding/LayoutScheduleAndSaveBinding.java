/*
 * Declares the typed view references and three bindable variables (fragment, main view model and
 * product view model) for the layout_schedule_and_save layout, leaving the variable setters
 * abstract for a subclass to implement. The static inflate and bind methods obtain instances by
 * handing that layout resource to ViewDataBinding and casting the result to this type. The
 * constructor only stores each view it is given, and each getter returns its protected field, so a
 * value read back is whatever a subclass setter last assigned.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

public abstract class LayoutScheduleAndSaveBinding extends ViewDataBinding {

    public final View bottomDivider;
    public final View bottomDividerPds;
    public final CheckBox cbScheduleAndSubscribe;
    public final AppCompatImageView imageInfo;
    public final AppCompatImageView imageInfoPdsNew;
    public final AppCompatImageView imageRepeat;
    @NonNull
    public final AppCompatImageView imageRepeat1;
    public final ComposeView manageScheduled;
    public final ConstraintLayout outOfStockMsgConstraintLayout;
    public final ConstraintLayout outOfStockMsgLyt;
    public final ComposeView outOfStockPdsText;
    public final ComposeView pdsCbSns;
    public final ConstraintLayout productScheduledView;
    @NonNull
    public final ConstraintLayout saveAndScheduleView;
    public final AppCompatCheckedTextView tvCheckboxDescription;
    public final ComposeView tvCheckboxDescriptionPds;
    public final RelativeLayout tvCheckboxDescriptionRelLayout;
    public final AppCompatTextView tvCheckboxRepeatDelivery;
    public final ComposeView tvCheckboxRepeatDeliveryCompose;
    public final AppCompatCheckedTextView tvCheckboxTitle;
    public final AppCompatTextView tvLayoutScheduleSaveInfo;
    public final ComposeView tvLayoutScheduleSaveInfoCompose;
    public final AppCompatTextView tvScheduleLabel;
    public final ComposeView tvScheduleLabelPds;
    public final RelativeLayout tvScheduleLabelRelLayout;
    public final AppCompatTextView tvScheduled;
    public final View view;

    @Bindable
    protected ProductDetailsFragment mFragment;

    @Bindable
    protected MainActivityViewModel mMainViewModel;

    @Bindable
    protected ProductDetailsViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
     * sources; the views are stored positionally, so callers must pass them in exactly this
     * parameter order.
     */
    protected LayoutScheduleAndSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomDivider, View bottomDividerPds, CheckBox cbScheduleAndSubscribe,
            AppCompatImageView imageInfo, AppCompatImageView imageInfoPdsNew,
            AppCompatImageView imageRepeat, AppCompatImageView imageRepeat1, ComposeView manageScheduled,
            ConstraintLayout outOfStockMsgConstraintLayout, ConstraintLayout outOfStockMsgLyt,
            ComposeView outOfStockPdsText, ComposeView pdsCbSns, ConstraintLayout productScheduledView,
            ConstraintLayout saveAndScheduleView, AppCompatCheckedTextView tvCheckboxDescription,
            ComposeView tvCheckboxDescriptionPds, RelativeLayout tvCheckboxDescriptionRelLayout,
            AppCompatTextView tvCheckboxRepeatDelivery, ComposeView tvCheckboxRepeatDeliveryCompose,
            AppCompatCheckedTextView tvCheckboxTitle, AppCompatTextView tvLayoutScheduleSaveInfo,
            ComposeView tvLayoutScheduleSaveInfoCompose, AppCompatTextView tvScheduleLabel,
            ComposeView tvScheduleLabelPds, RelativeLayout tvScheduleLabelRelLayout,
            AppCompatTextView tvScheduled, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.bottomDividerPds = bottomDividerPds;
        this.cbScheduleAndSubscribe = cbScheduleAndSubscribe;
        this.imageInfo = imageInfo;
        this.imageInfoPdsNew = imageInfoPdsNew;
        this.imageRepeat = imageRepeat;
        this.imageRepeat1 = imageRepeat1;
        this.manageScheduled = manageScheduled;
        this.outOfStockMsgConstraintLayout = outOfStockMsgConstraintLayout;
        this.outOfStockMsgLyt = outOfStockMsgLyt;
        this.outOfStockPdsText = outOfStockPdsText;
        this.pdsCbSns = pdsCbSns;
        this.productScheduledView = productScheduledView;
        this.saveAndScheduleView = saveAndScheduleView;
        this.tvCheckboxDescription = tvCheckboxDescription;
        this.tvCheckboxDescriptionPds = tvCheckboxDescriptionPds;
        this.tvCheckboxDescriptionRelLayout = tvCheckboxDescriptionRelLayout;
        this.tvCheckboxRepeatDelivery = tvCheckboxRepeatDelivery;
        this.tvCheckboxRepeatDeliveryCompose = tvCheckboxRepeatDeliveryCompose;
        this.tvCheckboxTitle = tvCheckboxTitle;
        this.tvLayoutScheduleSaveInfo = tvLayoutScheduleSaveInfo;
        this.tvLayoutScheduleSaveInfoCompose = tvLayoutScheduleSaveInfoCompose;
        this.tvScheduleLabel = tvScheduleLabel;
        this.tvScheduleLabelPds = tvScheduleLabelPds;
        this.tvScheduleLabelRelLayout = tvScheduleLabelRelLayout;
        this.tvScheduled = tvScheduled;
        this.view = view;
    }

    /**
     * Abstract so the implementing class decides how the value is stored and rebound; getFragment
     * returns null until a setter assigns the field.
     */
    public abstract void setFragment(@Nullable ProductDetailsFragment fragment);

    @Nullable
    public ProductDetailsFragment getFragment() {
        return mFragment;
    }

    public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

    @Nullable
    public MainActivityViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

    @Nullable
    public ProductDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot true the
        // inflated views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_schedule_and_save and returns its binding, and
        // the cast assumes that binding is this class or a subclass.
        return (LayoutScheduleAndSaveBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_schedule_and_save, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout's root params are not
        // resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutScheduleAndSaveBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_schedule_and_save, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static LayoutScheduleAndSaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutScheduleAndSaveBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for the given view.
        return (LayoutScheduleAndSaveBinding) bind(component, view, R.layout.layout_schedule_and_save);
    }

}
