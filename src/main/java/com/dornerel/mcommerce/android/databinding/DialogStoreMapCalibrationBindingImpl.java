/*
 * Binds the store-map calibration dialog to one calibrationData model. It fills the title, message
 * and cancel texts, and uses string resources when the model is null or a text is empty. Setting
 * the model or calling invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock, derives more bits for
 * each text choice, and writes only the views those bits cover. The accessibility adapters run
 * only on a full invalidation, while the three texts are rewritten whenever either of the two
 * lowest bits is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Holds one variable and no observable fields, so onFieldChange never asks for a rebind.
 */
public class DialogStoreMapCalibrationBindingImpl extends DialogStoreMapCalibrationBinding  {


    /**
     * Stays null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array mapBindings fills, for views that carry ids but no
     * binding expressions; slots 5 to 11 come from here, while slots 0 to 4 are the root and the
     * four tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_calibration, 5);
        sViewsWithIds.put(R.id.view_calibration_hand_gesture, 6);
        sViewsWithIds.put(R.id.view_progress_indicator, 7);
        sViewsWithIds.put(R.id.cv_outsideTheStore, 8);
        sViewsWithIds.put(R.id.iv_OutsideTheStoreLogo, 9);
        sViewsWithIds.put(R.id.txt_OutsideTheStoreMessage, 10);
        sViewsWithIds.put(R.id.button_got_it, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns a 12-slot array, indexed 0 to 11, that
     * the private constructor unpacks.
     */
    public DialogStoreMapCalibrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogStoreMapCalibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; each cast assumes its slot holds that
        // view type, so the indices must match the slots the layout assigns.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout used to locate bound views, now that each view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.txtCancel.setTag(null);
        this.txtMessage.setTag(null);
        this.txtTitle.setTag(null);
        this.txtTitleOutsideTheStore.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all texts and runs the
        // adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it also passes the 0x3 mask, so the texts are
                // recomputed along with the one-time adapters.
                mDirtyFlags = 0x2L;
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
        // 149 is the id this class also reports through notifyPropertyChanged for calibrationData;
        // any other id returns false, so the caller knows the variable is not part of this layout.
        if (149 == variableId) {
            setCalibrationData((com.gg.uma.feature.ism.configuration.StoreMapCalibrationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalibrationData(@Nullable com.gg.uma.feature.ism.configuration.StoreMapCalibrationData CalibrationData) {
        // The field is stored before the dirty bit is set; requestRebind schedules
        // executeBindings, and notifyPropertyChanged tells observers of this binding that the
        // variable changed.
        this.mCalibrationData = CalibrationData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the pending bits in one locked step, so a setter that runs during
        // binding leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps every read in this pass on the same model, even if
        // setCalibrationData runs meanwhile.
        com.gg.uma.feature.ism.configuration.StoreMapCalibrationData calibrationData = mCalibrationData;
        java.lang.String calibrationDataSubTitle = null;
        boolean calibrationDataSubTitleIsEmpty = false;
        java.lang.String calibrationDataTitle = null;
        java.lang.String calibrationDataSubTitleIsEmptyCalibrationScreenMessageTxtMessageAndroidStringCalibrationScreenMessageCalibrationDataSubTitle = null;
        java.lang.String calibrationDataCancelButtonText = null;
        java.lang.String calibrationDataCancelButtonTextIsEmptyCalibrationScreenCancelButtonTextTxtCancelAndroidStringCalibrationScreenCancelButtonTextCalibrationDataCancelButtonText = null;
        java.lang.String calibrationDataTitleIsEmptyCalibrationScreenTitleTxtTitleAndroidStringCalibrationScreenTitleCalibrationDataTitle = null;
        boolean calibrationDataTitleIsEmpty = false;
        boolean calibrationDataCancelButtonTextIsEmpty = false;
        boolean calibrationDataJavaLangObjectNull = false;
        boolean calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataSubTitleIsEmpty = false;
        boolean calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataTitleIsEmpty = false;
        boolean calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataCancelButtonTextIsEmpty = false;

        // A null model takes the 0x8, 0x80 and 0x2000 side, which skips every getter; a non-null
        // model takes 0x4, 0x40 and 0x1000, which read the three texts and test them for
        // emptiness.
        if ((dirtyFlags & 0x3L) != 0) {
                // read calibrationData == null
                calibrationDataJavaLangObjectNull = (calibrationData) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(calibrationDataJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {



                    if (calibrationData != null) {
                        // read calibrationData.subTitle
                        calibrationDataSubTitle = calibrationData.getSubTitle();
                    }


                // A non-null model whose subTitle is null leaves the empty flag false, so the
                // not-empty branch is chosen and setText receives null rather than the fallback
                // string; title and cancel text behave the same way.
                if (calibrationDataSubTitle != null) {
                    // read calibrationData.subTitle.isEmpty()
                    calibrationDataSubTitleIsEmpty = calibrationDataSubTitle.isEmpty();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {



                    if (calibrationData != null) {
                        // read calibrationData.cancelButtonText
                        calibrationDataCancelButtonText = calibrationData.getCancelButtonText();
                    }


                if (calibrationDataCancelButtonText != null) {
                    // read calibrationData.cancelButtonText.isEmpty()
                    calibrationDataCancelButtonTextIsEmpty = calibrationDataCancelButtonText.isEmpty();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {



                    if (calibrationData != null) {
                        // read calibrationData.title
                        calibrationDataTitle = calibrationData.getTitle();
                    }


                if (calibrationDataTitle != null) {
                    // read calibrationData.title.isEmpty()
                    calibrationDataTitleIsEmpty = calibrationDataTitle.isEmpty();
                }
        }

        // Folds the null-model case into the empty case, then sets one bit of each pair: the
        // higher bit (0x200, 0x20, 0x800) picks the resource string, the lower (0x100, 0x10,
        // 0x400) picks the model's own text.
        if ((dirtyFlags & 0x3L) != 0) {
                // a missing calibrationData counts as empty text
                calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataSubTitleIsEmpty = ((calibrationDataJavaLangObjectNull) ? (true) : (calibrationDataSubTitleIsEmpty));
                calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataTitleIsEmpty = ((calibrationDataJavaLangObjectNull) ? (true) : (calibrationDataTitleIsEmpty));
                calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataCancelButtonTextIsEmpty = ((calibrationDataJavaLangObjectNull) ? (true) : (calibrationDataCancelButtonTextIsEmpty));
            if((dirtyFlags & 0x3L) != 0) {
                if(calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataSubTitleIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataTitleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataCancelButtonTextIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Reads the text again only for the not-empty choice; for a non-null model the 0x4 block
        // already called this getter on the same snapshot.
        if ((dirtyFlags & 0x100L) != 0) {
                if (calibrationData != null) {
                    // read calibrationData.subTitle
                    calibrationDataSubTitle = calibrationData.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (calibrationData != null) {
                    // read calibrationData.cancelButtonText
                    calibrationDataCancelButtonText = calibrationData.getCancelButtonText();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (calibrationData != null) {
                    // read calibrationData.title
                    calibrationDataTitle = calibrationData.getTitle();
                }
        }

        // Example: a model with title "" sets 0x40, finds the title empty, adds 0x20, and here the
        // title becomes the calibration_screen_title string; a title "Scan" adds 0x10 instead and
        // is used as is.
        if ((dirtyFlags & 0x3L) != 0) {
                if (calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataTitleIsEmpty) {
                        calibrationDataTitleIsEmptyCalibrationScreenTitleTxtTitleAndroidStringCalibrationScreenTitleCalibrationDataTitle = txtTitle.getResources().getString(R.string.calibration_screen_title);
                }
                else {
                        calibrationDataTitleIsEmptyCalibrationScreenTitleTxtTitleAndroidStringCalibrationScreenTitleCalibrationDataTitle = calibrationDataTitle;
                }
                if (calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataSubTitleIsEmpty) {
                        calibrationDataSubTitleIsEmptyCalibrationScreenMessageTxtMessageAndroidStringCalibrationScreenMessageCalibrationDataSubTitle = txtMessage.getResources().getString(R.string.calibration_screen_message);
                }
                else {
                        calibrationDataSubTitleIsEmptyCalibrationScreenMessageTxtMessageAndroidStringCalibrationScreenMessageCalibrationDataSubTitle = calibrationDataSubTitle;
                }
                if (calibrationDataJavaLangObjectNullBooleanTrueCalibrationDataCancelButtonTextIsEmpty) {
                        calibrationDataCancelButtonTextIsEmptyCalibrationScreenCancelButtonTextTxtCancelAndroidStringCalibrationScreenCancelButtonTextCalibrationDataCancelButtonText = txtCancel.getResources().getString(R.string.calibration_screen_cancel_button_text);
                }
                else {
                        calibrationDataCancelButtonTextIsEmptyCalibrationScreenCancelButtonTextTxtCancelAndroidStringCalibrationScreenCancelButtonTextCalibrationDataCancelButtonText = calibrationDataCancelButtonText;
                }
        }
        // Only a full invalidation reaches this block, so the accessibility adapters run once per
        // invalidateAll, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtCancel, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.txtTitle, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.txtTitleOutsideTheStore, true);
        }
        // Runs on a model change or a full invalidation and writes all three texts together, even
        // when only one differs.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCancel, calibrationDataCancelButtonTextIsEmptyCalibrationScreenCancelButtonTextTxtCancelAndroidStringCalibrationScreenCancelButtonTextCalibrationDataCancelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, calibrationDataSubTitleIsEmptyCalibrationScreenMessageTxtMessageAndroidStringCalibrationScreenMessageCalibrationDataSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, calibrationDataTitleIsEmptyCalibrationScreenTitleTxtTitleAndroidStringCalibrationScreenTitleCalibrationDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calibrationData
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 3 (0x8L): calibrationData == null ? true : calibrationData.subTitle.isEmpty()
        flag 4 (0x10L), flag 5 (0x20L): title empty ? @string/calibration_screen_title : calibrationData.title
        flag 6 (0x40L), flag 7 (0x80L): calibrationData == null ? true : calibrationData.title.isEmpty()
        flag 8 (0x100L), flag 9 (0x200L): subTitle empty ? @string/calibration_screen_message : calibrationData.subTitle
        flag 10 (0x400L), flag 11 (0x800L): cancelButtonText empty ? @string/calibration_screen_cancel_button_text : calibrationData.cancelButtonText
        flag 12 (0x1000L), flag 13 (0x2000L): calibrationData == null ? true : calibrationData.cancelButtonText.isEmpty()
    flag mapping end*/
}
