/*
 * Gives typed access to the views of the ztp_receipts_list_item layout, namely a card, its inner
 * ConstraintLayout and the date, divider and price text views. It also holds four bindable values:
 * date and final-total strings, a Receipt and a GetAllReceiptsViewModel. The static inflate and
 * bind factories hand R.layout.ztp_receipts_list_item to ViewDataBinding and cast the result to
 * this type. The overloads without a component use DataBindingUtil's default. Each getter reads a
 * protected field that only a subclass setter assigns, so it returns null until that setter runs.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.model.Receipt;
import com.dornerel.andztp.viewmodel.GetAllReceiptsViewModel;

public abstract class ZtpReceiptsListItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView receiptItem;
    @NonNull
    public final ConstraintLayout relativeLayout;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtDivider;
    @NonNull
    public final TextView txtPrice;
    /**
     * The date and total arrive as strings, and this class applies no formatting to them.
     */
    @Bindable
    protected String mDate;
    @Bindable
    protected String mFinalTotal;
    @Bindable
    protected Receipt mReceipt;
    @Bindable
    protected GetAllReceiptsViewModel mVm;

    /**
     * Views arrive as card, inner layout, date, divider, price; a subclass must pass them from its
     * binding array in exactly this order.
     */
    protected ZtpReceiptsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView receiptItem, ConstraintLayout relativeLayout, TextView txtDate, TextView txtDivider, TextView txtPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.receiptItem = receiptItem;
        this.relativeLayout = relativeLayout;
        this.txtDate = txtDate;
        this.txtDivider = txtDivider;
        this.txtPrice = txtPrice;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
     * the item view.
     */
    public static ZtpReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZtpReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ZtpReceiptsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ztp_receipts_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ZtpReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZtpReceiptsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached hierarchy with no parent, which the caller must add to a container
        // itself.
        return (ZtpReceiptsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ztp_receipts_list_item, (ViewGroup)null, false, component);
    }

    /**
     * Attaches to a view already inflated from this item layout instead of inflating a new one.
     */
    public static ZtpReceiptsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZtpReceiptsListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ZtpReceiptsListItemBinding)bind(component, view, R.layout.ztp_receipts_list_item);
    }

    @Nullable
    public String getDate() {
        return this.mDate;
    }

    /**
     * The setters are abstract so the implementing class can record its own dirty state and
     * schedule a rebind for each value.
     */
    public abstract void setDate(@Nullable String date);

    @Nullable
    public String getFinalTotal() {
        return this.mFinalTotal;
    }

    public abstract void setFinalTotal(@Nullable String finalTotal);

    @Nullable
    public Receipt getReceipt() {
        return this.mReceipt;
    }

    public abstract void setReceipt(@Nullable Receipt receipt);

    @Nullable
    public GetAllReceiptsViewModel getVm() {
        return this.mVm;
    }

    public abstract void setVm(@Nullable GetAllReceiptsViewModel vm);
}
