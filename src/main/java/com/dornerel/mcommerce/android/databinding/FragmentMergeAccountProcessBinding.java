/*
 * Declares the views and bindable view model for the merge-account progress screen and provides
 * factories that inflate or bind the fragment_merge_account_process layout. The constructor stores
 * an image, a Compose progress view and three text views handed to it by an implementing subclass.
 * The view model field stays null until setViewmodel, which that subclass must supply, assigns it.
 * Every factory reaches ViewDataBinding, either inflating the layout or binding an
 * already-inflated view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMergeAccountProcessBinding extends ViewDataBinding {
    public final AppCompatImageView ivMergeAccountImage;
    public final ComposeView mergeAccountProgressView;
    /**
     * Assigned only through the abstract setViewmodel and read back by getViewmodel.
     */
    @Bindable
    protected MergeAccountProcessViewModel mViewmodel;
    public final AppCompatTextView tvMergeAccountEstimatedTime;
    public final AppCompatTextView tvMergeAccountHeaderTitle;
    public final AppCompatTextView tvMergeAccountSubTitle;

    public abstract void setViewmodel(MergeAccountProcessViewModel mergeAccountProcessViewModel);

    /**
     * Each view is kept in a final field, so the set of views is fixed for the binding's life.
     */
    protected FragmentMergeAccountProcessBinding(Object p_bindingComponent, View p_root, int p_localFieldCount, AppCompatImageView ivMergeAccountImage, ComposeView mergeAccountProgressView, AppCompatTextView tvMergeAccountEstimatedTime, AppCompatTextView tvMergeAccountHeaderTitle, AppCompatTextView tvMergeAccountSubTitle) {
        super(p_bindingComponent, p_root, p_localFieldCount);
        this.ivMergeAccountImage = ivMergeAccountImage;
        this.mergeAccountProgressView = mergeAccountProgressView;
        this.tvMergeAccountEstimatedTime = tvMergeAccountEstimatedTime;
        this.tvMergeAccountHeaderTitle = tvMergeAccountHeaderTitle;
        this.tvMergeAccountSubTitle = tvMergeAccountSubTitle;
    }

    public MergeAccountProcessViewModel getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * attachToRoot decides whether the inflated root is added to root; the default binding
     * component is used.
     */
    public static FragmentMergeAccountProcessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMergeAccountProcessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentMergeAccountProcessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merge_account_process, root, attachToRoot, component);
    }

    /**
     * No parent and not attached, so the caller must add the returned root view.
     */
    public static FragmentMergeAccountProcessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMergeAccountProcessBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentMergeAccountProcessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merge_account_process, null, false, component);
    }

    /**
     * Binds an existing view inflated from fragment_merge_account_process rather than inflating a
     * new one.
     */
    public static FragmentMergeAccountProcessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMergeAccountProcessBinding bind(View view, Object component) {
        return (FragmentMergeAccountProcessBinding) bind(component, view, R.layout.fragment_merge_account_process);
    }
}
