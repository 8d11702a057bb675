/*
 * Exposes the views of the OTC dialog layout, including a counter with increment and decrement
 * images, an edit field and continue and no-thanks controls, and holds an OTCHandler for its
 * clicks. Static factories inflate or bind R.layout.dialogfrag_otc and return a concrete subclass,
 * which fills the fields through the protected constructor. The handler is supplied afterwards
 * through setHandler and read back with getHandler.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.OTCHandler;

public abstract class DialogfragOtcBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout avatarLay;

    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final TextView contentTxt;

    @NonNull
    public final AppCompatButton continueButton;

    /**
     * An editable field whose text is not bound here; any reading or writing of it happens in code
     * that holds this binding.
     */
    @NonNull
    public final EditText counterEdt;

    @NonNull
    public final LinearLayout counterLay;

    @NonNull
    public final AppCompatTextView coveredTxt;

    /**
     * decreTxt and increTxt are image views despite their names. The subclass sends clicks on both
     * to the same handler method.
     */
    @NonNull
    public final ImageView decreTxt;

    @NonNull
    public final ImageView increTxt;

    @NonNull
    public final Guideline leftGuideLine;

    @NonNull
    public final TextView noThanksTxt;

    @NonNull
    public final TextView priceTxt;

    @NonNull
    public final LinearLayoutCompat questionLay;

    @NonNull
    public final TextView questionTxt;

    /**
     * Stays null until setHandler stores a handler; the subclass reads it when each click happens.
     */
    @Bindable
    protected OTCHandler mHandler;

    /**
     * Returns the stored handler, or null when none has been set.
     */
    @Nullable
    public OTCHandler getHandler() {
        return mHandler;
    }
    @NonNull
    public final Guideline rightGuideLine;

    /**
     * A second right guideline, kept apart from rightGuideLine; the layout defines both.
     */
    @NonNull
    public final Guideline rightGuideLine130;

    @NonNull
    public final TextView testTxt;

    @NonNull
    public final TextView vaccineType;

    protected DialogfragOtcBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int localFieldCount, @NonNull final LinearLayout avatarLay,
            @NonNull final ImageView closeImg, @NonNull final TextView contentTxt,
            @NonNull final AppCompatButton continueButton, @NonNull final EditText counterEdt,
            @NonNull final LinearLayout counterLay, @NonNull final AppCompatTextView coveredTxt,
            @NonNull final ImageView decreTxt, @NonNull final ImageView increTxt,
            @NonNull final Guideline leftGuideLine, @NonNull final TextView noThanksTxt,
            @NonNull final TextView priceTxt, @NonNull final LinearLayoutCompat questionLay,
            @NonNull final TextView questionTxt, @NonNull final Guideline rightGuideLine,
            @NonNull final Guideline rightGuideLine130, @NonNull final TextView testTxt,
            @NonNull final TextView vaccineType) {

        // Each view argument is assigned once and never replaced, so these references last as long
        // as the binding.
        super(_bindingComponent, _root, localFieldCount);
        this.avatarLay = avatarLay;
        this.closeImg = closeImg;
        this.contentTxt = contentTxt;
        this.continueButton = continueButton;
        this.counterEdt = counterEdt;
        this.counterLay = counterLay;
        this.coveredTxt = coveredTxt;
        this.decreTxt = decreTxt;
        this.increTxt = increTxt;
        this.leftGuideLine = leftGuideLine;
        this.noThanksTxt = noThanksTxt;
        this.priceTxt = priceTxt;
        this.questionLay = questionLay;
        this.questionTxt = questionTxt;
        this.rightGuideLine = rightGuideLine;
        this.rightGuideLine130 = rightGuideLine130;
        this.testTxt = testTxt;
        this.vaccineType = vaccineType;
    }

    /**
     * Inflates with the default binding component. root provides layout parameters and receives
     * the view only when attachToRoot is true.
     */
    public static DialogfragOtcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogfragOtcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads funnel here, fixing the layout to R.layout.dialogfrag_otc.
        return (DialogfragOtcBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.dialogfrag_otc, root, attachToRoot,
                        bindingComponent);
    }

    /**
     * Inflates with no parent; the returned root is left unattached.
     */
    public static DialogfragOtcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogfragOtcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The null parent and false flag mean the caller must attach binding.getRoot() itself.
        return (DialogfragOtcBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.dialogfrag_otc, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view inflated from this layout, using the default component.
     */
    public static DialogfragOtcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogfragOtcBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id with the view so the binding is resolved against
        // R.layout.dialogfrag_otc before the cast.
        return (DialogfragOtcBinding) bind(bindingComponent, view, R.layout.dialogfrag_otc);
    }

    /**
     * Implementations store the handler and request a rebind. A null handler is allowed and turns
     * clicks into no-ops.
     */
    public abstract void setHandler(@Nullable OTCHandler Handler);
}
