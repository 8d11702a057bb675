/*
 * Declares the typed binding for layout_fp_card_info_item. It holds four final view references, a
 * bindable model and position, and static factories that either inflate the layout or attach to an
 * existing view. The setters are abstract, so the object returned by the factories is a subclass
 * that writes changes into the views. The getters only return what was last set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.member.uimodel.FPCardItemModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpCardInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFPCardItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewFPCardItemSubTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewFPCardItemTitle;

    @NonNull
    public final android.view.View viewLineTop;

    /**
     * LayoutFpCardInfoItemBindingImpl derives every text, visibility and spacing value from this
     * model; a null model hides both text views.
     */
    @Bindable
    protected FPCardItemModel mModel;
    /**
     * Boxed so it can be null; the implementation unboxes null to 0 before passing it to the
     * model's per-position checks.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the views are
     * the ones the subclass found with mapBindings.
     */
    protected LayoutFpCardInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutFPCardItem,
        androidx.appcompat.widget.AppCompatTextView textViewFPCardItemSubTitle,
        androidx.appcompat.widget.AppCompatTextView textViewFPCardItemTitle, android.view.View viewLineTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFPCardItem = layoutFPCardItem;
        this.textViewFPCardItemSubTitle = textViewFPCardItemSubTitle;
        this.textViewFPCardItemTitle = textViewFPCardItemTitle;
        this.viewLineTop = viewLineTop;
    }
    public abstract void setModel(@Nullable FPCardItemModel Model);
    @Nullable
    public FPCardItemModel getModel() {
        return mModel;
    }
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    @NonNull
    public static LayoutFpCardInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFpCardInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutFpCardInfoItemBinding>inflateInternal(inflater, R.layout.layout_fp_card_info_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFpCardInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFpCardInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, for callers that add the view themselves.
        return ViewDataBinding.<LayoutFpCardInfoItemBinding>inflateInternal(inflater, R.layout.layout_fp_card_info_item, null, false, component);
    }
    @NonNull
    public static LayoutFpCardInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFpCardInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutFpCardInfoItemBinding)bind(component, view, R.layout.layout_fp_card_info_item);
    }
}
