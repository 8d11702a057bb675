/*
 * Binds one cart item's substitution-preference section: a horizontally paged list of substitute
 * cards, a "don't substitute" toggle, and an empty state. On each bind it applies the stored
 * preference to the toggle and to the shared SubstitutionV2FlowViewModel, then replaces its scroll
 * listener. The listener requests more substitutes when the loading card becomes the first visible
 * item and reports each card's impression once. The isSubstituteLoading flag is set when a fetch
 * starts and cleared by the success and failure callbacks, so a second fetch can't start while one
 * is pending.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.isNotNullOrEmpty
import com.android.safeway.andwallet.util.requestVoiceOver
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel
import com.gg.uma.feature.deals.adapter.SnapHelperPaginated
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionSectionBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

/**
 * The onClick listener must be a SubstitutionV2FlowViewModel, because onBindData casts it to that
 * type and a listener of any other type throws ClassCastException.
 */
class CartSubstitutionSectionViewHolder(
    private val viewBinding: ViewholderSubstitutionSectionBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val showScrollAnimation: Boolean
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /**
     * Set to true when the scroll listener starts a fetch and cleared by either result callback,
     * so repeated scroll events over the loading card start only one request.
     */
    private var isSubstituteLoading = false

    /**
     * Holds the listener added by the latest bind so that a rebind can remove it first; otherwise
     * every bind would stack another listener, each tracking impressions against its own older
     * data.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onBindData(data: BaseUiModel) {
        data as CartSubstitutionPreferenceUiModel
        viewBinding.dataModel = data
        viewBinding.viewModel = (onClick as SubstitutionV2FlowViewModel)
        viewBinding.listener = onClick
        viewBinding.position = absoluteAdapterPosition
        viewBinding.shouldShowScrollAnimation = showScrollAnimation

        // A null fling listener is taken to mean no snap helper is attached yet, so the paging
        // helper is created only on the first bind of this holder's list.
        if (viewBinding.cvSubstitutionList.onFlingListener == null) {
            val snapHelper = SnapHelperPaginated()
            snapHelper.setSnapListener(snapListener)
            snapHelper.attachToRecyclerView(viewBinding.cvSubstitutionList)
        }

        // The feature flag chooses a checkbox-style drawable or a neutral radio-style drawable for
        // the same toggle.
        viewBinding.rbDontSubstitute.buttonDrawable = if (UtilFeatureFlagRetriever.enablePastChoiceSubstitution()) {
            AppCompatResources.getDrawable(
                viewBinding.root.context,
                R.drawable.checkbox_selector_drawable
            )
        } else {
            AppCompatResources.getDrawable(
                viewBinding.root.context,
                R.drawable.uma_radio_selector_bg_neutral_gray
            )
        }
        // The branch order sets priority: an explicit do-not-substitute always wins, then
        // "Substitute With" (only while setSubstitutionPreference is true), then "Best Available"
        // when proactive substitution is enabled, then any selected card. Otherwise the toggle is
        // simply unchecked.
        if (data.substitutionPreference == "Do Not Substitute" || data.isDontSubstituteSelected) {
           viewBinding.rbDontSubstitute.isChecked = true
            (onClick as SubstitutionV2FlowViewModel).isSubstitutionPreferenceSelected = true
        } else if (data.setSubstitutionPreference && data.substitutionPreference == "Substitute With") {
            viewBinding.rbDontSubstitute.isChecked = false
            (onClick as SubstitutionV2FlowViewModel).isSubstitutionPreferenceSelected = true
            // indexOfFirst gives -1 when no card is selected, and the elvis gives 0 for a null
            // list. The index > 0 check therefore skips both cases, and also a selection at
            // position 0. Example: selected card at index 2 records that card's id and scrolls to
            // 2; a selection at index 0 records nothing.
            val index = data.substitutionDataList?.indexOfFirst { it.isItemSelected } ?: 0
            if (index > 0) {
                (onClick as SubstitutionV2FlowViewModel).selectedSubstituteItemId = data.substitutionDataList?.get(index)?.id
                viewBinding.cvSubstitutionList.smoothScrollToPosition(index)
            }
        } else if ((onClick as SubstitutionV2FlowViewModel).isProActiveSubsEnabled() && data.substitutionPreference == "Best Available") {
            viewBinding.rbDontSubstitute.isChecked = false
            // The view model flag is only raised here, never cleared, and it becomes true only if
            // some card is already selected.
            if (!(onClick as SubstitutionV2FlowViewModel).isSubstitutionPreferenceSelected) {
                (onClick as SubstitutionV2FlowViewModel).isSubstitutionPreferenceSelected = (data.substitutionDataList?.indexOfFirst {
                    it.isItemSelected
                } ?: -1) != -1
            }
            val index = data.substitutionDataList?.indexOfFirst { it.isItemSelected } ?: 0
            if (index > 0) {
                (onClick as SubstitutionV2FlowViewModel).selectedSubstituteItemId = data.substitutionDataList?.get(index)?.id
                viewBinding.cvSubstitutionList.smoothScrollToPosition(index)
            }
        } else if (data.substitutionDataList?.any { it.isItemSelected } == true) {
            // At least one card is selected here, so the index is 0 or more and the list scrolls
            // even to position 0. Unlike the earlier branches, this one leaves the view model
            // untouched.
            val index = data.substitutionDataList?.indexOfFirst { it.isItemSelected } ?: 0
            viewBinding.cvSubstitutionList.smoothScrollToPosition(index)
            viewBinding.rbDontSubstitute.isChecked = false
        } else {
            viewBinding.rbDontSubstitute.isChecked = false
        }

        scrollListener?.let { viewBinding.cvSubstitutionList.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(localRecyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(localRecyclerView, dx, dy)
                // Only rightward scrolls (dx > 0) can start a fetch, and only when the first
                // visible view is the loading card.
                if (dx > 0 && !isSubstituteLoading) {
                    val layoutManager = localRecyclerView.layoutManager as LinearLayoutManager
                    val view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
                    if (view?.id == R.id.cl_substitution_card_loading) {
                        isSubstituteLoading = true
                        getAllSubstitutesForItem()
                    }
                }
                // The impression check runs on every scroll event, whatever the direction, and
                // targets the first visible position.
                val layoutManager = localRecyclerView.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    val position = layoutManager.findFirstVisibleItemPosition()
                    val holder = localRecyclerView.findViewHolderForAdapterPosition(position)
                    // The holder must be a real substitute card and the position must fall inside
                    // the list, so the loading card and stale positions are never reported.
                    if ((holder is CartSubstitutionCardViewHolder || holder is  CartSubstitutionCardOffersViewHolder) && data.substitutionDataList?.isNotEmpty() == true
                        && position < data.substitutionDataList?.size ?: 0    ) {


                        if (data.substitutionDataList?.get(position)?.smartProductModel?.impressionTracked == true) {
                            // The return exits the whole onScrolled call, so an already-tracked
                            // product stops any further work for this event.
                            return
                        }

                        val view = layoutManager.findViewByPosition(position)
                        // No impression is sent while the section shows progress. Marking
                        // impressionTracked afterwards limits each product model to one report.
                        if (ViewVisibilityChecker.isVisible(view, 40) && !data.showProgress) {
                            reportImpression(data.substitutionDataList?.get(position), data)
                            data.substitutionDataList?.get(position)?.smartProductModel?.impressionTracked = true
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling settles, the same check runs on the last visible item, catching
                // trailing cards that the first-visible check in onScrolled can miss.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    if (layoutManager.findLastVisibleItemPosition() != RecyclerView.NO_POSITION) {
                        val position = layoutManager.findLastVisibleItemPosition()
                        val holder = recyclerView.findViewHolderForAdapterPosition(position)
                        if ((holder is CartSubstitutionCardViewHolder || holder is  CartSubstitutionCardOffersViewHolder) && data.substitutionDataList?.isNotEmpty() == true
                            && position < data.substitutionDataList?.size ?: 0    ) {


                            if (data.substitutionDataList?.get(position)?.smartProductModel?.impressionTracked == true) {
                                return
                            }

                            val view = layoutManager.findViewByPosition(position)
                            if (ViewVisibilityChecker.isVisible(view, 40) && !data.showProgress) {
                                reportImpression(data.substitutionDataList?.get(position), data)
                                data.substitutionDataList?.get(position)?.smartProductModel?.impressionTracked = true
                            }
                        }
                    }
                }
            }
        }
        scrollListener = listener
        viewBinding.cvSubstitutionList.addOnScrollListener(listener)
        // Clearing this flag makes the "Substitute With" branch act only once, on the first bind
        // after the preference was set; later rebinds use the other branches.
        data.setSubstitutionPreference = false

        // The empty state appears only when loading has finished and the list is null or empty.
        // While progress shows, the list stays visible even if it has no items.
        if (!data.showProgress && data.substitutionDataList.isNullOrEmpty()) {
            viewBinding.apply {
                cvSubstitutionList.visibility = View.GONE
                tvReplaceWith.visibility = View.GONE
                tvPickYourOwn.visibility = View.GONE
                ivEmptyIcon.visibility = View.VISIBLE
                tvEmptyMessage.visibility = View.VISIBLE
            }
        } else {
            viewBinding.apply {
                cvSubstitutionList.visibility = View.VISIBLE
                tvReplaceWith.visibility = View.VISIBLE
                tvPickYourOwn.visibility = View.VISIBLE
                ivEmptyIcon.visibility = View.GONE
                tvEmptyMessage.visibility = View.GONE
            }
        }
        // Applies the binding expressions at once rather than on the next frame, so the views
        // match this data before layout.
        viewBinding.executePendingBindings()
    }

    /**
     * Each snap gesture pages by a full screen: forward scrolls to the last visible position and
     * backward to the first visible one.
     */
    private val snapListener = object : SnapHelperPaginated.SnapListener {
        override fun smoothScrollForward() {
            val layoutManager = viewBinding.cvSubstitutionList.layoutManager as LinearLayoutManager
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            viewBinding.cvSubstitutionList.smoothScrollToPosition(lastVisible)
        }

        override fun smoothScrollBackward() {
            val layoutManager = viewBinding.cvSubstitutionList.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            viewBinding.cvSubstitutionList.smoothScrollToPosition(firstVisible)
        }

        override fun onSnap(view: View) {
          /*no implementation*/
        }
    }

    /**
     * A report is sent only when the product id is non-null and non-empty. A non-null id implies a
     * non-null product, so the !! on the product holds.
     */
    private fun reportImpression(products: ProductModel?, uiModel: CartSubstitutionPreferenceUiModel) {
        products?.id?.takeIf { it.isNotNullOrEmpty() }?.let {
            trackOneTagProductImpressionForSubstitutions(products!!,uiModel)
        }
    }

    private fun trackOneTagProductImpressionForSubstitutions(
        productModel: ProductModel,
        uiModel: CartSubstitutionPreferenceUiModel
    ) {
        // The helper builds the analytics context from both the product and its section model, and
        // the result is sent as a state event.
        val mapOfAdditionalData = ServerSideTrackingHelper.generateUAEContextDataForSubstitutions(
            productModel = productModel,
            uiModel = uiModel
        )
        ServerSideTagAgent.trackState(mapOfAdditionalData)

    }
    private fun getAllSubstitutesForItem() {
        // Relies on the viewModel and dataModel that onBindData stored in the binding, and passes
        // the failure callback before the success callback.
        viewBinding.viewModel?.getAllSubstitutesForItem(
            viewBinding.dataModel?.productId,
            ::onGetSubstitutionsFailure,
            ::onGetSubstitutionsSuccess
        )
    }

    /**
     * Clearing the flag first lets a later scroll onto a new loading card start another fetch.
     */
    private fun onGetSubstitutionsSuccess() {
        isSubstituteLoading = false
        viewBinding.root.announceForAccessibility(viewBinding.root.context.getString(R.string.ada_substitute_status_loaded))
        // Posting defers the focus change until the list has laid out the new items, so the first
        // visible view is a loaded card rather than the loading card.
        viewBinding.root.post {
            val layoutManager = viewBinding.cvSubstitutionList.layoutManager as LinearLayoutManager
            val view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
            if (view != null) {
                view.requestVoiceOver()
            }
        }
    }

    /**
     * Any failure clears the flag and scrolls back to the start, off the loading card, so a later
     * rightward scroll can trigger a retry.
     */
    private fun onGetSubstitutionsFailure(errorCode: String) {
        isSubstituteLoading = false
        val localRV = viewBinding.cvSubstitutionList
        localRV.smoothScrollToPosition(0)
        // Only two error codes show a dialog. Any other code just resets the flag and the scroll
        // position.
        if (errorCode == "ALL_SUBS_NETWORK_NOT_AVAILABLE") {
            Utils.showMessageDialog(
                localRV.context.getString(R.string.network_problem_title),
                Utils.formatNoInternetMessages(
                    localRV.context.getString(R.string.no_internet_connection),
                    localRV.context
                ),
                DialogButton(localRV.context.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                },
                null,
                null,
                17
            )
        } else if (errorCode == "ALL_SUBS_API_ERROR") {
            Utils.showMessageDialog(
                localRV.context.getString(R.string.service_problem_title),
                localRV.context.getString(R.string.service_problem_text_new),
                DialogButton(localRV.context.getString(com.dornerel.pharmacy.R.string.dismiss)) { dialog, _ ->
                    dialog.dismiss()
                },
                DialogButton(localRV.context.getString(R.string.tryagain_placeholder)) { dialog, _ ->
                    dialog.dismiss()
                    // The retry button dismisses the dialog and then calls the same fetch with the
                    // same callbacks.
                    getAllSubstitutesForItem()
                },
                null,
                17
            )
        }
    }

}
