/*
 * Base binding for the refund order confirmation summary layout. It holds final references to the
 * summary's text views and dividers, the bindable summary model, and static factories that either
 * inflate the layout or attach to a view that is already inflated. Each factory without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * Those overloads hand the layout id to ViewDataBinding, which builds the concrete subclass.
 * setModel is abstract so that the subclass can mark the model dirty and schedule a rebind;
 * getModel only returns the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationSummaryUiModel;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unused")
public abstract class RefundOrderConfirmationSummaryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView amountBeforeTaxText;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final AppCompatTextView itemsText;
    @NonNull
    public final AppCompatTextView summaryHeaderText;
    @NonNull
    public final AppCompatTextView taxAmountText;
    @NonNull
    public final AppCompatTextView taxesText;
    @NonNull
    public final AppCompatTextView totalAmountText;
    @NonNull
    public final AppCompatTextView totalText;
    @NonNull
    public final View verticalDividerLine;
    /**
     * Written only by the subclass's setModel and read when bindings run; it may be null, so
     * readers must not assume a model is present.
     */
    @Bindable
    protected RefundOrderConfirmationSummaryUiModel mModel;

    /**
     * Views arrive already looked up from the inflated layout, in the order of the parameters.
     * _localFieldCount tells the base class how many observable fields the subclass watches; the
     * confirmation summary subclass passes zero.
     */
    protected RefundOrderConfirmationSummaryBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount, AppCompatTextView amountBeforeTaxText, View dividerLine,
                                                    AppCompatTextView itemsText, AppCompatTextView summaryHeaderText,
                                                    AppCompatTextView taxAmountText, AppCompatTextView taxesText,
                                                    AppCompatTextView totalAmountText, AppCompatTextView totalText,
                                                    View verticalDividerLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountBeforeTaxText = amountBeforeTaxText;
        this.dividerLine = dividerLine;
        this.itemsText = itemsText;
        this.summaryHeaderText = summaryHeaderText;
        this.taxAmountText = taxAmountText;
        this.taxesText = taxesText;
        this.totalAmountText = totalAmountText;
        this.totalText = totalText;
        this.verticalDividerLine = verticalDividerLine;
    }

    /**
     * With attachToRoot false the layout still takes its layout params from root without being
     * added to it; with true it is added as a child of root.
     */
    public static RefundOrderConfirmationSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderConfirmationSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
        // ViewDataBinding resolves the layout id to the concrete binding and returns it typed as
        // this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.refund_order_confirmation_summary, root, attachToRoot, component);
    }

    public static RefundOrderConfirmationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderConfirmationSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the inflated root gets no layout params from a
        // parent and stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.refund_order_confirmation_summary, null, false, component);
    }

    public static RefundOrderConfirmationSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundOrderConfirmationSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated refund_order_confirmation_summary layout so
        // that its binding can be built from the layout id.
        return (RefundOrderConfirmationSummaryBinding)bind(component, view, R.layout.refund_order_confirmation_summary);
    }

    /**
     * Implementations must store the model and request a rebind, so that the texts refresh on the
     * next binding pass.
     */
    public abstract void setModel(@Nullable RefundOrderConfirmationSummaryUiModel model);

    public RefundOrderConfirmationSummaryUiModel getModel() {
        return mModel;
    }
}
