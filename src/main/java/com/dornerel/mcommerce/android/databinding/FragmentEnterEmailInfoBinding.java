/*
 * Declares the binding type for the enter-email layout: twelve view references, plus a fragment
 * variable and a view-model variable whose setters subclasses implement. Every static inflate and
 * bind method resolves to the fragment_enter_email_info layout, either inflating it or attaching
 * to a view already inflated from it. The variants without a component argument pass the default
 * component from DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.progressiveprofiling.ui.PPEnterEmailFragment;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentEnterEmailInfoBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSheetHead;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final AppCompatTextView earnPointsSubTitle;
    @NonNull
    public final AppCompatTextView earnPointsText;
    @NonNull
    public final FormEditText emailEditText;
    @NonNull
    public final UMAProgressDialog emailProgressBar;
    @NonNull
    public final Group noPointsGroup;
    @NonNull
    public final Group pointsGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button save;
    @NonNull
    public final TextView titleTextView;
    /**
     * These are marked bindable for property-change notification; this class only reads them, and
     * the abstract setters are where subclasses assign them.
     */
    @Bindable
    protected PPEnterEmailFragment mFragment;
    @Bindable
    protected PPEnterEmailViewModel mViewModel;
    /**
     * _localFieldCount goes to the base class as the number of observable slots the subclass uses;
     * the views are stored exactly as they are passed in.
     */
    protected FragmentEnterEmailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomSheetHead, AppCompatImageView close, TextView descriptionTextView,
            AppCompatTextView earnPointsSubTitle, AppCompatTextView earnPointsText, FormEditText emailEditText,
            UMAProgressDialog emailProgressBar, Group noPointsGroup, Group pointsGroup, ConstraintLayout rootLayout,
            Button save, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetHead = bottomSheetHead;
        this.close = close;
        this.descriptionTextView = descriptionTextView;
        this.earnPointsSubTitle = earnPointsSubTitle;
        this.earnPointsText = earnPointsText;
        this.emailEditText = emailEditText;
        this.emailProgressBar = emailProgressBar;
        this.noPointsGroup = noPointsGroup;
        this.pointsGroup = pointsGroup;
        this.rootLayout = rootLayout;
        this.save = save;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static FragmentEnterEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnterEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_enter_email_info under root, attaching only when attachToRoot is true,
        // and returns the binding typed as this class.
        return ViewDataBinding.<FragmentEnterEmailInfoBinding>inflateInternal(inflater, R.layout.fragment_enter_email_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEnterEmailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnterEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Has no parent and no attachment, so the caller must add the returned root view to a
        // parent itself.
        return ViewDataBinding.<FragmentEnterEmailInfoBinding>inflateInternal(inflater, R.layout.fragment_enter_email_info, null, false, component);
    }

    public static FragmentEnterEmailInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEnterEmailInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a fragment_enter_email_info layout; the result is
        // cast to this type.
        return (FragmentEnterEmailInfoBinding)bind(component, view, R.layout.fragment_enter_email_info);
    }

    @Nullable
    public PPEnterEmailFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public PPEnterEmailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Both setters accept null, and each concrete binding decides how views react to the new
     * value.
     */
    public abstract void setFragment(@Nullable PPEnterEmailFragment fragment);

    public abstract void setViewModel(@Nullable PPEnterEmailViewModel viewModel);
}
