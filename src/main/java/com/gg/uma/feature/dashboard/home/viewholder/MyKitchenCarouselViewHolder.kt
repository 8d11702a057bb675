/*
 * Binds the My Kitchen section. It sets the data-binding variables, draws the Compose header, and
 * keeps one fixed-id carousel in cvMyKitchen in step with the model's card list. If the stored
 * carousel already holds an equal list, only the adapter's list is reset. If the list differs or
 * no carousel exists yet, a carousel with a fresh MyKitchenCarouselAdapter is passed to
 * replaceCarousel. A null card list leaves the carousel unchanged.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.adapter.MyKitchenCarouselAdapter
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.MyKitchenCarouselSectionHeader
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCarouselBinding

class MyKitchenCarouselViewHolder(
    private val binding: ViewholderMykitchenCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<MyKitchenCarouselUIModel>(binding.root) {

    companion object {
        /**
         * This id is used both by getCarouselById and by getMyKitchenCarousel, so a lookup on a
         * later bind finds the carousel built here.
         */
        private const val MY_KITCHEN_CAROUSEL = "my_kitchen_carousel"
    }

    override fun onBindData(data: MyKitchenCarouselUIModel) {
        binding.apply {
            listener = onClick
            model = data
            sectionHeaderComposeView.setContent {
                MyKitchenCarouselSectionHeader(clickListener = onClick, data = data)
            }
            val id = MY_KITCHEN_CAROUSEL
            val carousel = cvMyKitchen.getCarouselById(id)
            if (carousel != null) {
                // Same list: refresh the existing adapter; otherwise rebuild the carousel
                if (data.myKitchenCardsList == carousel.list) {
                    // Kotlin == on lists compares elements, so a new list object with equal cards
                    // takes this path. The adapter then gets a mutable copy of carousel.list with
                    // a nullable element type.
                    val adapter = carousel.adapterSettings?.adapter
                    val itemAdapter: MyKitchenCarouselAdapter?
                    if (adapter != null) {
                        // If the adapter is some other type, the safe cast gives null and the
                        // refresh is skipped.
                        itemAdapter = adapter as? MyKitchenCarouselAdapter
                        @Suppress("UNCHECKED_CAST")
                        itemAdapter?.setMyKitchenList((carousel.list as List<MyKitchenCardUIModel>).toMutableList<MyKitchenCardUIModel?>())
                    }
                } else {
                    // When the list has changed, a new adapter is built from a copy of the new
                    // cards and wrapped in a new carousel for replaceCarousel.
                    val myKitchenCardList = data.myKitchenCardsList
                    if (myKitchenCardList != null) {
                        cvMyKitchen.replaceCarousel(
                            getMyKitchenCarousel(
                                list = myKitchenCardList,
                                adapterSettings = Carousel.AdapterSettings(
                                    adapter = MyKitchenCarouselAdapter(myKitchenCardList.toMutableList<MyKitchenCardUIModel?>(), onClick),
                                    listSetter = { adapter, _ ->
                                        (adapter as MyKitchenCarouselAdapter).apply {
                                            // This listSetter ignores the list it is passed. It
                                            // reapplies the captured cards and then redraws every
                                            // row.
                                            setMyKitchenList(myKitchenCardList.toMutableList<MyKitchenCardUIModel?>())
                                            notifyDataSetChanged()
                                        }
                                    }
                                ))
                        )
                    }
                }
            } else {
                // When no carousel exists yet, it is built the same way as in the changed-list
                // branch. A null card list adds nothing.
                val list = data.myKitchenCardsList
                if (list != null) {
                    cvMyKitchen.replaceCarousel(
                        getMyKitchenCarousel(
                            list = list,
                            adapterSettings = Carousel.AdapterSettings(
                                adapter = MyKitchenCarouselAdapter(list.toMutableList<MyKitchenCardUIModel?>(), onClick),
                                listSetter = { adapter, _ ->
                                    (adapter as MyKitchenCarouselAdapter).apply {
                                        setMyKitchenList(list.toMutableList<MyKitchenCardUIModel?>())
                                        notifyDataSetChanged()
                                    }
                                }
                            )
                        )
                    )
                }
            }
        }
        // Runs after every path, so the listener and model variables are applied before the row is
        // shown.
        binding.executePendingBindings()
    }

    /**
     * Wraps the cards and adapter settings in a Carousel with the fixed id and DONE status. All
     * other Carousel fields keep their defaults.
     */
    private fun getMyKitchenCarousel(list: List<Any>, adapterSettings: Carousel.AdapterSettings?, ): Carousel {
        val carousel = Carousel(
            id = MY_KITCHEN_CAROUSEL,
            list = list,
            adapterSettings = adapterSettings,
            status = Carousel.Status.DONE
        )
        return carousel
    }
}
