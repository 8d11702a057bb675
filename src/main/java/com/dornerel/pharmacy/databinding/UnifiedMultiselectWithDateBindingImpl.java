/*
 * Binds one yes, no or unsure question row with a date field, keeping the views and the question
 * model in sync in both directions. Model values flow to the views in executeBindings, which picks
 * the work to do from a dirty-flag mask. Four inverse listeners push button checks and typed date
 * text back into the model. The model's text field object is registered as an observed field, so
 * changes to its showError and label set bits and schedule a rebind. The mask is read and cleared
 * under a lock on the binding. The constant bit 0x20 covers the one-time accessibility
 * descriptions and the listener wiring.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.model.FormEditTextModel;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public class UnifiedMultiselectWithDateBindingImpl extends UnifiedMultiselectWithDateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the checkbox container and the divider have ids without expressions; they take slots 10
   * and 11, after the tagged slots 0 to 9.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.checkboxParentLayout, 10);
    sViewsWithIds.put(R.id.divider_line, 11);
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener noButtonandroidCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the no button's checked state changes and copies isChecked into the model; it does
    // nothing while no model is set.
    @Override
    public void onChange() {
      // Inverse of medicalQuestionModel.noButtonSelected
      boolean callbackArg_0 = noButton.isChecked();
      MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel = mMedicalQuestionModel;
      boolean medicalQuestionModelJavaLangObjectNull = false;

      medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
      if (medicalQuestionModelJavaLangObjectNull) {
        medicalQuestionModel.setNoButtonSelected(((boolean) (callbackArg_0)));
      }
    }
  };
  /**
   * Fires when the date field's value changes and writes the text into the model's textInfoField
   * label. The write is skipped when either the model or its text field is null.
   */
  private InverseBindingListener tvDateunifiedValueAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of medicalQuestionModel.textInfoField.label
      java.lang.String callbackArg_0 = UnifiedEditTextBindingsKt.getUnifiedValue(tvDate);
      com.dornerel.coreui.model.FormEditTextModel medicalQuestionModelTextInfoField = null;
      MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel = mMedicalQuestionModel;
      boolean medicalQuestionModelJavaLangObjectNull = false;

      medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
      if (medicalQuestionModelJavaLangObjectNull) {
        medicalQuestionModelTextInfoField = medicalQuestionModel.getTextInfoField();

        if ((medicalQuestionModelTextInfoField) != (null)) {
          medicalQuestionModelTextInfoField.setLabel(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same pattern as the no button, writing the unsure button's checked state into
   * unsureButtonSelected.
   */
  private InverseBindingListener unsureButtonandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of medicalQuestionModel.unsureButtonSelected
      boolean callbackArg_0 = unsureButton.isChecked();
      MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel = mMedicalQuestionModel;
      boolean medicalQuestionModelJavaLangObjectNull = false;

      medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
      if (medicalQuestionModelJavaLangObjectNull) {
        medicalQuestionModel.setUnsureButtonSelected(((boolean) (callbackArg_0)));
      }
    }
  };
  /**
   * Writes the yes button state into yesButtonSelected. CompoundButtonBindingAdapter.setChecked in
   * executeBindings compares before setting, so echoing the value back does not set the button
   * again.
   */
  private InverseBindingListener yesButtonandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of medicalQuestionModel.yesButtonSelected
      boolean callbackArg_0 = yesButton.isChecked();
      MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox medicalQuestionModel = mMedicalQuestionModel;
      boolean medicalQuestionModelJavaLangObjectNull = false;

      medicalQuestionModelJavaLangObjectNull = (medicalQuestionModel) != (null);
      if (medicalQuestionModelJavaLangObjectNull) {
        medicalQuestionModel.setYesButtonSelected(((boolean) (callbackArg_0)));
      }
    }
  };

  public UnifiedMultiselectWithDateBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: the root, nine tagged views and the two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private UnifiedMultiselectWithDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2: slot 0 tracks the model's text field and slot 1 the view model,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.RadioGroup) bindings[3]
        , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
        );
    // Clears the binding tags that located these views; itemParentLayout is the root in slot 0.
    this.hook.setTag(null);
    this.hookEnd.setTag(null);
    this.itemParentLayout.setTag(null);
    this.noButton.setTag(null);
    this.questionDetailTextView.setTag(null);
    this.questionTextView.setTag(null);
    this.radioGroup.setTag(null);
    this.tvDate.setTag(null);
    this.unsureButton.setTag(null);
    this.yesButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the constant bit 0x20, but every model mask (0x24, 0x35, 0x2d, 0x3d) includes
        // 0x20. A full invalidation therefore still refreshes all model-driven views and re-reads
        // the text field.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown variable ids return false and change nothing.
    if (BR.medicalQuestionModel == variableId) {
      setMedicalQuestionModel((MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((MedicalQuestionnaireViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMedicalQuestionModel(
      @Nullable MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox MedicalQuestionModel) {
    this.mMedicalQuestionModel = MedicalQuestionModel;
    synchronized(this) {
      // Bit 0x4 is in every model mask, so a new model rewrites all model-driven views and
      // re-registers its text field.
      mDirtyFlags |= 0x4L;
    }
    // Notifies observers of this binding's medicalQuestionModel property, then asks for a rebind;
    // executeBindings applies the change.
    notifyPropertyChanged(BR.medicalQuestionModel);
    super.requestRebind();
  }

  public void setViewModel(@Nullable MedicalQuestionnaireViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMedicalQuestionModelTextInfoField((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
      case 1 :
        return onChangeViewModel((MedicalQuestionnaireViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMedicalQuestionModelTextInfoField(FormEditTextModel ViewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoField,
      int fieldId) {
    // A whole-object change sets 0x1, which is in both the label mask 0x35 and the error mask
    // 0x2d. showError alone sets 0x8 and label alone sets 0x10, and each refreshes only its own
    // setter. None of these bits is in 0x24, so the buttons and texts are left alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.showError) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.label) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(MedicalQuestionnaireViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under the lock means changes during this pass set new bits for
      // a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals start at false, 0 or null, and those defaults reach the views whenever the model or
    // the text field is null.
    boolean viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoFieldShowErrorAndroidT = false;
    com.dornerel.coreui.model.FormEditTextModel viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoField = null;
    int viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelErrorMsgResourceId = 0;
    boolean viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelUnsureButtonSelected = false;
    // Reads the model reference once, so the whole pass works from one model even if the setter
    // runs meanwhile.
    com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel = mMedicalQuestionModel;
    java.lang.String viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelQuestion = null;
    boolean viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelYesButtonSelected = false;
    java.lang.String viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoFieldLabel = null;
    java.lang.String viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelSubTitle = null;
    boolean viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelNoButtonSelected = false;
    boolean viewModelMedicalQuestionModelShowAdditionalInfo = false;
    boolean viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelSubtitle2Visible = false;
    int viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelHint = 0;

    // 0x3d is the union of every bit that needs model data, so a pass caused only by the view
    // model bit 0x2 skips all reads.
    if ((dirtyFlags & 0x3dL) != 0) {

      // Model getters run only when the model itself changed or on full invalidation, not when
      // just the text field fired.
      if ((dirtyFlags & 0x24L) != 0) {

          if (viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel != null) {
            viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelErrorMsgResourceId = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel.getErrorMsgResourceId();
            viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelUnsureButtonSelected = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel.getUnsureButtonSelected();
            viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelQuestion = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel.getQuestion();
            viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelYesButtonSelected = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel.getYesButtonSelected();
            viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelSubtitle2Visible = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel.getSubtitle2Visible();
            viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelNoButtonSelected = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel.getNoButtonSelected();
            viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelHint = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel.getHint();
            viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelSubTitle = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel.getSubTitle();
            viewModelMedicalQuestionModelShowAdditionalInfo = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel.getShowAdditionalInfo();
          }
      }

      // The text field is fetched on every model-related pass, so the registration below follows
      // the current model's field; a null field leaves slot 0 unobserved.
      if (viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel != null) {
        viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoField = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModel.getTextInfoField();
      }
      // observe the text field model so its showError and label changes rebind
      updateRegistration(0, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoField);

      // Example: a label change sets 0x10. Since 0x10 & 0x35 is nonzero but 0x10 & 0x2d is zero,
      // only the label is re-read, not the error flag.
      if ((dirtyFlags & 0x35L) != 0) {

        if (viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoField != null) {
          viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoFieldLabel = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoField.getLabel();
        }
      }
      if ((dirtyFlags & 0x2dL) != 0) {

          if (viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoField != null) {
            viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoFieldShowErrorAndroidT = viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoField.getShowError();
          }
      }
    }
    // showAdditionalInfo drives both the detail text and the radio group, while subtitle2Visible
    // drives the two hooks and the date field.
    if ((dirtyFlags & 0x24L) != 0) {

      CustomBindingAdaptersKt.setVisibility(this.hook, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelSubtitle2Visible);
      CustomBindingAdaptersKt.setVisibility(this.hookEnd, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelSubtitle2Visible);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noButton, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelNoButtonSelected);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionDetailTextView, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelSubTitle);
      CustomBindingAdaptersKt.setVisibility(this.questionDetailTextView, viewModelMedicalQuestionModelShowAdditionalInfo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelQuestion);
      CustomBindingAdaptersKt.setVisibility(this.radioGroup, viewModelMedicalQuestionModelShowAdditionalInfo);
      com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setQuestionHint(this.tvDate, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelHint);
      CustomBindingAdaptersKt.setVisibility(this.tvDate, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelSubtitle2Visible);
      com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedErrorTextResId(this.tvDate, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelErrorMsgResourceId);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.unsureButton, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelUnsureButtonSelected);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesButton, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelYesButtonSelected);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        if (getBuildSdkInt() >= 4) {
            // Builds position-aware descriptions by appending the formatted x_of_n_desc string to
            // each label: yes gets 1 and 3, no gets 2 and 3, unsure gets 3 and 3.
            this.noButton.setContentDescription(noButton.getResources().getString(com.dornerel.pharmacy.R.string.no) + noButton.getResources().getString(com.dornerel.pharmacy.R.string.x_of_n_desc, 2, 3));
            this.unsureButton.setContentDescription(unsureButton.getResources().getString(com.dornerel.pharmacy.R.string.un_sure) + unsureButton.getResources().getString(com.dornerel.pharmacy.R.string.x_of_n_desc, 3, 3));
            this.yesButton.setContentDescription(yesButton.getResources().getString(com.dornerel.pharmacy.R.string.yes) + yesButton.getResources().getString(com.dornerel.pharmacy.R.string.x_of_n_desc, 1, 3));
        }
    }
      // Listeners are attached once, on the constant pass, with null as the plain checked-change
      // listener, so only the inverse listener reacts.
      if ((dirtyFlags & 0x20L) != 0) {

          androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, noButtonandroidCheckedAttrChanged);
          com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.tvDate, tvDateunifiedValueAttrChanged);
          androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.unsureButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, unsureButtonandroidCheckedAttrChanged);
          androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.yesButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, yesButtonandroidCheckedAttrChanged);
      }
      if ((dirtyFlags & 0x2dL) != 0) {

          // Applies the error state whenever the model, the text field or its showError changed.
          com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.tvDate, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoFieldShowErrorAndroidT);
      }
      if ((dirtyFlags & 0x35L) != 0) {

          // Writes the label into the date field; it is null when the model or its text field is
          // missing.
          com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.tvDate, viewModelMedicalQuestionTextMultiPleChoiceWithCalenderModelTextInfoFieldLabel);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): medicalQuestionModel.textInfoField
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): medicalQuestionModel
      flag 3 (0x8L): medicalQuestionModel.textInfoField.showError
      flag 4 (0x10L): medicalQuestionModel.textInfoField.label
      flag 5 (0x20L): null
    flag mapping end*/
}
