/*
 * Holds typed references to the views of the fragment_sns_frequency_selection_v3 layout and to its
 * two bound variables: a ProductModel and a SnsFrequencySelectionBottomSheetV3 that serves as the
 * click target. Instances come from the inflate and bind overloads, which pass the layout id and a
 * binding component to ViewDataBinding and cast the result. The view fields are final and set once
 * in the constructor. The two variables live in protected fields returned by getters, and their
 * setters are abstract and supplied by a subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

@SuppressWarnings("unchecked")
public abstract class FragmentSnsFrequencySelectionV3Binding extends ViewDataBinding {

    @NonNull
    public final View bottomSheetHead;

    @NonNull
    public final AppCompatTextView btnNotNow;

    @NonNull
    public final AppCompatImageView btnSnsDropDownClose;

    @NonNull
    public final Button btnSubscribe;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final AppCompatImageView ivSnsProduct;

    @NonNull
    public final AppCompatImageView ivSnsRecurring;

    @NonNull
    public final RecyclerView rvFrequency;

    @NonNull
    public final AppCompatTextView rvFrequencyTitle;

    /**
     * A ComposeView hosts Compose UI inside this view hierarchy and shows nothing until setContent
     * is called on it.
     */
    @NonNull
    public final ComposeView toolTipInfo;

    @NonNull
    public final AppCompatTextView tvLearnMore;

    @NonNull
    public final AppCompatTextView tvSelectedFrequencyDesc;

    @NonNull
    public final AppCompatTextView tvSnsDesc;

    @NonNull
    public final AppCompatTextView tvSnsTitle;

    @NonNull
    public final AppCompatTextView tvWithoutDiscountInfo;

    /**
     * The layout binds this under the name productModel. It stays null until setProductModel
     * stores a value.
     */
    @Bindable
    protected ProductModel mProductModel;

    /**
     * Typed as the concrete bottom sheet class rather than a listener interface, so only that
     * class or a subclass of it can be set as the click target.
     */
    @Bindable
    protected SnsFrequencySelectionBottomSheetV3 mOnClickListener;

    /**
     * Several parameters share a type, such as the AppCompatTextView and AppCompatImageView ones.
     * They can be swapped without a compile error, so each argument's position must match the
     * field it is meant for.
     */
    protected FragmentSnsFrequencySelectionV3Binding(Object _bindingComponent, View _root,
        int _localFieldCount, View bottomSheetHead, AppCompatTextView btnNotNow,
        AppCompatImageView btnSnsDropDownClose, Button btnSubscribe,
        AppCompatImageView infoIcon, AppCompatImageView ivSnsProduct,
        AppCompatImageView ivSnsRecurring, RecyclerView rvFrequency,
        AppCompatTextView rvFrequencyTitle, ComposeView toolTipInfo,
        AppCompatTextView tvLearnMore, AppCompatTextView tvSelectedFrequencyDesc,
        AppCompatTextView tvSnsDesc, AppCompatTextView tvSnsTitle,
        AppCompatTextView tvWithoutDiscountInfo) {
        // The base class sizes its table of watched observable fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetHead = bottomSheetHead;
        this.btnNotNow = btnNotNow;
        this.btnSnsDropDownClose = btnSnsDropDownClose;
        this.btnSubscribe = btnSubscribe;
        this.infoIcon = infoIcon;
        this.ivSnsProduct = ivSnsProduct;
        this.ivSnsRecurring = ivSnsRecurring;
        this.rvFrequency = rvFrequency;
        this.rvFrequencyTitle = rvFrequencyTitle;
        this.toolTipInfo = toolTipInfo;
        this.tvLearnMore = tvLearnMore;
        this.tvSelectedFrequencyDesc = tvSelectedFrequencyDesc;
        this.tvSnsDesc = tvSnsDesc;
        this.tvSnsTitle = tvSnsTitle;
        this.tvWithoutDiscountInfo = tvWithoutDiscountInfo;
    }

    /**
     * Abstract, so the subclass decides how the value reaches mProductModel, which the getter
     * below returns as it stands.
     */
    public abstract void setProductModel(@Nullable ProductModel productModel);

    @Nullable
    public ProductModel getProductModel() {
        return mProductModel;
    }

    /**
     * Abstract in the same way, for mOnClickListener.
     */
    public abstract void setOnClickListener(
        @Nullable SnsFrequencySelectionBottomSheetV3 onClickListener);

    @Nullable
    public SnsFrequencySelectionBottomSheetV3 getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FragmentSnsFrequencySelectionV3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component. The view joins root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSnsFrequencySelectionV3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSnsFrequencySelectionV3Binding)inflateInternal(inflater, R.layout.fragment_sns_frequency_selection_v3, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSnsFrequencySelectionV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below, which passes a null root and attachToRoot false, so the
        // view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSnsFrequencySelectionV3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentSnsFrequencySelectionV3Binding)inflateInternal(inflater, R.layout.fragment_sns_frequency_selection_v3, null, false, component);
    }

    public static FragmentSnsFrequencySelectionV3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSnsFrequencySelectionV3Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast throws ClassCastException if the base bind returns a binding of another type.
        return (FragmentSnsFrequencySelectionV3Binding)bind(component, view, R.layout.fragment_sns_frequency_selection_v3);
    }
}
