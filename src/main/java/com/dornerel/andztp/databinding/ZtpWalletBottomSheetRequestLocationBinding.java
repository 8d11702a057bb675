/*
 * Declares the public view fields and factory methods for the request-location wallet bottom
 * sheet, leaving setViewModel to a subclass that does the binding. The inflate overloads inflate
 * ztp_wallet_bottom_sheet_request_location through ViewDataBinding.inflateInternal, and bind
 * attaches to a view that is already inflated. Overloads without a component use DataBindingUtil's
 * default component. The view fields are set once in the constructor.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;

public abstract class ZtpWalletBottomSheetRequestLocationBinding extends ViewDataBinding {

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheet;
    @NonNull
    public final android.widget.Button btnChangeLocationSettingBottomSheet;
    @NonNull
    public final android.widget.Button btnGetDiscountCodeBottomSheet;
    @NonNull
    public final android.widget.ImageView ivWalletIcon;
    @NonNull
    public final android.widget.LinearLayout llBottmSheetBody;
    @NonNull
    public final android.widget.RelativeLayout rlBottomSheetHeader;
    @NonNull
    public final android.widget.TextView tvWalletBottomSheetSubTitle;
    @NonNull
    public final android.widget.TextView tvWalletBottomSheetTitle;
    @Bindable
    protected com.dornerel.andztp.viewmodel.WalletViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected ZtpWalletBottomSheetRequestLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheet,
        android.widget.Button btnChangeLocationSettingBottomSheet,
        android.widget.Button btnGetDiscountCodeBottomSheet,
        android.widget.ImageView ivWalletIcon,
        android.widget.LinearLayout llBottmSheetBody,
        android.widget.RelativeLayout rlBottomSheetHeader,
        android.widget.TextView tvWalletBottomSheetSubTitle,
        android.widget.TextView tvWalletBottomSheetTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.btnChangeLocationSettingBottomSheet = btnChangeLocationSettingBottomSheet;
        this.btnGetDiscountCodeBottomSheet = btnGetDiscountCodeBottomSheet;
        this.ivWalletIcon = ivWalletIcon;
        this.llBottmSheetBody = llBottmSheetBody;
        this.rlBottomSheetHeader = rlBottomSheetHeader;
        this.tvWalletBottomSheetSubTitle = tvWalletBottomSheetSubTitle;
        this.tvWalletBottomSheetTitle = tvWalletBottomSheetTitle;
    }

    /**
     * ZtpWalletBottomSheetRequestLocationBindingImpl stores the model in mViewModel, observes it
     * and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.dornerel.andztp.viewmodel.WalletViewModel viewModel);
    @Nullable
    public com.dornerel.andztp.viewmodel.WalletViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ZtpWalletBottomSheetRequestLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The root view is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZtpWalletBottomSheetRequestLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ZtpWalletBottomSheetRequestLocationBinding>inflateInternal(inflater, R.layout.ztp_wallet_bottom_sheet_request_location, root, attachToRoot, component);
    }
    @NonNull
    public static ZtpWalletBottomSheetRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZtpWalletBottomSheetRequestLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ZtpWalletBottomSheetRequestLocationBinding>inflateInternal(inflater, R.layout.ztp_wallet_bottom_sheet_request_location, null, false, component);
    }
    @NonNull
    public static ZtpWalletBottomSheetRequestLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ZtpWalletBottomSheetRequestLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view, and the result
        // is cast to this type.
        return (ZtpWalletBottomSheetRequestLocationBinding)bind(component, view, R.layout.ztp_wallet_bottom_sheet_request_location);
    }
}
