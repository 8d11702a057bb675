/*
 * Declares the views and the single bindable model of the splash-screen top-deal list item layout.
 * It also offers static factories that create a concrete binding, either by inflating that layout
 * or by wrapping an already inflated view. The views are fixed at construction; the model is
 * stored here but set through the abstract setModel, which the subclass implements to schedule a
 * rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutSplashScreenTopDealListItemBinding extends ViewDataBinding {

    public final ConstraintLayout addressbookContainer;

    public final ImageView cameraLogo;

    public final TextView itemdescription;

    public final TextView offertext;

    /**
     * Holds the last model passed to setModel; getModel returns it as is, possibly null.
     */
    @Bindable
    protected SplashScreenBottomSheetUiModel mModel;

    protected LayoutSplashScreenTopDealListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout addressbookContainer, ImageView cameraLogo,
        TextView itemdescription, TextView offertext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressbookContainer = addressbookContainer;
        this.cameraLogo = cameraLogo;
        this.itemdescription = itemdescription;
        this.offertext = offertext;
    }

    public abstract void setModel(@Nullable SplashScreenBottomSheetUiModel model);

    @Nullable
    public SplashScreenBottomSheetUiModel getModel() {
        return mModel;
    }

    /**
     * Uses the process-wide default binding component; the deprecated overloads let a caller pass
     * its own.
     */
    @NonNull
    public static LayoutSplashScreenTopDealListItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSplashScreenTopDealListItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutSplashScreenTopDealListItemBinding>inflateInternal(inflater, R.layout.layout_splash_screen_top_deal_list_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static LayoutSplashScreenTopDealListItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSplashScreenTopDealListItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSplashScreenTopDealListItemBinding>inflateInternal(inflater, R.layout.layout_splash_screen_top_deal_list_item, null, false, component);
    }

    /**
     * The layout resource id is passed so the base bind can match the view to this layout's
     * binding before the cast, so the view must come from that layout.
     */
    @NonNull
    public static LayoutSplashScreenTopDealListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSplashScreenTopDealListItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (LayoutSplashScreenTopDealListItemBinding)bind(component, view, R.layout.layout_splash_screen_top_deal_list_item);
    }

}
