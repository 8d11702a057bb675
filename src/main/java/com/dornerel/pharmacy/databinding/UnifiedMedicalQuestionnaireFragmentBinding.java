/*
 * Defines the typed view handle for the unified_medical_questionnaire_fragment layout. It exposes
 * the button row, continue button and questionnaire recycler view as public final fields. It holds
 * two bindable variables: an ItemSelected used as the accessibility listener, and a
 * MedicalQuestionnaireViewModel. A subclass implements the abstract setters and updates the views.
 * The static inflate and bind methods create instances, each ending in ViewDataBinding with this
 * layout's resource id.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.adapter.ItemSelected;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class UnifiedMedicalQuestionnaireFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final AppCompatButton continueButton;
    @NonNull
    public final RecyclerView questionnaireRecyclerView;
    /**
     * Set through setAccessibilityListener. The subclass passes it, along with the question list
     * and the view model, whenever it rebinds the recycler view.
     */
    @Bindable
    protected ItemSelected mAccessibilityListener;
    /**
     * Stays null until setViewModel is called. The subclass reads this field both while binding
     * and when the continue button is clicked.
     */
    @Bindable
    protected MedicalQuestionnaireViewModel mViewModel;

    /**
     * Stores the views as given. _localFieldCount is the number of observable sources the subclass
     * tracks.
     */
    protected UnifiedMedicalQuestionnaireFragmentBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount, LinearLayout buttonLayout, AppCompatButton continueButton,
                                                         RecyclerView questionnaireRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.continueButton = continueButton;
        this.questionnaireRecyclerView = questionnaireRecyclerView;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind instead of updating
     * views immediately.
     */
    public abstract void setAccessibilityListener(@Nullable ItemSelected accessibilityListener);

    public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

    /**
     * Returns the last listener set, or null if none has been given.
     */
    @Nullable
    public ItemSelected getAccessibilityListener() {
        return mAccessibilityListener;
    }

    @Nullable
    public MedicalQuestionnaireViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the inflated root is added
     * to root.
     */
    @NonNull
    public static UnifiedMedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnifiedMedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call with this layout's resource id.
        return ViewDataBinding.<UnifiedMedicalQuestionnaireFragmentBinding>inflateInternal(inflater, R.layout.unified_medical_questionnaire_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static UnifiedMedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnifiedMedicalQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        return ViewDataBinding.<UnifiedMedicalQuestionnaireFragmentBinding>inflateInternal(inflater, R.layout.unified_medical_questionnaire_fragment, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout rather than inflating a new one.
     */
    public static UnifiedMedicalQuestionnaireFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnifiedMedicalQuestionnaireFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (UnifiedMedicalQuestionnaireFragmentBinding) bind(component, view, R.layout.unified_medical_questionnaire_fragment);
    }
}
