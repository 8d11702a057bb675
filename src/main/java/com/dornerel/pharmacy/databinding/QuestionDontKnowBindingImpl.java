/*
 * Concrete binding for question_dont_know. It keeps the views in step with the question model and
 * view model through a bit mask: 0x1 marks the view model, 0x2 the question model and 0x4 a full
 * invalidation. Setters and the view model's change callback set bits and call requestRebind;
 * executeBindings later clears the mask under the lock, reads both variables into locals, and
 * updates only the views whose bits are set. Two inverse listeners copy the edited text and the
 * checked state back into the question model, which makes those two fields two-way.
 */
package com.dornerel.pharmacy.databinding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public class QuestionDontKnowBindingImpl extends QuestionDontKnowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids here fill slots 4 to 7 of the bindings array; slots 0 to 3 are the views found by their
    // binding tags, which the constructor later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radio_group, 4);
    sViewsWithIds.put(R.id.orTextView, 5);
    sViewsWithIds.put(R.id.divider_line, 6);
    sViewsWithIds.put(R.id.barrier5, 7);
  }

  /**
   * Read and written only inside synchronized(this); starts with every bit set, and the
   * constructor's invalidateAll then replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public QuestionDontKnowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the size of the bindings array, covering slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private QuestionDontKnowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 means only the view model, in slot 0, is observed for changes.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.RadioGroup) bindings[4]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        );
    // Removes the binding tags used to find these views; setRootTag then stores this binding on
    // the root so later lookups return this instance.
    this.dontKnowText.setTag(null);
    this.itemParentLayout.setTag(null);
    this.questionTextView.setTag(null);
    this.unsureButton.setTag(null);
    setRootTag(root);
    // Schedules the first full pass; the views show nothing bound until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x4 alone triggers a full pass, because it falls inside the 0x7, 0x6 and 0x4 masks
          // tested in executeBindings.
          mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter call until executeBindings has copied and zeroed the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare; a value of the wrong type fails at the
    // cast.
    if (BR.medicalQuestionModel == variableId) {
      setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionDontKnow) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMedicalQuestionModel(
      @Nullable MedicalQuestion.MedicalQuestionDontKnow medicalQuestionModel) {
    // The model itself is not registered, so changes made inside it show only when some bit is set
    // again.
    this.mMedicalQuestionModel = medicalQuestionModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.medicalQuestionModel);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel) {
    // Moves the slot-0 listener from the previous view model to this one, so its notifications
    // reach onFieldChange with id 0.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; any other id reports no change.
        return onChangeViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel viewModel, int fieldId) {
    // Only a whole-object notification (BR._all) marks the view model dirty; any specific property
    // id returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets a setter that runs during this pass set fresh bits
      // for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    MedicalQuestion.MedicalQuestionDontKnow medicalQuestionModel = mMedicalQuestionModel;
    MedicalQuestionnaireViewModel viewModel = mViewModel;
    String medicalQuestionModelTextFieldValue = null;
    String medicalQuestionModelQuestion = null;
    boolean medicalQuestionModelUnsureButtonSelected = false;
    Drawable unsureButtonBackground = null;
    int primaryTextColor = 0;
    int unsureButtonTextColor = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        // A null model leaves selected false, so the unselected background and colour branch is
        // taken.
        if (medicalQuestionModel != null) {
            medicalQuestionModelUnsureButtonSelected = medicalQuestionModel.getUnsureButtonSelected();
        }
        // 0x8 marks that the primary text color has to be resolved
        if (medicalQuestionModelUnsureButtonSelected) {
            // When the button is selected its text is white, so the primary colour lookup guarded
            // by 0x8 is skipped.
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
        // A change to the view model alone (0x1) leaves the background, the texts and the checked
        // state untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if (medicalQuestionModelUnsureButtonSelected) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: getUnsureButtonSelected() true gives btn_selected_background, checked true
            // and white text; false gives btn_unselected_background with the primary text colour.
            unsureButtonBackground = medicalQuestionModelUnsureButtonSelected
                ? AppCompatResources.getDrawable(unsureButton.getContext(), R.drawable.btn_selected_background)
                : AppCompatResources.getDrawable(unsureButton.getContext(), R.drawable.btn_unselected_background);
            if (medicalQuestionModel != null) {
                medicalQuestionModelTextFieldValue = medicalQuestionModel.getTextFieldValue();
                medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
            }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        PharmacyConfig moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
        // Registers the same view model in slot 0 again, which keeps its listener in place.
        updateRegistration(0, viewModel);
        // The config yields a colour resource id; the view model's Application context resolves it
        // into a colour int.
        int primaryTextColorRes = moduleData != null ? moduleData.getPrimaryTextColor() : 0;
        Application viewModelContext = viewModel != null ? viewModel.getContext() : null;
        // With no view model or context, primaryTextColor stays 0, which as a colour int is fully
        // transparent.
        if (viewModelContext != null) {
            primaryTextColor = viewModelContext.getColor(primaryTextColorRes);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Recomputed for any change in 0x7, because either the model (selection) or the view model
        // (primary colour) can alter it.
        unsureButtonTextColor = medicalQuestionModelUnsureButtonSelected
            ? getColorFromResource(unsureButton, R.color.white)
            : primaryTextColor;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // TextViewBindingAdapter.setText leaves the field as it is when the text is unchanged, so
        // the inverse listener's write-back does not reset the cursor.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dontKnowText, medicalQuestionModelTextFieldValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.unsureButton, unsureButtonBackground);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.unsureButton, medicalQuestionModelUnsureButtonSelected);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only on a full pass: the hint, listeners and content description do not depend on
        // either variable.
        this.dontKnowText.setHint(this.dontKnowText.getResources().getString(R.string.enter_years));
        // Only the final inverse-listener slot is filled, so each text change is copied into the
        // model.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dontKnowText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dontKnowTextandroidTextAttrChanged);
        // Passes no OnCheckedChangeListener, only the inverse listener that writes the checked
        // state back.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.unsureButton, null, unsureButtonandroidCheckedAttrChanged);
        if (getBuildSdkInt() >= 4) {
            // Built from the unsure string followed by x_of_n_desc filled with 1 and 2.
            this.unsureButton.setContentDescription(this.unsureButton.getResources().getString(R.string.un_sure).concat(this.unsureButton.getResources().getString(R.string.x_of_n_desc, Integer.valueOf(1), Integer.valueOf(2))));
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.unsureButton.setTextColor(unsureButtonTextColor);
    }
  }
  // Inverse of medicalQuestionModel.textFieldValue
  private InverseBindingListener dontKnowTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // If no model is set the edit is dropped; otherwise the model's textFieldValue takes the
      // field's current text.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(dontKnowText);
      // localize variables for thread safety
      MedicalQuestion.MedicalQuestionDontKnow medicalQuestionModel = mMedicalQuestionModel;
      if (medicalQuestionModel != null) {
        medicalQuestionModel.setTextFieldValue(callbackArg_0);
      }
    }
  };
  // Inverse of medicalQuestionModel.unsureButtonSelected
  private InverseBindingListener unsureButtonandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the button's state after the change; with no model set nothing is stored.
      boolean callbackArg_0 = unsureButton.isChecked();
      // localize variables for thread safety
      MedicalQuestion.MedicalQuestionDontKnow medicalQuestionModel = mMedicalQuestionModel;
      if (medicalQuestionModel != null) {
        medicalQuestionModel.setUnsureButtonSelected(callbackArg_0);
      }
    }
  };
}
