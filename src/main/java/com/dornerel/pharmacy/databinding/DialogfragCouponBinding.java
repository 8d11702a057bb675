/*
 * Exposes the views of the coupon dialog layout as public final fields and holds a CouponHandler
 * that receives its clicks. The inflate and bind factories all load or match
 * R.layout.dialogfrag_coupon and return a concrete subclass, which fills the view fields through
 * the protected constructor. Callers inflate or bind first, then call setHandler. Until a handler
 * is set, getHandler returns null.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.CouponHandler;

public abstract class DialogfragCouponBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout avatarLay;

    @NonNull
    public final TextView avatarTxt;

    @NonNull
    public final TextView cardAccountTxt;

    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final TextView contentTxt;

    @NonNull
    public final TextView discountTxt;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView enjoyTxt;

    @NonNull
    public final Guideline leftGuideLine;

    /**
     * Written only through the abstract setHandler; the subclass stores it here and schedules a
     * rebind. It stays null until a handler is supplied.
     */
    @Bindable
    protected CouponHandler mHandler;

    @NonNull
    public final Guideline rightGuideLine;

    @NonNull
    public final AppCompatButton signButton;

    @NonNull
    public final TextView termsTxt;

    @NonNull
    public final TextView uptoTxt;

    /**
     * Returns the handler as last stored by setHandler, or null before the first call or after
     * setHandler(null).
     */
    @Nullable
    public CouponHandler getHandler() {
        return mHandler;
    }

    //methods
    protected DialogfragCouponBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int localFieldCount, @NonNull final LinearLayout avatarLay,
            @NonNull final TextView avatarTxt, @NonNull final TextView cardAccountTxt,
            @NonNull final ImageView closeImg, @NonNull final TextView contentTxt,
            @NonNull final TextView discountTxt, @NonNull final View dividerLine,
            @NonNull final TextView enjoyTxt, @NonNull final Guideline leftGuideLine,
            @NonNull final Guideline rightGuideLine, @NonNull final AppCompatButton signButton,
            @NonNull final TextView termsTxt, @NonNull final TextView uptoTxt) {

        // localFieldCount tells the base binding how many observable fields it may track; the
        // subclass passes 0. The view arguments arrive already cast from the mapped view array and
        // are kept as is.
        super(_bindingComponent, _root, localFieldCount);
        this.avatarLay = avatarLay;
        this.avatarTxt = avatarTxt;
        this.cardAccountTxt = cardAccountTxt;
        this.closeImg = closeImg;
        this.contentTxt = contentTxt;
        this.discountTxt = discountTxt;
        this.dividerLine = dividerLine;
        this.enjoyTxt = enjoyTxt;
        this.leftGuideLine = leftGuideLine;
        this.rightGuideLine = rightGuideLine;
        this.signButton = signButton;
        this.termsTxt = termsTxt;
        this.uptoTxt = uptoTxt;
    }

    /**
     * Parent-aware inflation with the default binding component; root supplies layout parameters
     * and, when attachToRoot is true, also receives the inflated view.
     */
    public static DialogfragCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogfragCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here, so R.layout.dialogfrag_coupon is the only layout these
        // factories can produce.
        return (DialogfragCouponBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.dialogfrag_coupon, root, attachToRoot,
                        bindingComponent);
    }

    /**
     * For inflating without a parent, for example as a dialog's content view.
     */
    public static DialogfragCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogfragCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, so the caller must place the returned root
        // view itself.
        return (DialogfragCouponBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.dialogfrag_coupon, null, false,
                        bindingComponent);
    }

    /**
     * For a view that is already inflated from this layout: it wraps the view instead of inflating
     * a new one.
     */
    public static DialogfragCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogfragCouponBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id is passed along with the view so the binding is matched against
        // R.layout.dialogfrag_coupon before the cast.
        return (DialogfragCouponBinding) bind(bindingComponent, view, R.layout.dialogfrag_coupon);
    }

    /**
     * Handler is nullable. A null handler leaves the click listeners in place, but their clicks
     * then do nothing.
     */
    public abstract void setHandler(@Nullable CouponHandler Handler);
}
