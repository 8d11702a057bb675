/*
 * Binds a marketing-message model onto a view holder layout made of a root ConstraintLayout, an
 * inner ConstraintLayout, an image and three text views. setModel marks a dirty bit and asks for a
 * rebind. executeBindings later snapshots and clears the dirty bits under the object lock, reads
 * each model property once, derives visibilities, margins, padding and colours, and pushes them to
 * the views. Position and listener are only stored and never drawn. The full-invalidate bit set by
 * the constructor also applies the header-announce adapter to both title views, and a model change
 * alone never repeats that step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderFpMarketingMessageBindingImpl extends ViewholderFpMarketingMessageBinding  {

    /**
     * Both tables are null, so this layout has no included layouts and no views looked up by
     * resource id only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container whose visibility is the opposite of the title's visibility in
     * executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderFpMarketingMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots, 0 to 5, are mapped from the root; the private constructor casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderFpMarketingMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. Slot 2 is the image,
        // and slots 3, 4 and 5 are text views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears each view's tag once the view has been mapped into the bindings array.
        this.ivFpMarketing.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.subTxtFpMarketing.setTag(null);
        this.txtFpMarketing.setTag(null);
        this.txtFpTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-invalidate bit, so hasPendingBindings
        // stays true and the first binding pass runs every branch, including header announce.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. Together with the model bit 0x1 it forms the 0x9
                // mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever variable or invalidation set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 975 routes to setModel, 1201 to setPosition and 905 to setListener. Any other id returns
        // false, so the caller can tell this layout did not take the variable. A value of the
        // wrong type fails at the cast with ClassCastException.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the same lock executeBindings reads with, so a model set during
            // a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stored: no dirty bit and no rebind request, so changing only the position refreshes
        // no view.
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observable fields there is nothing to react to, so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means bits set by setters while this
            // pass runs survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMarketingText = null;
        boolean modelHideMarketingImage = false;
        com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel model = mModel;
        java.lang.String modelMarketingSubText = null;
        boolean safeUnboxModelIsManagePlanFlow = false;
        int modelMarketingImageVisibilityViewGONEViewVISIBLE = 0;
        java.lang.Integer modelHeaderColor = null;
        boolean modelHeaderColorJavaLangObjectNull = false;
        int intModelHeaderColor = 0;
        int intModelHeaderColor1 = 0;
        java.lang.Boolean modelIsManagePlanFlow = null;
        float txtFpMarketingAndroidResourcesGetDimensionModelHideMarketingImageMarginDim = 0f;
        float txtFpTitleAndroidResourcesGetDimensionSafeUnboxModelIsManagePlanFlowMarginDi = 0f;

        // Model values are read only when the model changed or everything was invalidated (bits
        // 0x1 or 0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // A null model leaves the defaults: hideMarketingImage false, header colour null,
                // both texts null and the manage-plan flag null.
                if (model != null) {
                    // read model.hideMarketingImage
                    modelHideMarketingImage = model.getHideMarketingImage();
                    // read model.headerColor
                    modelHeaderColor = model.getHeaderColor();
                    // read model.marketingText
                    modelMarketingText = model.getMarketingText();
                    // read model.marketingSubText
                    modelMarketingSubText = model.getMarketingSubText();
                    // read model.isManagePlanFlow
                    modelIsManagePlanFlow = model.isManagePlanFlow();
                }
                // These bits record in the local copy which branch of each condition was taken. Of
                // them, only 0x200000 (image hidden) is tested later, where it gates the read of
                // isFpManagePlan.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelHideMarketingImage) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read model.hideMarketingImage ? View.GONE : View.VISIBLE
                modelMarketingImageVisibilityViewGONEViewVISIBLE = ((modelHideMarketingImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.hideMarketingImage ? @dimen/margin_28 : @dimen/margin_0
                txtFpMarketingAndroidResourcesGetDimensionModelHideMarketingImageMarginDim = ((modelHideMarketingImage) ? (txtFpMarketing.getResources().getDimension(R.dimen.margin_28)) : (txtFpMarketing.getResources().getDimension(R.dimen.margin_0)));

                // read model.headerColor == null
                modelHeaderColorJavaLangObjectNull = (modelHeaderColor) == (null);
                // read safeUnbox(model.isManagePlanFlow)
                safeUnboxModelIsManagePlanFlow = androidx.databinding.ViewDataBinding.safeUnbox(modelIsManagePlanFlow);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelHeaderColorJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (safeUnboxModelIsManagePlanFlow) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read model.isManagePlanFlow ? @dimen/margin_0 : @dimen/margin_24
                txtFpTitleAndroidResourcesGetDimensionSafeUnboxModelIsManagePlanFlowMarginDi = ((safeUnboxModelIsManagePlanFlow) ? (txtFpTitle.getResources().getDimension(R.dimen.margin_0)) : (txtFpTitle.getResources().getDimension(R.dimen.margin_24)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // read model.headerColor == null ? @color/uma_primary_2 : model.headerColor
            intModelHeaderColor1 = ((modelHeaderColorJavaLangObjectNull) ? (getColorFromResource(txtFpMarketing, R.color.uma_primary_2)) : (modelHeaderColor.intValue()));
            // read model.headerColor == null ? @color/uma_primary_2 : model.headerColor
            intModelHeaderColor = ((modelHeaderColorJavaLangObjectNull) ? (getColorFromResource(txtFpTitle, R.color.uma_primary_2)) : (modelHeaderColor.intValue()));
        }
        boolean modelIsFpManagePlan = false;
        boolean modelHideMarketingImageModelIsFpManagePlanBooleanFalse = false;
        float modelIsFpManagePlanMboundView0AndroidDimenMargin9MboundView0AndroidDimenMargin16 = 0f;
        int modelIsFpManagePlanViewGONEViewVISIBLE = 0;
        int modelIsFpManagePlanViewVISIBLEViewGONE = 0;

            // isFpManagePlan is read only when the image is hidden. Otherwise it stays false,
            // which the combined condition below yields anyway.
            if ((dirtyFlags & 0x200000L) != 0) {



                    if (model != null) {
                        // read model.isFpManagePlan
                        modelIsFpManagePlan = model.isFpManagePlan();
                    }

            }
        if ((dirtyFlags & 0x9L) != 0) {

                // read model.hideMarketingImage ? model.isFpManagePlan : false
                modelHideMarketingImageModelIsFpManagePlanBooleanFalse = ((modelHideMarketingImage) ? (modelIsFpManagePlan) : (false));
                if ((dirtyFlags & 0x9L) != 0) {
                    if (modelHideMarketingImageModelIsFpManagePlanBooleanFalse) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read model.hideMarketingImage ? model.isFpManagePlan : false ? View.GONE : View.VISIBLE
                modelIsFpManagePlanViewGONEViewVISIBLE = ((modelHideMarketingImageModelIsFpManagePlanBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.hideMarketingImage ? model.isFpManagePlan : false ? View.VISIBLE : View.GONE
                modelIsFpManagePlanViewVISIBLEViewGONE = ((modelHideMarketingImageModelIsFpManagePlanBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.hideMarketingImage ? model.isFpManagePlan : false ? @dimen/margin_9 : @dimen/margin_16
                modelIsFpManagePlanMboundView0AndroidDimenMargin9MboundView0AndroidDimenMargin16 = ((modelHideMarketingImageModelIsFpManagePlanBooleanFalse) ? (mboundView0.getResources().getDimension(R.dimen.margin_9)) : (mboundView0.getResources().getDimension(R.dimen.margin_16)));
        }
        // Views are written only after every value is derived. Both title views show
        // marketingText, while the sub text view shows marketingSubText.
        if ((dirtyFlags & 0x9L) != 0) {

            this.ivFpMarketing.setVisibility(modelMarketingImageVisibilityViewGONEViewVISIBLE);
            // The combined manage-plan condition above chooses the root's bottom padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, modelIsFpManagePlanMboundView0AndroidDimenMargin9MboundView0AndroidDimenMargin16);
            this.mboundView1.setVisibility(modelIsFpManagePlanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTxtFpMarketing, modelMarketingSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFpMarketing, modelMarketingText);
            this.txtFpMarketing.setTextColor(intModelHeaderColor1);
            // Top margins are set through the app's own adapter with pixel values from
            // getDimension.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.txtFpMarketing, txtFpMarketingAndroidResourcesGetDimensionModelHideMarketingImageMarginDim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFpTitle, modelMarketingText);
            this.txtFpTitle.setTextColor(intModelHeaderColor);
            this.txtFpTitle.setVisibility(modelIsFpManagePlanViewVISIBLEViewGONE);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.txtFpTitle, txtFpTitleAndroidResourcesGetDimensionSafeUnboxModelIsManagePlanFlowMarginDi);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under the full-invalidate bit, so setModel never reapplies it.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.txtFpMarketing, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.txtFpTitle, true);
        }
    }
}
