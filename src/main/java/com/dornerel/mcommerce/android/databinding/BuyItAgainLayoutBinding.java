/*
 * Declares the binding contract for the buy-it-again banner layout: final references to the banner
 * container, its image and two text views, plus four bindable variables, each with an abstract
 * setter and a plain getter. The four variables are a my-list view model, a click listener, a
 * banner UI model and a Context. The static inflate and bind helpers resolve to the
 * buy_it_again_layout resource. The overloads without a component supply DataBindingUtil's default
 * component and delegate to the deprecated ones.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class BuyItAgainLayoutBinding extends ViewDataBinding {
    /**
     * Non-null once constructed; the subclass supplies it from binding slot 0, the layout root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBuyItAgainBanner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBuyItAgain;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBuyItAgainCtaDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBuyItAgainCtaTitle;

    /**
     * The four variables are protected so the subclass's setters can assign them; they are null
     * until set, and the getters return them as they are.
     */
    @Bindable
    protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mViewmodel;
    @Bindable
    protected com.gg.uma.base.listener.OnClick mListener;
    @Bindable
    protected com.gg.uma.feature.mylist.model.ProductBannerListUiModel mUiModel;
    @Bindable
    protected android.content.Context mContext;

    /**
     * The view references are taken in parameter order, so a subclass must pass the description
     * view before the title view to match this signature.
     */
    protected BuyItAgainLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clBuyItAgainBanner,
            AppCompatImageView ivBuyItAgain, AppCompatTextView tvBuyItAgainCtaDesc,
            AppCompatTextView tvBuyItAgainCtaTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBuyItAgainBanner = clBuyItAgainBanner;
        this.ivBuyItAgain = ivBuyItAgain;
        this.tvBuyItAgainCtaDesc = tvBuyItAgainCtaDesc;
        this.tvBuyItAgainCtaTitle = tvBuyItAgainCtaTitle;
    }

    /**
     * Abstract setters let the subclass's setVariable route values by id; whether they trigger a
     * rebind is left to the subclass.
     */
    public abstract void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel);
    public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);
    public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.model.ProductBannerListUiModel uiModel);
    public abstract void setContext(@Nullable android.content.Context context);

    @Nullable
    public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getViewmodel() {
        return mViewmodel;
    }

    @Nullable
    public com.gg.uma.base.listener.OnClick getListener() {
        return mListener;
    }

    @Nullable
    public com.gg.uma.feature.mylist.model.ProductBannerListUiModel getUiModel() {
        return mUiModel;
    }

    @Nullable
    public android.content.Context getContext() {
        return mContext;
    }

    @NonNull
    public static BuyItAgainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuyItAgainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates buy_it_again_layout into root when attachToRoot is true; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<BuyItAgainLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_layout, root, attachToRoot, component);
    }
    @NonNull
    public static BuyItAgainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuyItAgainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned binding's view is detached.
        return ViewDataBinding.<BuyItAgainLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_layout, null, false, component);
    }
    @NonNull
    public static BuyItAgainLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuyItAgainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated view of buy_it_again_layout, and the cast assumes the
        // binding made for that layout is this type.
        return (BuyItAgainLayoutBinding)bind(component, view, R.layout.buy_it_again_layout);
    }
}
