/*
 * Declares the abstract binding for one schedule-and-save learn-more row: public final fields for
 * its views, assigned once in the constructor, and two bindable inputs, the main activity view
 * model and a position. The setters for those inputs are abstract and are implemented by the
 * concrete binding subclass, while the getters just return the stored fields. Every inflate and
 * bind factory ends in a ViewDataBinding call with the same layout resource. The overloads without
 * a component pass the default component from DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSheduleAndSaveLearnMoreItemBinding extends ViewDataBinding {
    /**
     * Each view field is assigned from the constructor argument at the same position, so the order
     * of the subclass's super call decides which view ends up in which field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSnsInfoBullet1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTitleIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSsSubtitle;
    /**
     * The title and subtitle each have both a text view and a ComposeView; the subclass switches
     * which of each pair is visible.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView tvSsSubtitlePds;
    @NonNull
    public final android.widget.RelativeLayout tvSsSubtitleRelLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSsTitle;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView tvSsTitlePds;
    @NonNull
    public final android.widget.RelativeLayout tvSsTitleRelLayout;
    /**
     * Bindable inputs are written only through the subclass setters, which also mark the binding
     * dirty and send property-change notices.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainActivityViewModel;
    @Bindable
    protected java.lang.Integer mPosition;

    /**
     * _localFieldCount is the number of observable objects the subclass may register for change
     * callbacks.
     */
    protected ViewholderSheduleAndSaveLearnMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSnsInfoBullet1
        , androidx.appcompat.widget.AppCompatImageView ivTitleIcon
        , androidx.appcompat.widget.AppCompatTextView tvSsSubtitle
        , androidx.compose.ui.platform.ComposeView tvSsSubtitlePds
        , android.widget.RelativeLayout tvSsSubtitleRelLayout
        , androidx.appcompat.widget.AppCompatTextView tvSsTitle
        , androidx.compose.ui.platform.ComposeView tvSsTitlePds
        , android.widget.RelativeLayout tvSsTitleRelLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSnsInfoBullet1 = clSnsInfoBullet1;
        this.ivTitleIcon = ivTitleIcon;
        this.tvSsSubtitle = tvSsSubtitle;
        this.tvSsSubtitlePds = tvSsSubtitlePds;
        this.tvSsSubtitleRelLayout = tvSsSubtitleRelLayout;
        this.tvSsTitle = tvSsTitle;
        this.tvSsTitlePds = tvSsTitlePds;
        this.tvSsTitleRelLayout = tvSsTitleRelLayout;
    }
    /**
     * Implementations are expected to store the value, mark it dirty and request a rebind; this
     * class only declares the contract.
     */
    public abstract void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel);
    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainActivityViewModel() {
        return mMainActivityViewModel;
    }
    public abstract void setPosition(@Nullable java.lang.Integer Position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }
    @NonNull
    public static ViewholderSheduleAndSaveLearnMoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSheduleAndSaveLearnMoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for it;
        // component may be null.
        return androidx.databinding.ViewDataBinding.<ViewholderSheduleAndSaveLearnMoreItemBinding>inflateInternal(inflater, R.layout.viewholder_shedule_and_save_learn_more_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderSheduleAndSaveLearnMoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSheduleAndSaveLearnMoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewholderSheduleAndSaveLearnMoreItemBinding>inflateInternal(inflater, R.layout.viewholder_shedule_and_save_learn_more_item, null, false, component);
    }
    @NonNull
    public static ViewholderSheduleAndSaveLearnMoreItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSheduleAndSaveLearnMoreItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast narrows the general binding returned for this layout resource to this type.
        return (ViewholderSheduleAndSaveLearnMoreItemBinding)bind(component, view, R.layout.viewholder_shedule_and_save_learn_more_item);
    }
}
