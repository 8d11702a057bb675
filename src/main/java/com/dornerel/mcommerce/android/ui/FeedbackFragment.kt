package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFeedbackBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FeedbackRepository
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel

/**
 * The feedback form of the help screens: a topic, the member's email and a comment, sent through
 * [FeedbackViewModel]. The chat link opens the chat bot.
 */
class FeedbackFragment : BaseFragment() {

    private lateinit var binding: FragmentFeedbackBinding
    private lateinit var mViewModel: FeedbackViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false)
        val appContext = Settings.GetSingltone().appContext
        val userPreferences = UserPreferences(appContext)
        // A factory is needed because the view model takes constructor arguments; it is scoped to
        // this fragment.
        mViewModel = ViewModelProvider(
            this,
            FeedbackViewModel.Factory(appContext, userPreferences, FeedbackRepository())
        ).get(FeedbackViewModel::class.java)
        mViewModel.hhid = userPreferences.hhid
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = mViewModel
        observeViewModel()
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The form shows only the cart; search and scan are hidden.
        menu.findItem(R.id.menu_cart)?.setVisible(true)
        menu.findItem(R.id.menu_search)?.setVisible(false)
        menu.findItem(R.id.menu_scan)?.setVisible(false)
        showOrHideBadge()
        showCustomActionBar(
            true, this, null,
            ActionBarProperties(0, 8, 8, context?.getString(R.string.feedback_title))
        )
    }

    private fun observeViewModel() {
        mViewModel.navigateToChatBot.observe(viewLifecycleOwner) { launchChatBotFragment() }
        mViewModel.hideKeyboardOnOutsideClick.observe(viewLifecycleOwner) { hideKeyboard() }
        mViewModel.saveFeedbackClick.observe(viewLifecycleOwner) { saveFeedback() }
    }

    private fun saveFeedback() {
        hideKeyboard()
        startProgressDialog(getString(R.string.loading), context)
        mViewModel.saveFeedbackDetails().observe(viewLifecycleOwner) { result ->
            endProgressDialog()
            if (result?.status == DataWrapper.STATUS.SUCCESS) {
                // The form is cleared for the next message, the topic back at the prompt; the bindings
                // write the cleared fields while the reset flow keeps the cleared email from showing an error.
                mViewModel.isResetFlow = true
                mViewModel.topicSelected = mViewModel.feedbackTopicsList[0]
                mViewModel.email = ""
                mViewModel.comments = ""
                binding.executePendingBindings()
                mViewModel.isResetFlow = false
                Utils.showMessageDialog(
                    getString(R.string.feedback_title),
                    getString(R.string.thanks_for_feedback),
                    DialogButton(getString(R.string.new_checkout_okay)) { dialog, _ -> dialog.dismiss() },
                    null,
                    null,
                    Gravity.CENTER
                )
            } else {
                displayError(
                    result?.errorCode,
                    result?.message,
                    { _: DialogInterface, _: Int -> saveFeedback() },
                    { dialog, _ -> dialog.dismiss() },
                    Gravity.CENTER
                )
            }
        }
    }

    /**
     * Validates the email when the field loses focus
     */
    fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) mViewModel.checkLocalEmailErrors()
    }
}
