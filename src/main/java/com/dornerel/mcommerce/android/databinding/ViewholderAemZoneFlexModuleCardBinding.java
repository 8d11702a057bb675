/*
 * Declares the card binding's bindable state (model, image type, visibility flag and click
 * listener) and its view references, and creates instances by inflating or binding the card
 * layout. Subclasses supply the setters that store these values and schedule a rebind, and the
 * getters here return the values as last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneFlexModuleCardBinding extends ViewDataBinding {

    /**
     * These fields are protected so that the implementing subclass writes them in its setters and
     * reads them when binding; mIsVisible is boxed and may be null.
     */
    @Bindable
    protected AEMZoneUiModel mDataModel;
    @Bindable
    protected String mImageType;
    @Bindable
    protected Boolean mIsVisible;
    @Bindable
    protected OnClick mListener;

    /**
     * The views arrive already looked up by the subclass, and the base only keeps them as final
     * references.
     */
    protected ViewholderAemZoneFlexModuleCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clFlexModuleCard, CardView cvImg, AppCompatImageView ivImg, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFlexModuleCard = clFlexModuleCard;
        this.cvImg = cvImg;
        this.ivImg = ivImg;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setDataModel(AEMZoneUiModel dataModel);

    public abstract void setImageType(String imageType);

    public abstract void setIsVisible(Boolean isVisible);

    public abstract void setListener(OnClick listener);

    public final ConstraintLayout clFlexModuleCard;
    public final CardView cvImg;
    public final AppCompatImageView ivImg;
    public final AppCompatTextView tvSubTitle;
    public final AppCompatTextView tvTitle;
    public static ViewholderAemZoneFlexModuleCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and the overload that takes a component does the actual
        // inflation of the card layout with the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderAemZoneFlexModuleCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((ViewholderAemZoneFlexModuleCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_card, root, attachToRoot, component));
    }
    public static ViewholderAemZoneFlexModuleCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderAemZoneFlexModuleCardBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and unattached, so the caller must add the returned root view
        // itself.
        return ((ViewholderAemZoneFlexModuleCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_card, null, false, component));
    }
    public static ViewholderAemZoneFlexModuleCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderAemZoneFlexModuleCardBinding bind(View view, Object component) {
        // Binds an existing view, and the cast assumes that the view was inflated from the card
        // layout.
        return (ViewholderAemZoneFlexModuleCardBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_card);
    }

    public String getImageType() {
        return mImageType;
    }


    public Boolean getIsVisible() {
        return mIsVisible;
    }


    public OnClick getListener() {
        return mListener;
    }


    public AEMZoneUiModel getDataModel() {
        return mDataModel;
    }

}
