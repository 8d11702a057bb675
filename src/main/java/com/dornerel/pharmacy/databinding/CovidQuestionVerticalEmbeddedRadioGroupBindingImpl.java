/*
 * Binds a question model to a vertical radio layout with four main radio buttons, a title text
 * view and, for each button, an auxiliary radio group plus two companion views. setQuestion stores
 * the model and schedules a rebind. executeBindings then reads the question text and four
 * MutableStateFlow<Boolean> flags, subscribes to those flows, and passes each flag to
 * showAuxRadioButton for that button's three views. A flow emission reaches onFieldChange, which
 * marks only that flow's bit, so the next pass refreshes only its three views. Checking or
 * unchecking a main button calls the matching setter on the question. All pending work is tracked
 * in mDirtyFlags under synchronized(this).
 */
package com.dornerel.pharmacy.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * Implementing the callback Listener interface lets the four checked-change listeners built in the
 * constructor route back into _internalCallbackOnCheckedChanged, each tagged with its own source
 * id.
 */
public class CovidQuestionVerticalEmbeddedRadioGroupBindingImpl extends CovidQuestionVerticalEmbeddedRadioGroupBinding implements com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 18–28 of the array that
        // mapBindings fills, so the constructor can cast them by fixed index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overall_radio_group, 18);
        sViewsWithIds.put(R.id.itemContainer, 19);
        sViewsWithIds.put(R.id.subOptionOne, 20);
        sViewsWithIds.put(R.id.subOptionEight, 21);
        sViewsWithIds.put(R.id.subOptionTwo, 22);
        sViewsWithIds.put(R.id.subOptionThree, 23);
        sViewsWithIds.put(R.id.subOptionFour, 24);
        sViewsWithIds.put(R.id.subOptionFive, 25);
        sViewsWithIds.put(R.id.subOptionSix, 26);
        sViewsWithIds.put(R.id.subOptionSeven, 27);
        sViewsWithIds.put(R.id.divider_line, 28);
    }
    /**
     * Each of these listeners is created once in the constructor and attached once, on the first
     * full bind.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback19;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback21;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback20;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback22;

    public CovidQuestionVerticalEmbeddedRadioGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 29 covers slots 0–28. The root layout is slot 0, slots 1–17 are
        // views with expressions or listeners, and slots 18–28 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CovidQuestionVerticalEmbeddedRadioGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, the four StateFlows indexed 0–3 in
        // onFieldChange. Each cast index must match the view order the superclass constructor
        // expects.
        super(bindingComponent, root, 4
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioGroup) bindings[9]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[22]
            );
        // Clears the layout tags that mapBindings used to locate these expression views.
        this.auxRadio1.setTag(null);
        this.auxRadio2.setTag(null);
        this.auxRadio3.setTag(null);
        this.auxRadio4.setTag(null);
        this.hookAuxFour.setTag(null);
        this.hookAuxOne.setTag(null);
        this.hookAuxThree.setTag(null);
        this.hookAuxTwo.setTag(null);
        this.hookEndAuxFour.setTag(null);
        this.hookEndAuxOne.setTag(null);
        this.hookEndAuxThree.setTag(null);
        this.hookEndAuxTwo.setTag(null);
        this.itemParentLayout.setTag(null);
        this.questionTextView.setTag(null);
        this.radioBtn1.setTag(null);
        this.radioBtn2.setTag(null);
        this.radioBtn3.setTag(null);
        this.radioBtn4.setTag(null);
        // Marks the root view so this binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback19 = new com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback21 = new com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback20 = new com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback22 = new com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener(this, 4);
        // Replaces the all-ones initial mDirtyFlags with the full-invalidation bit and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask that executeBindings tests (0x31, 0x32, 0x34,
                // 0x38, 0x30 and 0x20). Setting it alone therefore re-evaluates every expression
                // and reattaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including a change that a flow has reported but
            // that has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.question is accepted; any other id returns false and changes nothing. A value of
        // the wrong type fails the cast with a ClassCastException.
        if (BR.question == variableId) {
            setQuestion((com.dornerel.pharmacy.model.CovidVaccineQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable com.dornerel.pharmacy.model.CovidVaccineQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x10 is in every per-expression mask, so a new question re-reads the text and
            // all four flows and moves each flow observer to the new object's flows. The listener
            // bit 0x20 is not set, so the listeners are left in place.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids must match the indices passed to updateStateFlowRegistration in
        // executeBindings: 0 is Two, 1 is One, 2 is Four, 3 is Three. Renumbering only one side
        // would mark the wrong bit and refresh the wrong views.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionShouldShowAuxRadioButtonTwo((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeQuestionShouldShowAuxRadioButtonOne((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeQuestionShouldShowAuxRadioButtonFour((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeQuestionShouldShowAuxRadioButtonThree((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionShouldShowAuxRadioButtonTwo(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> QuestionShouldShowAuxRadioButtonTwo, int fieldId) {
        // Any field id other than BR._all returns false and sets no bit. Returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionShouldShowAuxRadioButtonOne(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> QuestionShouldShowAuxRadioButtonOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionShouldShowAuxRadioButtonFour(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> QuestionShouldShowAuxRadioButtonFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionShouldShowAuxRadioButtonThree(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> QuestionShouldShowAuxRadioButtonThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean questionShouldShowAuxRadioButtonTwoGetValue = false;
        boolean questionShouldShowAuxRadioButtonOneGetValue = false;
        boolean questionShouldShowAuxRadioButtonFourGetValue = false;
        boolean questionShouldShowAuxRadioButtonThreeGetValue = false;
        int questionTextViewVisibility = 0;
        java.lang.String questionQuestionText = null;
        com.dornerel.pharmacy.model.CovidVaccineQuestion question = mQuestion;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> questionShouldShowAuxRadioButtonTwo = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> questionShouldShowAuxRadioButtonOne = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> questionShouldShowAuxRadioButtonFour = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> questionShouldShowAuxRadioButtonThree = null;

        // Copies and zeroes the flags under the lock. A change that arrives during this pass sets
        // fresh bits, which a later pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f covers bits 0–5. When none of them is set, no value is read and every view-update
        // block below is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
            // For example, if only flow Two emits, mDirtyFlags holds 0x1. The test 0x1 & 0x31 is
            // nonzero, so flow Two is re-read and its three views updated, while the text block
            // (0x30) and the other flag blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                if (question != null) {
                    // read question.shouldShowAuxRadioButtonTwo
                    questionShouldShowAuxRadioButtonTwo = question.getShouldShowAuxRadioButtonTwo();
                }
                // Points observer slot 0 at the current flow. With a null question this passes
                // null, so slot 0 has no flow to watch.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, questionShouldShowAuxRadioButtonTwo);
                // read SafeUnbox.unbox(question.shouldShowAuxRadioButtonTwo.getValue())
                questionShouldShowAuxRadioButtonTwoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(questionShouldShowAuxRadioButtonTwo != null ? questionShouldShowAuxRadioButtonTwo.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (question != null) {
                    // read question.shouldShowAuxRadioButtonOne
                    questionShouldShowAuxRadioButtonOne = question.getShouldShowAuxRadioButtonOne();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, questionShouldShowAuxRadioButtonOne);
                // read SafeUnbox.unbox(question.shouldShowAuxRadioButtonOne.getValue())
                questionShouldShowAuxRadioButtonOneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(questionShouldShowAuxRadioButtonOne != null ? questionShouldShowAuxRadioButtonOne.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (question != null) {
                    // read question.shouldShowAuxRadioButtonFour
                    questionShouldShowAuxRadioButtonFour = question.getShouldShowAuxRadioButtonFour();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, questionShouldShowAuxRadioButtonFour);
                // read SafeUnbox.unbox(question.shouldShowAuxRadioButtonFour.getValue())
                questionShouldShowAuxRadioButtonFourGetValue = androidx.databinding.ViewDataBinding.safeUnbox(questionShouldShowAuxRadioButtonFour != null ? questionShouldShowAuxRadioButtonFour.getValue() : null);
            }
            // The question text is a plain value, not a flow, so only bits 0x10 and 0x20 cause it
            // to be read again.
            if ((dirtyFlags & 0x30L) != 0) {
                if (question != null) {
                    // read question.questionText
                    questionQuestionText = question.getQuestionText();
                }
                // read TextUtils.isEmpty(question.questionText)
                boolean questionTextEmpty = TextUtils.isEmpty(questionQuestionText);
                if (questionTextEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read TextUtils.isEmpty(question.questionText) ? View.GONE : View.VISIBLE
                questionTextViewVisibility = ((questionTextEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (question != null) {
                    // read question.shouldShowAuxRadioButtonThree
                    questionShouldShowAuxRadioButtonThree = question.getShouldShowAuxRadioButtonThree();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, questionShouldShowAuxRadioButtonThree);
                // read SafeUnbox.unbox(question.shouldShowAuxRadioButtonThree.getValue())
                questionShouldShowAuxRadioButtonThreeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(questionShouldShowAuxRadioButtonThree != null ? questionShouldShowAuxRadioButtonThree.getValue() : null);
            }
        }
        // Each update block uses the same mask as its read block above, so a view is written only
        // in a pass that has just read its value.
        if ((dirtyFlags & 0x32L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.auxRadio1, questionShouldShowAuxRadioButtonOneGetValue);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.hookAuxOne, questionShouldShowAuxRadioButtonOneGetValue);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.hookEndAuxOne, questionShouldShowAuxRadioButtonOneGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.auxRadio2, questionShouldShowAuxRadioButtonTwoGetValue);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.hookAuxTwo, questionShouldShowAuxRadioButtonTwoGetValue);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.hookEndAuxTwo, questionShouldShowAuxRadioButtonTwoGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.auxRadio3, questionShouldShowAuxRadioButtonThreeGetValue);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.hookAuxThree, questionShouldShowAuxRadioButtonThreeGetValue);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.hookEndAuxThree, questionShouldShowAuxRadioButtonThreeGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.auxRadio4, questionShouldShowAuxRadioButtonFourGetValue);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.hookAuxFour, questionShouldShowAuxRadioButtonFourGetValue);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.hookEndAuxFour, questionShouldShowAuxRadioButtonFourGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The text and the visibility are written together, so the view is hidden exactly when
            // the written text is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, questionQuestionText);
            this.questionTextView.setVisibility(questionTextViewVisibility);
        }
        // The listeners are attached only on a full invalidation. The null InverseBindingListener
        // means no checked state is written back through binding.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioBtn1, mCallback19, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioBtn2, mCallback20, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioBtn3, mCallback21, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioBtn4, mCallback22, (androidx.databinding.InverseBindingListener)null);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dornerel.pharmacy.model.CovidVaccineQuestion question = mQuestion;
                // question != null
                boolean questionJavaLangObjectNull = false;

                // The local copy is what both the null check and the setter call use, so a
                // setQuestion call between them cannot swap in a different object.
                questionJavaLangObjectNull = (question) != (null);
                if (questionJavaLangObjectNull) {

                    question.setShouldShowAuxRadioButtonOne();
                }
                break;
            }
            // Same pattern as case 1, here for radioBtn2.
            case 2: {
                // localize variables for thread safety
                com.dornerel.pharmacy.model.CovidVaccineQuestion question = mQuestion;
                // question != null
                boolean questionJavaLangObjectNull = false;

                questionJavaLangObjectNull = (question) != (null);
                if (questionJavaLangObjectNull) {

                    question.setShouldShowAuxRadioButtonTwo();
                }
                break;
            }
            // Same pattern, for radioBtn3.
            case 3: {
                // localize variables for thread safety
                com.dornerel.pharmacy.model.CovidVaccineQuestion question = mQuestion;
                // question != null
                boolean questionJavaLangObjectNull = false;

                questionJavaLangObjectNull = (question) != (null);
                if (questionJavaLangObjectNull) {

                    question.setShouldShowAuxRadioButtonThree();
                }
                break;
            }
            // Same pattern, for radioBtn4.
            case 4: {
                // localize variables for thread safety
                com.dornerel.pharmacy.model.CovidVaccineQuestion question = mQuestion;
                // question != null
                boolean questionJavaLangObjectNull = false;

                questionJavaLangObjectNull = (question) != (null);
                if (questionJavaLangObjectNull) {

                    question.setShouldShowAuxRadioButtonFour();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question.getShouldShowAuxRadioButtonTwo
        flag 1 (0x2L): question.getShouldShowAuxRadioButtonOne
        flag 2 (0x4L): question.getShouldShowAuxRadioButtonFour
        flag 3 (0x8L): question.getShouldShowAuxRadioButtonThree
        flag 4 (0x10L): question
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtils.isEmpty(question.questionText) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(question.questionText) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
