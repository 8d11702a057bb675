/*
 * Declares the views and bindable variables for the merge-account info bottom sheet and provides
 * factories that inflate or bind that layout. Each view field is set once in the constructor from
 * the views the subclass maps. The fragment and UI model start null until the setters, implemented
 * in the subclass, assign them. The inflate and bind methods all funnel into ViewDataBinding with
 * the fragment_merge_account_info layout, differing only in parent, attach flag and binding
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel;
import com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMergeAccountInfoBinding extends ViewDataBinding {
    public final CoordinatorLayout bottomSheetCoordinator;
    public final AppCompatImageView maAvatar;
    public final ConstraintLayout maBody;
    public final AppCompatImageView maClose;
    public final AppCompatTextView maInfoDesc;
    public final AppCompatTextView maTitle;
    public final AppCompatButton maUserContinueBtn;
    public final AppCompatTextView maUserFooterSkipStep;
    /**
     * The implementing class reads this at click time to dispatch the close, continue and do-later
     * actions.
     */
    @Bindable
    protected MergeAccountInfoBottomSheet mFragment;
    /**
     * Supplies the text, avatar and visibility values that the implementing class writes into the
     * views.
     */
    @Bindable
    protected MergeAccountInfoUiModel mUiModel;
    public final ConstraintLayout rootLayout;
    public final ComposeView sheetComposeView;

    /**
     * Abstract so the implementation can mark the binding dirty and request a rebind when the
     * value is set.
     */
    public abstract void setFragment(MergeAccountInfoBottomSheet mergeAccountInfoBottomSheet);

    public abstract void setUiModel(MergeAccountInfoUiModel mergeAccountInfoUiModel);

    /**
     * p_localFieldCount is how many observable fields the implementation tracks;
     * FragmentMergeAccountInfoBindingImpl passes 0.
     */
    protected FragmentMergeAccountInfoBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, CoordinatorLayout bottomSheetCoordinator, AppCompatImageView maAvatar, ConstraintLayout maBody, AppCompatImageView maClose, AppCompatTextView maInfoDesc, AppCompatTextView maTitle, AppCompatButton maUserContinueBtn, AppCompatTextView maUserFooterSkipStep, ConstraintLayout rootLayout, ComposeView sheetComposeView) {
        super(p_bindingComponent, p_root, p_localFieldCount);
        this.bottomSheetCoordinator = bottomSheetCoordinator;
        this.maAvatar = maAvatar;
        this.maBody = maBody;
        this.maClose = maClose;
        this.maInfoDesc = maInfoDesc;
        this.maTitle = maTitle;
        this.maUserContinueBtn = maUserContinueBtn;
        this.maUserFooterSkipStep = maUserFooterSkipStep;
        this.rootLayout = rootLayout;
        this.sheetComposeView = sheetComposeView;
    }

    public MergeAccountInfoUiModel getUiModel() {
        return this.mUiModel;
    }

    public MergeAccountInfoBottomSheet getFragment() {
        return this.mFragment;
    }

    /**
     * Uses the default DataBindingUtil component; with attachToRoot false, root only supplies
     * layout parameters.
     */
    public static FragmentMergeAccountInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMergeAccountInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentMergeAccountInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merge_account_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * itself.
     */
    public static FragmentMergeAccountInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMergeAccountInfoBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentMergeAccountInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merge_account_info, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_merge_account_info instead of inflating a new
     * one.
     */
    public static FragmentMergeAccountInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMergeAccountInfoBinding bind(View view, Object component) {
        return (FragmentMergeAccountInfoBinding) bind(component, view, R.layout.fragment_merge_account_info);
    }
}
