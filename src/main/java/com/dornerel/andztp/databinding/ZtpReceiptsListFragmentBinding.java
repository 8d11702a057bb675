/*
 * Gives typed access to the views of the ztp_receipts_list_fragment layout and holds the
 * GetAllReceiptsViewModel they are bound to. The views are an error panel, the receipt list, a
 * swipe-to-refresh container and a text view. Each static inflate and bind factory hands
 * R.layout.ztp_receipts_list_fragment to ViewDataBinding and casts the result to this type. The
 * overloads without a component pass DataBindingUtil's default component. A subclass receives the
 * views through the constructor and must implement setViewModel, the only place mViewModel gets
 * assigned.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.GetAllReceiptsViewModel;

public abstract class ZtpReceiptsListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout lytError;
    @NonNull
    public final RecyclerView rvReceipts;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView txtNoReceipts;
    @Bindable
    protected GetAllReceiptsViewModel mViewModel;

    /**
     * _localFieldCount is how many observable values the base class tracks for this binding; the
     * view arguments are stored unchanged in the final fields.
     */
    protected ZtpReceiptsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout lytError, RecyclerView rvReceipts, SwipeRefreshLayout swipeRefresh, TextView txtNoReceipts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytError = lytError;
        this.rvReceipts = rvReceipts;
        this.swipeRefresh = swipeRefresh;
        this.txtNoReceipts = txtNoReceipts;
    }

    /**
     * root supplies layout parameters for the inflated hierarchy and, when attachToRoot is true,
     * also becomes its parent.
     */
    public static ZtpReceiptsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZtpReceiptsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ZtpReceiptsListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ztp_receipts_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ZtpReceiptsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZtpReceiptsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a hierarchy itself.
        return (ZtpReceiptsListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ztp_receipts_list_fragment, (ViewGroup)null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static ZtpReceiptsListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZtpReceiptsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ZtpReceiptsListFragmentBinding)bind(component, view, R.layout.ztp_receipts_list_fragment);
    }

    @Nullable
    public GetAllReceiptsViewModel getViewModel() {
        // Null until a subclass's setViewModel has run, because this class never writes
        // mViewModel.
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable GetAllReceiptsViewModel viewModel);
}
