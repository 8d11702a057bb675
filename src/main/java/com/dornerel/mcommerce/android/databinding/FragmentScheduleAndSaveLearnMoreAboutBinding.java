/*
 * Declares the typed handle for fragment_schedule_and_save_learn_more_about: six final views set
 * once by the constructor, two bindable variables, and static inflate and bind factories. Every
 * factory resolves to ViewDataBinding.inflateInternal or bind with this layout id, and the
 * non-deprecated ones supply DataBindingUtil.getDefaultComponent(). The setters are abstract, so a
 * subclass decides what a new value changes on screen, and the getters return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreAboutFragment;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentScheduleAndSaveLearnMoreAboutBinding extends ViewDataBinding {

    /**
     * The flag is boxed, so it can be null, and readers must handle null as well as true and
     * false.
     */
    @Bindable
    protected Boolean mIsFromCartFrequencyDropDown;
    /**
     * Fragment the layout can call on click; null is permitted.
     */
    @Bindable
    protected ScheduleAndSaveLearnMoreAboutFragment mOnClickListener;

    /**
     * Arguments must follow the order subclasses pass them in, and each is assigned to its final
     * field exactly once.
     */
    protected FragmentScheduleAndSaveLearnMoreAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnBack, WebView learnMoreAboutWebview, ConstraintLayout root, AppCompatTextView scheduleAndSaveTextView, View topView, UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.learnMoreAboutWebview = learnMoreAboutWebview;
        this.root = root;
        this.scheduleAndSaveTextView = scheduleAndSaveTextView;
        this.topView = topView;
        this.umaProgressDialog = umaProgressDialog;
    }

    public final AppCompatImageView btnBack;

    public final WebView learnMoreAboutWebview;

    /**
     * Distinct from the _root constructor argument, which goes only to the base class.
     */
    public final ConstraintLayout root;

    public final AppCompatTextView scheduleAndSaveTextView;

    public final View topView;

    public final UMAProgressDialog umaProgressDialog;

    /**
     * Accepts null; the implementation decides how a null flag is shown.
     */
    public abstract void setIsFromCartFrequencyDropDown(@Nullable Boolean IsFromCartFrequencyDropDown);

    @Nullable
    public Boolean getIsFromCartFrequencyDropDown() {
        return mIsFromCartFrequencyDropDown;
    }

    public abstract void setOnClickListener(@Nullable ScheduleAndSaveLearnMoreAboutFragment OnClickListener);

    @Nullable
    public ScheduleAndSaveLearnMoreAboutFragment getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Delegates with the default component, so a component registered with DataBindingUtil applies
     * to this layout as well.
     */
    public static FragmentScheduleAndSaveLearnMoreAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScheduleAndSaveLearnMoreAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same layout id as bind, so both paths yield this binding type.
        return ViewDataBinding.<FragmentScheduleAndSaveLearnMoreAboutBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_learn_more_about, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScheduleAndSaveLearnMoreAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScheduleAndSaveLearnMoreAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the root has no parent layout params
        // yet.
        return ViewDataBinding.<FragmentScheduleAndSaveLearnMoreAboutBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_learn_more_about, null, false, component);
    }

    @NonNull
    public static FragmentScheduleAndSaveLearnMoreAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScheduleAndSaveLearnMoreAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view comes from this layout, since bind picks the binding
        // class by layout id.
        return (FragmentScheduleAndSaveLearnMoreAboutBinding) bind(component, view, R.layout.fragment_schedule_and_save_learn_more_about);
    }
}
