/*
 * Declares the binding surface for the review substitutions screen. It holds seven non-null view
 * references, assigned once in the constructor, plus a bindable view model whose setter is left
 * abstract for a subclass. Every inflate and bind overload targets the
 * fragment_review_substitutions layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take a
 * component, so both paths build the binding the same way.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentReviewSubstitutionsBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSheetHead;
    @NonNull
    public final AppCompatButton btnApprove;
    @NonNull
    public final ImageView ivBackButton;
    @NonNull
    public final ConstraintLayout lytApproveWrapper;
    @NonNull
    public final RecyclerView rvReviewSubstitutionsList;
    @NonNull
    public final TextView tvReviewSubstitutionsTitle;
    @NonNull
    public final UMAProgressDialog umaProgressDialog;
    /**
     * Protected so a subclass setter can assign it. It starts null, and the getter returns
     * whatever was last stored, including null.
     */
    @Bindable
    protected ReviewSubstitutionsViewModel mReviewSubstitutionsViewModel;

    /**
     * _localFieldCount is the number of observable objects a subclass may register for change
     * callbacks. The views arrive already cast from the bindings array, in exactly this parameter
     * order.
     */
    protected FragmentReviewSubstitutionsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bottomSheetHead, AppCompatButton btnApprove,
        ImageView ivBackButton, ConstraintLayout lytApproveWrapper,
        RecyclerView rvReviewSubstitutionsList, TextView tvReviewSubstitutionsTitle,
        UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetHead = bottomSheetHead;
        this.btnApprove = btnApprove;
        this.ivBackButton = ivBackButton;
        this.lytApproveWrapper = lytApproveWrapper;
        this.rvReviewSubstitutionsList = rvReviewSubstitutionsList;
        this.tvReviewSubstitutionsTitle = tvReviewSubstitutionsTitle;
        this.umaProgressDialog = umaProgressDialog;
    }

    /**
     * Left abstract so the subclass can both store the model and register for its change
     * notifications. Null is accepted.
     */
    public abstract void setReviewSubstitutionsViewModel(
        @Nullable ReviewSubstitutionsViewModel reviewSubstitutionsViewModel);

    @Nullable
    public ReviewSubstitutionsViewModel getReviewSubstitutionsViewModel() {
        return mReviewSubstitutionsViewModel;
    }

    @NonNull
    public static FragmentReviewSubstitutionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReviewSubstitutionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReviewSubstitutionsBinding>inflateInternal(inflater, R.layout.fragment_review_substitutions, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReviewSubstitutionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReviewSubstitutionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the layout params declared on the XML root are not applied at inflation
        // time.
        return ViewDataBinding.<FragmentReviewSubstitutionsBinding>inflateInternal(inflater, R.layout.fragment_review_substitutions, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. The view is expected
     * to be the root of fragment_review_substitutions.
     */
    public static FragmentReviewSubstitutionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReviewSubstitutionsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding, so the result is cast to this type.
        return (FragmentReviewSubstitutionsBinding)bind(component, view, R.layout.fragment_review_substitutions);
    }
}
