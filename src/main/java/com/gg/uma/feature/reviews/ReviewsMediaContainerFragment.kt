package com.gg.uma.feature.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ReviewsMediaContainerViewBinding
import com.dornerel.mcommerce.android.ui.BaseFragment

/**
 * Full-screen host of a review's photos, opened from the reviews list and the media grid. It
 * shows the photo viewer in its container with its own arguments: the review
 * ("reviewsUiModel") and the position of the photo to open first ("activeImagePosition").
 */
class ReviewsMediaContainerFragment : BaseFragment() {

    private var binding: ReviewsMediaContainerViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val containerBinding = ReviewsMediaContainerViewBinding.inflate(inflater, container, false)
        binding = containerBinding
        return containerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a configuration change the child manager restores the viewer itself.
        if (savedInstanceState == null) {
            val photoViewer = AllReviewsPhotoViewerFragment.getInstance().apply {
                arguments = this@ReviewsMediaContainerFragment.arguments
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.reviewsMediaFragmentContainer, photoViewer, AllReviewsPhotoViewerFragment.TAG)
                .commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "ReviewsMediaContainerFragment"

        fun getInstance() = ReviewsMediaContainerFragment()
    }
}
