/*
 * Binds a WalledGardenAddToCartBottomSheetModel to the add-to-cart dialog views. It sets the texts
 * of the header title, the second sub heading and the two buttons, and the visibility of those
 * three. It also sets the header image's background and stroke colour, and the content
 * descriptions of the logo, the title and the next-screen button. Two dirty bits drive the work:
 * setDataModel sets 0x1 and invalidateAll sets 0x2, each followed by requestRebind, and
 * executeBindings copies and clears them under the object's lock before reading the model. Either
 * bit leads to the same full pass through the 0x3 mask, so any change recomputes and reapplies
 * every value.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;

public class DialogAddToCartBindingImpl extends DialogAddToCartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the first sub heading is found by id, at slot 7; it has no binding expression, so it is
     * neither tagged nor updated here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_sub_heading_first, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAddToCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the six views with expressions at 1 to 6, and the untagged
        // sub heading at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAddToCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnContinue.setTag(null);
        this.btnNextScreen.setTag(null);
        this.headerView.setTag(null);
        this.imgLogo.setTag(null);
        // The root ConstraintLayout has no field in the base class, so it is held here; its tag is
        // cleared like those of the other bound views so the mapBindings markers do not remain on
        // them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtHeaderTitle.setTag(null);
        this.txtSubHeadingSecond.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so the views receive their default values
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.dataModel == variableId) {
            setDataModel((com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel DataModel) {
        // The field is written before the flag and the rebind request, so the pass that follows
        // reads the new model.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding react to the model change; it does not update the views
        // itself.
        notifyPropertyChanged(BR.dataModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, and every value below is taken from that one reference.
        com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel dataModel = mDataModel;
        boolean dataModelShowContinueButton = false;
        java.lang.String contentDescriptionHeading = null;
        boolean showNextScreenButton = false;
        java.lang.String contentDescriptionButton = null;
        boolean dataModelShowSubTitleSecond = false;
        java.lang.String dataModelNextScreenButtonTitle1 = null;
        java.lang.String contentDescriptionLogo = null;
        java.lang.String dataModelSubTitleSecond = null;
        int drawableColor = 0;
        java.lang.String dataModelTitle1 = null;
        java.lang.String dataModelContinueButtonTitle = null;
        android.graphics.drawable.ColorDrawable headerViewAndroidDrawableDrawable = null;

        // With a null model every value keeps its default: false, null, or 0. getHeaderColour is
        // used as a colour resource id and resolved through the root's context, not as an ARGB
        // value; without a model there is no id to resolve, so the colour stays 0 (transparent).
        if ((dirtyFlags & 0x3L) != 0) {

                if (dataModel != null) {
                    // read dataModel.headerColour
                    drawableColor = dataModel.getHeaderColour();
                    // read dataModel.showNextScreenButton
                    showNextScreenButton = dataModel.getShowNextScreenButton();
                    // read dataModel.logoDescription
                    contentDescriptionLogo = dataModel.getLogoDescription();
                    // read dataModel.title
                    dataModelTitle1 = dataModel.getTitle();
                    // read dataModel.showContinueButton
                    dataModelShowContinueButton = dataModel.getShowContinueButton();
                    // read dataModel.continueButtonTitle
                    dataModelContinueButtonTitle = dataModel.getContinueButtonTitle();
                    // read dataModel.nextScreenButtonTitle
                    dataModelNextScreenButtonTitle1 = dataModel.getNextScreenButtonTitle();
                    // read dataModel.subTitleSecond
                    dataModelSubTitleSecond = dataModel.getSubTitleSecond();
                }


                // getHeaderColour must be a colour resource id; Context.getColor turns it into an
                // ARGB int and throws Resources.NotFoundException for an id that does not exist.
                if (dataModel != null) {
                    // read getRoot().getContext().getColor(dataModel.getHeaderColour())
                    drawableColor = getRoot().getContext().getColor(drawableColor);
                }
                // read androidx.databinding.adapters.Converters.convertColorToDrawable(getRoot().getContext().getColor(dataModel.getHeaderColour()))
                headerViewAndroidDrawableDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(drawableColor);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: a title of "Deals" gives the description "Deals" followed directly by
                // the heading_text string, with no separator added; a null title leaves the
                // description null.
                if(dataModelTitle1 != null) {
                    // read (dataModel.title) + (txtHeaderTitle.getResources().getString(R.string.heading_text))
                    contentDescriptionHeading = dataModelTitle1
                        + txtHeaderTitle.getResources().getString(R.string.heading_text);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Same joining as for the heading: the button title followed by the button_text
                // string, or null when the title is null.
                if(dataModelNextScreenButtonTitle1 != null) {
                    // read (dataModel.nextScreenButtonTitle) + (btnNextScreen.getResources().getString(R.string.button_text))
                    contentDescriptionButton = dataModelNextScreenButtonTitle1
                        + btnNextScreen.getResources().getString(R.string.button_text);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Traced: "" gives isEmpty true, negated to false, which hides the text; "More"
                // gives true; null skips isEmpty, so the false default is negated to true.
                if(dataModelSubTitleSecond != null) {
                    // read dataModel.subTitleSecond.isEmpty()
                    dataModelShowSubTitleSecond = dataModelSubTitleSecond.isEmpty();
                }
                // read !(dataModel.subTitleSecond.isEmpty())
                dataModelShowSubTitleSecond = !dataModelShowSubTitleSecond;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All values are applied together, and a null model supplies null texts and false
            // flags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContinue, dataModelContinueButtonTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnContinue, dataModelShowContinueButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNextScreen, dataModelNextScreenButtonTitle1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnNextScreen, showNextScreenButton);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerView, headerViewAndroidDrawableDrawable);
            // The stroke uses the same resolved colour as the background, so a null model gives a
            // transparent stroke as well.
            this.headerView.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(drawableColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeaderTitle, dataModelTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubHeadingSecond, dataModelSubTitleSecond);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.txtSubHeadingSecond, dataModelShowSubTitleSecond);
            // View.setContentDescription exists from API level 4 on, so this check passes on every
            // later level.
            if(getBuildSdkInt() >= 4) {
                this.btnNextScreen.setContentDescription(contentDescriptionButton);
                this.imgLogo.setContentDescription(contentDescriptionLogo);
                this.txtHeaderTitle.setContentDescription(contentDescriptionHeading);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): null
    flag mapping end*/
}
