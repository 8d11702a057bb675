package com.dornerel.mcommerce.android.databinding;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class NewOfferDetailsHeaderBindingImpl extends NewOfferDetailsHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addedTo, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.btnAddToList, 3);
        sViewsWithIds.put(R.id.btn_add_to_list_barrier, 4);
        sViewsWithIds.put(R.id.btn_clip_challenge, 5);
        sViewsWithIds.put(R.id.clAisleNumber, 6);
        sViewsWithIds.put(R.id.clippedBarrier, 7);
        sViewsWithIds.put(R.id.myList, 8);
        sViewsWithIds.put(R.id.offerDesc, 9);
        sViewsWithIds.put(R.id.offerExpiryDate, 10);
        sViewsWithIds.put(R.id.offerImg, 11);
        sViewsWithIds.put(R.id.offerPrice, 12);
        sViewsWithIds.put(R.id.offerTitle, 13);
        sViewsWithIds.put(R.id.offerTypeTxt, 14);
        sViewsWithIds.put(R.id.stateBarrier, 15);
        sViewsWithIds.put(R.id.tvAisle, 16);
        sViewsWithIds.put(R.id.tv_clipped, 17);
        sViewsWithIds.put(R.id.tv_clipped_added, 18);
        sViewsWithIds.put(R.id.tvOfferCompletedNdoOffers, 19);
        sViewsWithIds.put(R.id.tvRedeemFreshPassOffer, 20);
        sViewsWithIds.put(R.id.tvRemoveFromList, 21);
        sViewsWithIds.put(R.id.tvStartShoppingFreshPassOffer, 22);
        sViewsWithIds.put(R.id.tvState, 23);
        sViewsWithIds.put(R.id.tvValid, 24);
        sViewsWithIds.put(R.id.tv_view_list, 25);
        sViewsWithIds.put(R.id.tvWeeklyAdded, 26);
        sViewsWithIds.put(R.id.tvWeeklyAddedDivider, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NewOfferDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private NewOfferDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.dornerel.coreui.customviews.BonusPathActivateButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (BR.isFromOfferDetails == variableId) {
            setIsFromOfferDetails((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (BR.modelData == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.OfferObject) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.utilsApi == variableId) {
            setUtilsApi((com.gg.uma.api.util.Utils) variable);
        }
        else if (BR.utilsFeature == variableId) {
            setUtilsFeature((com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFromOfferDetails(@Nullable java.lang.Boolean IsFromOfferDetails) {
        this.mIsFromOfferDetails = IsFromOfferDetails;
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject ModelData) {
        this.mModelData = ModelData;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    public void setUtilsApi(@Nullable com.gg.uma.api.util.Utils UtilsApi) {
        this.mUtilsApi = UtilsApi;
    }
    public void setUtilsFeature(@Nullable com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever UtilsFeature) {
        this.mUtilsFeature = UtilsFeature;
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromOfferDetails
        flag 1 (0x2L): listener
        flag 2 (0x4L): modelData
        flag 3 (0x8L): position
        flag 4 (0x10L): utilsApi
        flag 5 (0x20L): utilsFeature
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
