/*
 * Declares the binding type for the seller "more info" dialog layout: it holds a final reference
 * to each view and the two bindable variables, a fragment and a seller UI model. Callers get an
 * instance from an inflate overload, which inflates the layout's resource, or from bind, which
 * attaches to an already inflated view. Each path ends in a ViewDataBinding call with the same
 * layout resource. Setting the variables is left abstract for a concrete subclass, while the
 * getters just return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.marketplace.ui.SellerMoreInfoBottomSheet;
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.mcommerce.android.R;

public abstract class DialogFragmentSellerMoreInfoBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor, in the parameter order a subclass
     * passes them.
     */
    public final AppCompatButton btnContinueShopping;

    public final ShapeableImageView headerView;

    public final ShapeableImageView imgSellerLogo;

    public final LinearLayout linearLayoutSellerMoreInfo;

    public final AppCompatImageView sellerMoreInfoAddressIcon;

    public final AppCompatImageView sellerMoreInfoCloseIcon;

    public final AppCompatImageView sellerMoreInfoEmailIcon;

    public final AppCompatTextView sellerMoreInfoTxtAddress;

    public final AppCompatTextView sellerMoreInfoTxtDescription;

    public final AppCompatTextView sellerMoreInfoTxtEmail;

    public final AppCompatTextView sellerMoreInfoTxtFreqAskedQuestions;

    public final AppCompatTextView sellerMoreInfoTxtHeaderTitle;

    public final AppCompatTextView sellerMoreInfoTxtMinimumOrder;

    public final AppCompatTextView sellerMoreInfoTxtReportAnIssue;

    public final AppCompatTextView sellerMoreInfoTxtSellerCategory;

    public final AppCompatTextView sellerMoreInfoTxtShippingFee;

    public final AppCompatTextView sellerMoreInfoTxtSupportOrder;

    public final View sellerMoreInfoViewDividerLine1;

    public final View sellerMoreInfoViewDividerLine2;

    /**
     * Holds whatever the subclass setter stores; getFragment returns it and is null until set.
     */
    @Bindable
    protected SellerMoreInfoBottomSheet mFragment;

    /**
     * Read through getUiModel and written only by the abstract setUiModel implementation.
     */
    @Bindable
    protected SellerListItemUiModel mUiModel;

    /**
     * _localFieldCount tells the base class how many observer slots to reserve; the views follow
     * in a fixed order that a caller must keep, since several share the same type and a swap would
     * not fail to compile.
     */
    protected DialogFragmentSellerMoreInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnContinueShopping,
            ShapeableImageView headerView, ShapeableImageView imgSellerLogo,
            LinearLayout linearLayoutSellerMoreInfo, AppCompatImageView sellerMoreInfoAddressIcon,
            AppCompatImageView sellerMoreInfoCloseIcon, AppCompatImageView sellerMoreInfoEmailIcon,
            AppCompatTextView sellerMoreInfoTxtAddress,
            AppCompatTextView sellerMoreInfoTxtDescription,
            AppCompatTextView sellerMoreInfoTxtEmail,
            AppCompatTextView sellerMoreInfoTxtFreqAskedQuestions,
            AppCompatTextView sellerMoreInfoTxtHeaderTitle,
            AppCompatTextView sellerMoreInfoTxtMinimumOrder,
            AppCompatTextView sellerMoreInfoTxtReportAnIssue,
            AppCompatTextView sellerMoreInfoTxtSellerCategory,
            AppCompatTextView sellerMoreInfoTxtShippingFee,
            AppCompatTextView sellerMoreInfoTxtSupportOrder, View sellerMoreInfoViewDividerLine1,
            View sellerMoreInfoViewDividerLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinueShopping = btnContinueShopping;
        this.headerView = headerView;
        this.imgSellerLogo = imgSellerLogo;
        this.linearLayoutSellerMoreInfo = linearLayoutSellerMoreInfo;
        this.sellerMoreInfoAddressIcon = sellerMoreInfoAddressIcon;
        this.sellerMoreInfoCloseIcon = sellerMoreInfoCloseIcon;
        this.sellerMoreInfoEmailIcon = sellerMoreInfoEmailIcon;
        this.sellerMoreInfoTxtAddress = sellerMoreInfoTxtAddress;
        this.sellerMoreInfoTxtDescription = sellerMoreInfoTxtDescription;
        this.sellerMoreInfoTxtEmail = sellerMoreInfoTxtEmail;
        this.sellerMoreInfoTxtFreqAskedQuestions = sellerMoreInfoTxtFreqAskedQuestions;
        this.sellerMoreInfoTxtHeaderTitle = sellerMoreInfoTxtHeaderTitle;
        this.sellerMoreInfoTxtMinimumOrder = sellerMoreInfoTxtMinimumOrder;
        this.sellerMoreInfoTxtReportAnIssue = sellerMoreInfoTxtReportAnIssue;
        this.sellerMoreInfoTxtSellerCategory = sellerMoreInfoTxtSellerCategory;
        this.sellerMoreInfoTxtShippingFee = sellerMoreInfoTxtShippingFee;
        this.sellerMoreInfoTxtSupportOrder = sellerMoreInfoTxtSupportOrder;
        this.sellerMoreInfoViewDividerLine1 = sellerMoreInfoViewDividerLine1;
        this.sellerMoreInfoViewDividerLine2 = sellerMoreInfoViewDividerLine2;
    }

    /**
     * Abstract, so what a set does beyond storing mFragment, such as requesting a rebind, depends
     * on the subclass.
     */
    public abstract void setFragment(@Nullable SellerMoreInfoBottomSheet fragment);

    @Nullable
    public SellerMoreInfoBottomSheet getFragment() {
        return mFragment;
    }

    public abstract void setUiModel(@Nullable SellerListItemUiModel uiModel);

    @Nullable
    public SellerListItemUiModel getUiModel() {
        return mUiModel;
    }

    @NonNull
    public static DialogFragmentSellerMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot carry their usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentSellerMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Explicit-component variant; every inflate overload ends here or below with the same
        // layout resource.
        return ViewDataBinding.<DialogFragmentSellerMoreInfoBinding>inflateInternal(
                inflater, R.layout.dialog_fragment_seller_more_info, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentSellerMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is not attached and its layout params are not taken
        // from any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFragmentSellerMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root with attachToRoot false, so the caller must add the view to a
        // hierarchy itself.
        return ViewDataBinding.<DialogFragmentSellerMoreInfoBinding>inflateInternal(
                inflater, R.layout.dialog_fragment_seller_more_info, null, false, component);
    }

    public static DialogFragmentSellerMoreInfoBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentSellerMoreInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of dialog_fragment_seller_more_info; the result is
        // cast to this type.
        return (DialogFragmentSellerMoreInfoBinding) bind(component, view, R.layout.dialog_fragment_seller_more_info);
    }
}
