/*
 * Binds a price card view to an FPPriceCardDataUiModel and an FPViewModel. Setters store a
 * variable, set a bit in mDirtyFlags and request a rebind, and executeBindings later reads the
 * bits to choose which views to refresh. Model data drives the title, price, subtext, offer pill,
 * gift icon and price-content visibility. The view model supplies the SNAP eligibility text and,
 * together with the model's SNAP availability, decides whether the SNAP card shows. Bit 0x1 stands
 * for the view model, 0x2 for the model and 0x8 for a full refresh; higher bits are set only
 * inside one executeBindings pass to record which way each condition went.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.gg.uma.util.FPUtils;
import com.gg.uma.util.Util;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class LayoutFpUnSubcribedPriceCardBindingImpl extends LayoutFpUnSubcribedPriceCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings finds every
        // bound view through its layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public LayoutFpUnSubcribedPriceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the nine tagged views, indices 0 to 8, from the inflated root into an array and
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFpUnSubcribedPriceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observable slots, matching the single view-model registration
        // at slot 0, then casts each array entry to the view type the superclass constructor
        // expects, in its parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so the views
        // keep no binding markers once setup is done.
        this.ivGiftBox.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.priceCardContent.setTag(null);
        this.priceCardPrice.setTag(null);
        this.priceCardSpecialOfferPill.setTag(null);
        this.priceCardSubtext.setTag(null);
        this.priceCardTitle.setTag(null);
        this.snapCardContent.setTag(null);
        this.snapEligibleText.setTag(null);
        // Tags the root with this binding so later lookups on the same root view return it.
        setRootTag(root);
        // Sets only the full-refresh bit, so the first executeBindings pass fills every view,
        // including the typeface step that runs on nothing else.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them: 0x8 alone passes every mask
                // tested in executeBindings (0xb, 0xa, 0x9 and 0x8), so all views are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter whose rebind has not run yet, means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable to its typed setter by numeric id. An id not listed returns false, so
        // the caller learns this layout has no such variable; a value of the wrong type for a
        // listed id fails its cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable FPPriceCardDataUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks the model bit. executeBindings then re-reads every model value, because 0x2
            // falls inside both masks 0xa and 0xb.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    public void setViewModel(@Nullable FPViewModel ViewModel) {
        // Registers the new view model in observable slot 0 before storing it, so its property
        // changes reach onFieldChange; a replacement moves the registration off the old object.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    private boolean onChangeViewModel(FPViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view-model bit; any other id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FPViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs while views are being
        // updated then sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelPriceCardTitleIsEmpty = false;
        float modelDisplayPriceCardSpecialOfferPillPaddingTop = 0;
        String modelPriceCardSubTitleContentDescription = null;
        SpannableString modelPriceCardSubTitle = null;
        int priceCardContentVisibility = 0;
        com.gg.uma.feature.fp.uimodel.FPPriceCardDataUiModel model = mModel;
        FPViewModel viewModel = mViewModel;
        String modelPriceCardSubtextValue = null;
        SpannableStringBuilder viewModelSnapEligibleText = null;
        int modelIsExtendedTrialDurationViewVISIBLEViewGONE = 0;
        float modelDisplayPriceCardSpecialOfferPillTopMargin = 0;
        String modelPriceCardSpecialOfferPillValue = null;
        boolean modelIsSnapPaymentOptionAvailable = false;
        float modelIsExtendedTrialDurationMarginStart = 0;
        float viewModelSnapEligibleTextPaddingBottom = 0;
        String modelPriceCardSubtextContentDescription = null;
        String modelPriceCardTitle = null;
        boolean modelPriceCardSubTitleIsEmpty = false;
        boolean viewModelSnapEligibleTextIsEmpty = false;
        boolean viewModelSnapEligibleTextIsNotEmpty = false;
        int snapCardContentVisibility = 0;
        boolean modelIsExtendedTrialDuration = false;
        boolean modelDisplayPriceCardSpecialOfferPill = false;
        String modelPriceCardSubTitleValue = null;

        // Mask 0xb means view model, model or full refresh; 0xa means model or full refresh; 0x9
        // means view model or full refresh. For example, after setModel alone the flags are 0x2,
        // so the model and SNAP blocks run, but the SNAP text and the bottom padding under 0x9
        // stay as they are.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // A null model leaves every read at its default of null or false. The texts are
                // then set to null, and priceCardContent and ivGiftBox become GONE.
                if (model != null) {
                    // read model.setPriceCardTittleText()
                    modelPriceCardTitle = model.setPriceCardTittleText();
                    // read model.displayPriceCardSpecialOfferPill()
                    modelDisplayPriceCardSpecialOfferPill = model.displayPriceCardSpecialOfferPill();
                    // read model.priceCardSubTitleText
                    modelPriceCardSubTitle = model.getPriceCardSubTitleText();
                    // read model.priceCardSpecialOfferPillText
                    modelPriceCardSpecialOfferPillValue = model.getPriceCardSpecialOfferPillText();
                    // read model.isExtendedTrialDuration
                    modelIsExtendedTrialDuration = model.isExtendedTrialDuration();
                    // read model.priceCardSubText
                    modelPriceCardSubtextValue = model.getPriceCardSubText();
                }
                // These branch bits live only in the local copy. They steer later blocks in this
                // pass and are never stored back.
                if((dirtyFlags & 0xaL) != 0) {
                    if(modelDisplayPriceCardSpecialOfferPill) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(modelIsExtendedTrialDuration) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // TextUtils.isEmpty treats null and empty text alike. The reads below pick
                // padding_16 or padding_0 for the price's top padding and padding_20 or padding_0
                // for the gift icon's top margin by the pill flag. The extended-trial flag picks
                // margin_8 or margin_24 for the price's start margin and switches the gift icon
                // between VISIBLE and GONE.
                modelPriceCardTitleIsEmpty = TextUtils.isEmpty(modelPriceCardTitle);
                // read model.displayPriceCardSpecialOfferPill() ? @dimen/padding_16 : @dimen/padding_0
                modelDisplayPriceCardSpecialOfferPillPaddingTop = modelDisplayPriceCardSpecialOfferPill ? priceCardPrice.getResources().getDimension(R.dimen.padding_16) : priceCardPrice.getResources().getDimension(R.dimen.padding_0);
                // read model.displayPriceCardSpecialOfferPill() ? @dimen/padding_20 : @dimen/padding_0
                modelDisplayPriceCardSpecialOfferPillTopMargin = ivGiftBox.getResources().getDimension(modelDisplayPriceCardSpecialOfferPill ? R.dimen.padding_20 : R.dimen.padding_0);
                // read model.isExtendedTrialDuration ? View.VISIBLE : View.GONE
                modelIsExtendedTrialDurationViewVISIBLEViewGONE = modelIsExtendedTrialDuration ? View.VISIBLE : View.GONE;
                // read model.isExtendedTrialDuration ? @dimen/margin_8 : @dimen/margin_24
                modelIsExtendedTrialDurationMarginStart = modelIsExtendedTrialDuration ? priceCardPrice.getResources().getDimension(R.dimen.margin_8) : priceCardPrice.getResources().getDimension(R.dimen.margin_24);

                // Builds the subtext's accessibility text from the same value shown in
                // priceCardSubtext; with a null model it receives null.
                modelPriceCardSubtextContentDescription = FPUtils.getPriceCardSubTextAda(modelPriceCardSubtextValue);
                if((dirtyFlags & 0xaL) != 0) {
                    // Bit 0x100 marks a non-empty title, which gates the later subtitle emptiness
                    // check; 0x200 marks an empty title.
                    if(modelPriceCardTitleIsEmpty) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // The subtitle arrives as a SpannableString. Its plain text feeds the emptiness
                // test and the content description, while priceCardPrice displays the spanned
                // form.
                if(modelPriceCardSubTitle != null ){
                    modelPriceCardSubTitleValue = modelPriceCardSubTitle.toString();
                }
                if(model != null) {
                    // The returned string becomes priceCardPrice's content description.
                    modelPriceCardSubTitleContentDescription = model.setPriceCardSubTitleContentDescription(modelPriceCardSubTitleValue);
                }
            }
            // read model.isSnapPaymentOptionAvailable
            if(model != null) {
                // This is read when only the view model changes too, because SNAP card visibility
                // depends on both objects.
                modelIsSnapPaymentOptionAvailable = model.isSnapPaymentOptionAvailable();
            }
            if((dirtyFlags & 0xbL) != 0) {
                // 0x200000 means SNAP is available, the only case in which the eligibility text is
                // checked for content further down.
                if(modelIsSnapPaymentOptionAvailable) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read viewModel.fPSnapEligibleText
            if(viewModel != null) {
                // A null view model leaves the text null, which counts as empty.
                viewModelSnapEligibleText = viewModel.getFPSnapEligibleText();
            }
            // Empty eligibility text gives priceCardSubtext a bottom padding of dimen_16_dp;
            // non-empty text gives dimen_0_dp.
            viewModelSnapEligibleTextIsEmpty = TextUtils.isEmpty(viewModelSnapEligibleText);
            if ((dirtyFlags & 0x9L) != 0) {
                if(viewModelSnapEligibleTextIsEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read TextUtils.isEmpty(viewModel.fPSnapEligibleText) ? @dimen/dimen_16_dp : @dimen/dimen_0_dp
            viewModelSnapEligibleTextPaddingBottom = priceCardSubtext.getResources().getDimension(viewModelSnapEligibleTextIsEmpty ? R.dimen.dimen_16_dp : R.dimen.dimen_0_dp);
        }
        // Subtitle emptiness is tested only when the title is non-empty; with an empty title the
        // result is forced below.
        if ((dirtyFlags & 0x100L) != 0) {
            // read TextUtils.isEmpty(model.priceCardSubTitleText)
            modelPriceCardSubTitleIsEmpty = TextUtils.isEmpty(modelPriceCardSubTitleValue);
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            // read viewModel.fPSnapEligibleText
            if(viewModel != null) {
                // The text is read again here because a model-only change skips the 0x9 block, yet
                // the SNAP card still needs to know whether text exists.
                viewModelSnapEligibleText = viewModel.getFPSnapEligibleText();
            }
            viewModelSnapEligibleTextIsEmpty = TextUtils.isEmpty(viewModelSnapEligibleText);
            if ((dirtyFlags & 0x9L) != 0) {
                if(viewModelSnapEligibleTextIsEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            viewModelSnapEligibleTextIsNotEmpty = !viewModelSnapEligibleTextIsEmpty;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // the price content is hidden when either the title or the subtitle is empty
            if(modelPriceCardTitleIsEmpty) {
                // Example: an empty title with subtitle "5.99" gives GONE, a non-empty title with
                // a null subtitle gives GONE, and both present gives VISIBLE.
                modelPriceCardSubTitleIsEmpty = true;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(modelPriceCardSubTitleIsEmpty) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }

            priceCardContentVisibility = modelPriceCardSubTitleIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // the SNAP card is shown only when SNAP payment is available and there is eligibility text
            if(!modelIsSnapPaymentOptionAvailable) {
                // Example: SNAP available with text "Eligible" gives VISIBLE; SNAP unavailable
                // gives GONE whatever the text holds.
                viewModelSnapEligibleTextIsNotEmpty = false;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if(viewModelSnapEligibleTextIsNotEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

            snapCardContentVisibility = viewModelSnapEligibleTextIsNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All model-driven view updates run together under 0xa, so a view-model change alone
            // never touches the titles, price, margins, pill or gift icon.
            CustomBindingAdapters.setTopMargin(this.ivGiftBox, modelDisplayPriceCardSpecialOfferPillTopMargin);
            this.ivGiftBox.setVisibility(modelIsExtendedTrialDurationViewVISIBLEViewGONE);
            this.priceCardContent.setVisibility(priceCardContentVisibility);
            CustomBindingAdapters.setMarginStart(this.priceCardPrice, modelIsExtendedTrialDurationMarginStart);
            ViewBindingAdapter.setPaddingTop(this.priceCardPrice, modelDisplayPriceCardSpecialOfferPillPaddingTop);
            TextViewBindingAdapter.setText(this.priceCardPrice, modelPriceCardSubTitle);
            TextViewBindingAdapter.setText(this.priceCardSpecialOfferPill, modelPriceCardSpecialOfferPillValue);
            CustomBindingAdaptersKt.setVisibility(this.priceCardSpecialOfferPill, modelDisplayPriceCardSpecialOfferPill);
            TextViewBindingAdapter.setText(this.priceCardSubtext, modelPriceCardSubtextValue);
            TextViewBindingAdapter.setText(this.priceCardTitle, modelPriceCardTitle);
            // Content descriptions are applied only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.priceCardPrice.setContentDescription(modelPriceCardSubTitleContentDescription);
                this.priceCardSubtext.setContentDescription(modelPriceCardSubtextContentDescription);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The subtitle font is applied only on a full refresh, never on later model or
            // view-model changes.
            this.priceCardPrice.setTypeface(Util.getSubTitleFont());
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The eligibility text and the subtext bottom padding that depends on it are refreshed
            // together.
            ViewBindingAdapter.setPaddingBottom(this.priceCardSubtext, viewModelSnapEligibleTextPaddingBottom);
            TextViewBindingAdapter.setText(this.snapEligibleText, viewModelSnapEligibleText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs on any of the three bits, because the visibility combines the model's SNAP flag
            // with the view model's text.
            this.snapCardContent.setVisibility(snapCardContentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
