/*
 * Shows hero banners in a ViewPager2 carousel and advances it on a Handler every four seconds,
 * while a second ViewPager2 drives the dot indicators through a TabLayoutMediator. onBindData
 * builds both adapters, picks the start page and registers the page callback, then starts
 * auto-scroll. The page callback and the pause, play/pause and next buttons then switch between
 * auto, paused and dragged states through the shared flags autoMode, userPaused, userDragged and
 * onPageSelected. The flag scrollPosition holds the page that the next auto-scroll tick will show.
 * Outside callers stop, pause, start or reset the carousel through performHeroCarouselAction or
 * resetHeroCarousel, and both save the position to a static field so a later bind can restore it.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.requestAccessibilityFocus
import com.gg.uma.feature.dashboard.home.adapter.HeroCarouselAdapter
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.util.AccessibilityUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.coreui.util.setVisible
import com.dornerel.fulfillment.dugarrival.utils.setDrawable
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The heroCarouselHandler argument is used for posting only when onClick is a HomeFragment.
 * isLoadingFromISM is passed to the binding and enables the hero-unit controls for an
 * IsmHomeFragment.
 */
class AEMZoneHeroCarouselViewHolder(
    val binding: ViewholderAemZoneHeroCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    heroCarouselHandler: Handler? = null,
    private val isLoadingFromISM: Boolean = false
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * This is the page the auto-scroll runnable moves to next. Each tick calls
     * setCurrentItem(scrollPosition++), so after a tick it is one page past the current item.
     */
    var scrollPosition = 0
    /**
     * startAutoScroll posts nothing while this is false. In legacy mode stopAutoScroll clears it.
     * In hero-unit mode it stays true unless accessibility is on.
     */
    private var autoMode = true
    /**
     * This is set by the pause controls or by dragging more than halfway. While it is set, a
     * long-press release and the idle state do not restart auto-scroll.
     */
    private var userPaused = false
    /**
     * This marks a drag that did not pause the carousel. When the pager becomes idle, auto-scroll
     * restarts and this flag is cleared.
     */
    private var userDragged = false
    /**
     * This is set when a page is selected and cleared when the pager becomes idle. While it is
     * set, a drag no longer changes scrollPosition.
     */
    private var onPageSelected = false
    private var curDataModel: BaseUiModel? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var heroCarouselHandler: Handler? = heroCarouselHandler
    /**
     * With a handler shared from HomeFragment, removeCallbacksAndMessages(null) in stopAutoScroll
     * and onBindData clears everything posted on it, not only this holder's callbacks.
     */
    val handler = if (onClick is HomeFragment) heroCarouselHandler ?: Handler(Looper.getMainLooper())
                    else Handler(Looper.getMainLooper())
    var runnable: Runnable? = null
    /**
     * This is both the auto-advance interval and how long the next control stays visible after a
     * player-control tap.
     */
    private val delayedTime: Long = 4000L
    /**
     * This is the delay after starting auto-scroll before checking whether accessibility mode
     * should stop it again.
     */
    private val delayedTime100:Long = 100
    /**
     * The first read casts the main pager's adapter, so it must come after a HeroCarouselAdapter
     * is set. The value is cached for the life of the holder.
     */
    private val halfListSize: Int by lazy {
        val adapter = binding.heroCarouselViewPager.adapter as HeroCarouselAdapter
        adapter.getHalfOfMaxListSize()
    }

    /**
     * The carousel is rebuilt only when the model differs from the stored copy and has banners.
     * Otherwise the bind only restarts auto-scroll and rewires the buttons.
     */
    override fun onBindData(data: BaseUiModel) {
        val dataList = (data as? HeroCarouselUiModel)?.dataList
        // This clears the pending tick and any delayed hide of the next control. Clearing runnable
        // lets startAutoScroll post a new one.
        this.handler.removeCallbacksAndMessages(null)
        this.runnable = null
        if (data != this.curDataModel && !dataList.isNullOrEmpty()) {
            // The stored copy holds its own list, and updateDataList and the next bind compare
            // against it.
            this.curDataModel = (data as? HeroCarouselUiModel)?.copy(dataList?.toMutableList())
            dataList?.let { list ->
                val carouselPosition = getSavedPositionForCarousel()
                val viewPager = binding.heroCarouselViewPager
                val heroCarouselAdapter = HeroCarouselAdapter(onClick, true).apply {
                    updateDataList(list)
                }
                viewPager.adapter = heroCarouselAdapter
                val view = viewPager
                // The first setCurrentItem runs at once if the pager is attached to a window.
                // Otherwise it is deferred to the attach callback, which removes itself after
                // running once.
                if (view.isAttachedToWindow) { 
                    // A saved position greater than 0 wins. Otherwise the start is a multiple of
                    // the list size near the adapter's half point, so the first shown banner is
                    // banner 0.
                    this.scrollPosition = if (carouselPosition > 0) carouselPosition
                    else getNearestRemainder(list.size)
                    viewPager.setCurrentItem(this.scrollPosition, false)
                } else { 
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener { 
                        override fun onViewAttachedToWindow(v: View) {
                            view.removeOnAttachStateChangeListener(this)
                            this@AEMZoneHeroCarouselViewHolder.scrollPosition =
                                if (carouselPosition > 0) carouselPosition
                                else getNearestRemainder(list.size) // 1-initialize scroll position here
                            viewPager.setCurrentItem(this@AEMZoneHeroCarouselViewHolder.scrollPosition, false)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                }
                // Unregistering first keeps a rebind from adding the same callback twice.
                viewPager.unregisterOnPageChangeCallback(onPageChangeListener)
                viewPager.registerOnPageChangeCallback(onPageChangeListener)

                val indicatorViewPager = binding.indicatorViewPager
                indicatorViewPager.adapter =
                    HeroCarouselAdapter(onClick, false).apply { updateDataList(dataList) }

                // Sponsored deals banners use a separate indicator TabLayout.
                val heroCollectionIndicatorLayout: TabLayout =
                    if ((curDataModel as? HeroCarouselUiModel)?.hasDealsSponsoredBanners() == true) binding.heroCollectionIndicator
                    else binding.heroCarouselIndicator

                // The old mediator is detached so that only one mediator fills tabs from the
                // indicator pager.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(
                    heroCollectionIndicatorLayout,
                    binding.indicatorViewPager
                ) { tab, _ ->
                    tab.view.isClickable = false
                    tab.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }.also { it.attach() }

                binding.listener = onClick
                binding.model = data as? HeroCarouselUiModel
                binding.isFromIsm = isLoadingFromISM
                binding.isHeroUnitUpdateEnabled = isHomeHeroUnitUpdatesEnabled()
                // When a saved position exists, it overrides whatever the attach path set.
                if (carouselPosition > 0) {
                    this.scrollPosition = carouselPosition // 2-update scroll position here
                    this.runnable = null
                }
                // The selected tab is the position reduced by the banner count. For example,
                // scrollPosition 7 with 3 banners selects tab 1.
                if (onClick is HomeFragment) {

                    indicatorViewPager.adapter?.let { adapter ->
                        (adapter as? HeroCarouselAdapter)?.let { heroCarouselAdapter ->
                            heroCollectionIndicatorLayout.selectTab(
                                heroCollectionIndicatorLayout.getTabAt(scrollPosition % heroCarouselAdapter.itemCount)
                            )
                        }

                    }
                }
            } //3-then start auto-scroll
            // In legacy mode, pausing calls stopAutoScroll, which clears autoMode. The next tap
            // then takes the else branch and resumes.
            this.binding.pauseButton.setOnClickListener {
                if (this.autoMode) {
                    this.userPaused = true
                    this.stopAutoScroll()
                } else {
                    this.autoMode = true
                    this.userPaused = false
                    this.startAutoScroll(this.binding.heroCarouselViewPager)
                }
            }

            // The player controls appear only in hero-unit mode and when there is more than one
            // page to move through.
            this.binding.playerControlUnit.setVisible(
                isHomeHeroUnitUpdatesEnabled() && (this.binding.heroCarouselViewPager.adapter?.itemCount
                    ?: 0) > 1
            )
        }
        // This runs on every bind, so unchanged data also resumes auto-scroll after the callbacks
        // were cleared above. In accessibility mode the delayed check stops it again.
        this.binding.heroCarouselViewPager.adapter?.let {
            if (it.itemCount > 0) {
                if (isHomeHeroUnitUpdatesEnabled() && !Utils.isAdaEnabled()) binding.icNextControl.setVisible(
                    false
                )
                this.startAutoScroll(this.binding.heroCarouselViewPager)
                this.handler.postDelayed({
                    if (Utils.isAdaEnabled()) this.stopAutoScroll()
                }, delayedTime100)
            }
        }

        // The new userPaused value decides whether handlePlayerControlInteraction restarts
        // auto-scroll.
        binding.icPlayPauseControl.setOnClickListener {
             userPaused = !userPaused
            handlePlayerControlInteraction()
        }
        AccessibilityUtils.setAccessibilityDelegate(
            binding.icNextControl,
            binding.icNextControl.context.getString(R.string.ada_next_slide_button_action)
        )
        binding.icNextControl.setOnClickListener {

            // If no tick has moved past the current page yet, the target becomes the next page.
            // For example, with current 10 and scrollPosition 10, the target becomes 11.
            if (binding.heroCarouselViewPager.currentItem == scrollPosition) {
                scrollPosition = binding.heroCarouselViewPager.currentItem + 1
            }
            // When not paused, the pager is not moved here. handlePlayerControlInteraction
            // restarts auto-scroll, and its immediate first tick shows the next page.
            if (userPaused || Utils.isAdaEnabled()) {
                binding.heroCarouselViewPager.setCurrentItem(scrollPosition++)
            }
            handlePlayerControlInteraction()

            it.clearFocus()
            (data as? HeroCarouselUiModel)?.dataList?.let {
                if(it.size > 0) handleADAForBannerCarousel(it.size)
            }
        }
    }

    /**
     * This reads the first laid-out child of ViewPager2's inner RecyclerView. It takes the slide
     * number from the indicator text before '/' and moves accessibility focus to the banner after
     * 300 ms with an announcement.
     */
    private fun handleADAForBannerCarousel(totalHeroCanvasListItems: Int) {
        if (Utils.isAdaEnabled()) {
            val recyclerView = binding.heroCarouselViewPager.getChildAt(0) as? RecyclerView
            val frameLayout = recyclerView?.layoutManager?.getChildAt(0) as? FrameLayout
            val heroCanvasBanner = frameLayout?.findViewById<View>(R.id.clHeroCanvasBanner)
            heroCanvasBanner?.let {

                val currBannerPosition = binding.slideIndicator.text.split('/')
                    .getOrNull(0)?.toInt() ?: 0

                binding.requestAccessibilityFocus(
                    it.id,
                    300L,
                    it.context.getString(
                        R.string.ada_current_banner_slide, currBannerPosition, totalHeroCanvasListItems
                    ),
                    true
                )
            }
        }
    }

    /**
     * On release, auto-scroll resumes unless the user paused it.
     */
    fun handleBannerLongPress(shouldPause: Boolean) {
        if (shouldPause) {
            stopAutoScroll()
        } else if (!userPaused) {
            startAutoScroll(binding.heroCarouselViewPager)
        }
    }

    /**
     * stopAutoScroll runs before the delayed hide is posted, because it removes all pending
     * callbacks and would otherwise drop the hide. A later stop also cancels the hide.
     */
    private fun handlePlayerControlInteraction() {
        if (!Utils.isAdaEnabled()) {
            setPlayPauseDrawable(this.userPaused)
            this.binding.icNextControl.setVisible(true)
            this.stopAutoScroll()
            this.handler.postDelayed({
                this.binding.icNextControl.setVisible(false)
            }, this.delayedTime)
            if (!this.userPaused) {
                // Auto-scroll resumes from the page after the current one. The runnable's
                // immediate first tick moves there.
                this.scrollPosition = this.binding.heroCarouselViewPager.currentItem + 1
                this.startAutoScroll(this.binding.heroCarouselViewPager)
            }
        }
    }

    private fun isHomeHeroUnitUpdatesEnabled(): Boolean {
        val isHomeHeroUnitEnabled = UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled
        // This evaluates as (flag and HomeFragment) or (IsmHomeFragment and isLoadingFromISM), so
        // the ISM case ignores the feature flag.
        return isHomeHeroUnitEnabled && onClick is HomeFragment || onClick is IsmHomeFragment && isLoadingFromISM
    }

    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Example: page 7 with 3 banners sets the indicator pager to page 1 and the slide text to
        // slide 2 of 3.
        override fun onPageSelected(position: Int) {
            onPageSelected = true
            val adapter = binding.indicatorViewPager.adapter
            if(adapter is HeroCarouselAdapter) {
                binding.indicatorViewPager.setCurrentItem(position % adapter.itemCount, false)
                if (isHomeHeroUnitUpdatesEnabled())setSlideIndicator(position % adapter.itemCount + 1, adapter.itemCount)
            }
        }

        // While dragging, position equals the current item when the drag heads forward. Past half
        // of the offset, that counts as a pause and the target becomes the next page. Dragging
        // back gives position = current - 1, and an offset below 0.5 means more than halfway back.
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            if (isHomeHeroUnitUpdatesEnabled()) {
                val currentPosition = binding.heroCarouselViewPager.currentItem
                when (binding.heroCarouselViewPager.scrollState) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // Any drag in hero-unit mode stops the ticks. The branches below decide
                        // whether it becomes a pause or only a drag.
                        if (!userPaused) stopAutoScroll()
                        if (position == currentPosition) {
                            when {
                                (positionOffset > 0.5) -> {
                                    if (!userPaused) {
                                        userPaused = true
                                        handlePlayerControlInteraction()
                                    }
                                    if (!onPageSelected) {
                                        scrollPosition = currentPosition + 1
                                    }
                                }

                                else -> {
                                    if (!userPaused) {
                                        userDragged = true

                                    }
                                    if (!onPageSelected) {
                                        scrollPosition = currentPosition
                                    }

                                }
                            }
                        } else {
                            when {
                                (positionOffset < 0.5) -> {
                                    if (!userPaused) {
                                        userPaused = true
                                        handlePlayerControlInteraction()
                                    }
                                    if (!onPageSelected) {
                                        scrollPosition = currentPosition - 1
                                    }
                                }

                                else -> {
                                    userDragged = true
                                    if (!onPageSelected) {
                                        scrollPosition = currentPosition
                                    }
                                }
                            }
                        }
                    }

                    // In accessibility mode, the banner is announced when settling reaches offset
                    // 0. After a selected drag, the target is synced to the page that is settling.
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        if ((positionOffset == 0f) && Utils.isAdaEnabled()) {
                            binding.model?.dataList?.let {
                                if (it.size > 0) handleADAForBannerCarousel(it.size)
                                }
                            }
                        if (userDragged && onPageSelected) {
                            scrollPosition = currentPosition
                        }
                    }

                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // This records the page and its ad impression when auto mode is off.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    if (!autoMode) {
                        scrollPosition = binding.heroCarouselViewPager.currentItem
                        (binding.heroCarouselViewPager.adapter as? HeroCarouselAdapter)?.trackAdImpression(scrollPosition)
                    }
                    // The reset runnable lets startAutoScroll post again once auto mode is
                    // restored.
                    if (!userPaused && !autoMode && !Utils.isAdaEnabled()) {
                        this@AEMZoneHeroCarouselViewHolder.runnable = null
                        autoMode = true
                        startAutoScroll(binding.heroCarouselViewPager)
                    }

                    // A drag that did not pause resumes auto-scroll here.
                    if (userDragged && !userPaused) {
                        userDragged = false
                        startAutoScroll(binding.heroCarouselViewPager)
                    }
                    onPageSelected = false
                }

                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    // In hero-unit mode without accessibility, onPageScrolled decides whether the
                    // drag stops auto-scroll. Otherwise any drag stops it.
                    if (isHomeHeroUnitUpdatesEnabled() && !Utils.isAdaEnabled()) {
                        userDragged = true
                    } else {
                        stopAutoScroll()
                    }

                }

                ViewPager2.SCROLL_STATE_SETTLING -> {}
            }
        }
    }

    /**
     * The play icon is shown while paused, and the pause icon while running.
     */
    private fun setPlayPauseDrawable(isPlayIcon: Boolean) {
        val drawable = ContextCompat.getDrawable(
            Settings.GetSingltone().getAppContext(),
            if (isPlayIcon) R.drawable.ic_play_control else R.drawable.ic_pause_control
        )
        drawable?.let {
            binding.icPlayPauseControl.setDrawable(it)
        }
    }

    private fun setSlideIndicator(currentSlide: Int, totalSlide: Int) {
        val slideIndicatorTxt = Settings.GetSingltone().getAppContext()
            .getString(R.string.slide_indicator_text, currentSlide, totalSlide)
        binding.slideIndicator.text = slideIndicatorTxt
        binding.slideIndicator.contentDescription =
            Settings.GetSingltone().getAppContext()
                .getString(R.string.ada_current_slide, currentSlide, totalSlide)
    }

    /**
     * Only one runnable can be active, because runnable stays non-null until stopAutoScroll or a
     * bind clears it. The model's canAutoScroll and autoMode must also allow it.
     */
    private fun startAutoScroll(viewPager: ViewPager2) {
        if ((curDataModel as? HeroCarouselUiModel)?.canAutoScroll() == true &&
            this@AEMZoneHeroCarouselViewHolder.runnable == null && this.autoMode
        ) {
            // The runnable runs at once through post and then every delayedTime. Each run records
            // the impression for scrollPosition, animates to that page and increments
            // scrollPosition.
            val r: Runnable = object : Runnable {
                override fun run() {

                    if (isHomeHeroUnitUpdatesEnabled()) {
                        // In hero-unit mode, each tick marks the carousel as playing again and
                        // shows the pause icon.
                        userPaused = false
                        setPlayPauseDrawable(false)

                    } else {
                        val pauseDrawable = ContextCompat.getDrawable(
                            Settings.GetSingltone().getAppContext(),
                            R.drawable.ic_pause
                        )
                        pauseDrawable?.let {
                            binding.pauseButton.setDrawable(it)
                        }
                        binding.pauseButton.contentDescription =
                            Settings.GetSingltone().getAppContext().getString(R.string.pause_button)
                    }

                    viewPager.adapter?.let { adapter ->
                        if (adapter.itemCount > 0) {
                            (binding.heroCarouselViewPager.adapter as? HeroCarouselAdapter)?.trackAdImpression(scrollPosition)
                            viewPager.setCurrentItem(scrollPosition++, true)
                        }
                    }
                    handler.postDelayed(this, delayedTime)
                }
            }
            handler.post(r)
            this@AEMZoneHeroCarouselViewHolder.runnable = r
        }
    }

    /**
     * STOP only stops. RESET returns to page 0 and clears curDataModel so the next bind rebuilds.
     * PAUSE keeps the current page and leaves auto mode able to restart. START shows play/pause
     * and resumes unless the user paused.
     */
    fun performHeroCarouselAction(heroCarouselAction: HeroCarouselAction, accessibilityEnabled: Boolean = false) {
        when (heroCarouselAction) {
            HeroCarouselAction.STOP -> {
                stopAutoScroll(accessibilityEnabled)
            }

            HeroCarouselAction.RESET -> {
                stopAutoScroll(accessibilityEnabled)
                scrollPosition = 0
                binding.heroCarouselViewPager.setCurrentItem(this.scrollPosition, false)
                autoMode = !Utils.isAdaEnabled()
                curDataModel = null
                userPaused = false
            }

            HeroCarouselAction.PAUSE -> {
                stopAutoScroll(accessibilityEnabled)
                scrollPosition = binding.heroCarouselViewPager.currentItem
                autoMode = true
                userPaused = false
            }

            HeroCarouselAction.START -> {
                binding.heroCarouselViewPager.adapter?.let {
                    if (it.itemCount > 0) {
                        binding.icPlayPauseControl.setVisible(true)
                        binding.icNextControl.setVisible(false)
                        autoMode = !userPaused
                        startAutoScroll(binding.heroCarouselViewPager)
                        handler.postDelayed({
                            if (Utils.isAdaEnabled()) stopAutoScroll(accessibilityEnabled)
                        }, delayedTime100)
                    }
                }
            }

            else->{}
        }
        // The position is saved for every action, including unhandled ones.
        saveScrollPositionForCarousel(scrollPosition)
    }

    /**
     * A reset returns to page 0 and forces the next bind to rebuild. A resume keeps the current
     * page. Both save the position after stopping.
     */
    fun resetHeroCarousel(
        heroCarouselReset: Boolean = false,
        heroCarouselResume: Boolean = false
    ) {
        stopAutoScroll()
        if (heroCarouselReset) {
            scrollPosition = 0
            binding.heroCarouselViewPager.setCurrentItem(this.scrollPosition, false)
            autoMode = !Utils.isAdaEnabled()
            curDataModel = null
        } else if (heroCarouselResume) {
            scrollPosition = binding.heroCarouselViewPager.currentItem
            autoMode = true
        }
        saveScrollPositionForCarousel(scrollPosition)
    }

    /**
     * In legacy mode this shows the play icon and clears autoMode, so only the pause button
     * restarts. In hero-unit mode autoMode stays true unless accessibility is on, where the next
     * control replaces the play/pause control.
     */
    fun stopAutoScroll(accessibilityEnabled: Boolean = false) {
        if (!isHomeHeroUnitUpdatesEnabled()) {
            val drawable = ContextCompat.getDrawable(
                Settings.GetSingltone().getAppContext(),
                R.drawable.ic_play
            )
            drawable?.let {
                binding.pauseButton.setDrawable(it)
            }
            binding.pauseButton.contentDescription =
                Settings.GetSingltone().getAppContext().getString(R.string.play_button)
            autoMode = false
        } else {

            if (!accessibilityEnabled && !Utils.isAdaEnabled()) {
                binding.icPlayPauseControl.setVisible(true)
                autoMode = true
            } else {
                binding.icPlayPauseControl.setVisible(false)
                binding.icNextControl.setVisible(true)
                autoMode = false
            }

        }

        // This removes every pending tick and delayed post on the handler. The null runnable lets
        // the next start post again.
        handler.removeCallbacksAndMessages(null)
        runnable = null
    }

    /**
     * Nothing happens before a first bind stores curDataModel, or when the new list is empty or
     * equal to the stored one. The same size updates the adapters in place and keeps the position,
     * while a different size rebinds.
     */
    fun updateDataList(data: HeroCarouselUiModel) {
        val model = curDataModel as? HeroCarouselUiModel
        model?.let {
            val dataList = data.dataList?.takeIf { it.isNotEmpty() }?.takeIf{it !=  model.dataList}
            if (dataList != null) {
                if (dataList.size == model.dataList?.size) {
                    (binding.heroCarouselViewPager.adapter as? HeroCarouselAdapter)?.apply {
                        updateDataList(data.dataList)
                    }
                    (binding.indicatorViewPager.adapter as? HeroCarouselAdapter)?.apply {
                        updateDataList(data.dataList)
                    }
                    this@AEMZoneHeroCarouselViewHolder.curDataModel = (data).copy(data.dataList?.toMutableList())
                } else {
                    onBindData(data)
                }
            }
        }
    }

    /**
     * Example with halfListSize 500 and 3 banners: 500 - 500 % 3 = 498, and 498 % 3 = 0. Size must
     * not be 0, and onBindData only calls this with a non-empty list.
     */
    internal fun getNearestRemainder(size: Int): Int {
        return halfListSize - (halfListSize % size)
    }

    /**
     * The position lives in a static field per screen type, so all holders of that type share it.
     */
    private fun getSavedPositionForCarousel(): Int {
        return if (onClick is DealsAllViewModel) DealsAllViewModel.lastVisitedPositionInCarousel
        else HomeViewModel.lastVisitedPositionInCarousel
    }

    private fun saveScrollPositionForCarousel(position: Int) {
        if (onClick is DealsAllViewModel) DealsAllViewModel.lastVisitedPositionInCarousel =
            position
        else HomeViewModel.lastVisitedPositionInCarousel = position
    }
}
