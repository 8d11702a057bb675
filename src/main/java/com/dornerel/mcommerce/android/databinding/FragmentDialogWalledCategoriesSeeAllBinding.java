/*
 * Declares the binding for the fragment_dialog_walled_categories_see_all layout. It exposes the
 * bottom sheet's views as final fields and holds two bindable variables: a
 * WalledGardenAisleClickListener and a WalledGardenCategoriesBottomSheetUiModel. Their setters are
 * abstract, and their getters return what the implementing class stored, so each getter returns
 * null until its setter is called. Every inflate and bind overload leads to the ViewDataBinding
 * helpers with this layout id, and the short forms use DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel;
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentDialogWalledCategoriesSeeAllBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView aemList;
    @NonNull
    public final View bottomSheetClose;
    @NonNull
    public final CoordinatorLayout bottomSheetCoordinator;
    @NonNull
    public final View bottomSheetHead;
    @NonNull
    public final AppCompatTextView bottomSheetTitle;
    @NonNull
    public final FrameLayout designBottomSheet;
    /**
     * These bindable fields are written only by the implementing class's setters.
     */
    @Bindable
    protected WalledGardenAisleCarouselView.WalledGardenAisleClickListener mListener;
    @Bindable
    protected WalledGardenCategoriesBottomSheetUiModel mViewModel;
    protected FragmentDialogWalledCategoriesSeeAllBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView aemList, View bottomSheetClose,
        CoordinatorLayout bottomSheetCoordinator, View bottomSheetHead,
        AppCompatTextView bottomSheetTitle, FrameLayout designBottomSheet) {
        // The views arrive already located by the implementing class and are stored once; the
        // final fields cannot be replaced afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.aemList = aemList;
        this.bottomSheetClose = bottomSheetClose;
        this.bottomSheetCoordinator = bottomSheetCoordinator;
        this.bottomSheetHead = bottomSheetHead;
        this.bottomSheetTitle = bottomSheetTitle;
        this.designBottomSheet = designBottomSheet;
    }

    public static FragmentDialogWalledCategoriesSeeAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogWalledCategoriesSeeAllBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters; with true, the inflated
        // view is also added to root.
        return ViewDataBinding.<FragmentDialogWalledCategoriesSeeAllBinding>inflateInternal(inflater, R.layout.fragment_dialog_walled_categories_see_all, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogWalledCategoriesSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogWalledCategoriesSeeAllBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentDialogWalledCategoriesSeeAllBinding>inflateInternal(inflater, R.layout.fragment_dialog_walled_categories_see_all, null, false, component);
    }

    public static FragmentDialogWalledCategoriesSeeAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogWalledCategoriesSeeAllBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding found for a view that has already been inflated from this layout.
        return (FragmentDialogWalledCategoriesSeeAllBinding)bind(component, view, R.layout.fragment_dialog_walled_categories_see_all);
    }

    /**
     * Implemented by the concrete binding; getListener returns mListener.
     */
    public abstract void setListener(
        @Nullable WalledGardenAisleCarouselView.WalledGardenAisleClickListener Listener);

    @Nullable
    public WalledGardenAisleCarouselView.WalledGardenAisleClickListener getListener() {
        return mListener;
    }

    /**
     * Implemented by the concrete binding; getViewModel returns mViewModel.
     */
    public abstract void setViewModel(
        @Nullable WalledGardenCategoriesBottomSheetUiModel ViewModel);

    @Nullable
    public WalledGardenCategoriesBottomSheetUiModel getViewModel() {
        return mViewModel;
    }
}
