/*
 * Shows an About screen whose texts and links come from a presenter, with every tap routed through
 * one shared click listener. onCreateView inflates the binding and onActivityCreated attaches the
 * presenter to this view. init fills the version, about text, website, social buttons and the
 * terms and privacy agreement text. Because init reads the binding, it must run after
 * onCreateView. Social buttons appear only for the links the presenter returns. Sharing builds a
 * Branch short link asynchronously, then either opens a share sheet or toasts the error.
 */
package com.melvebex.vlive.android.ui.about

import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.api.model.content.Content
import com.melvebex.core.extensions.getAppVersionName
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.databinding.FragmentAboutBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.about.mvp.AboutContract
import com.melvebex.vlive.android.util.callRateUsIntent
import com.melvebex.vlive.android.util.createAgreementString
import com.melvebex.vlive.android.util.openCustomChromeTab
import com.melvebex.vlive.android.util.shareContent
import com.melvebex.vlive.android.util.show
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import kotlinx.coroutines.launch

class AboutFragment : VLiveFragment<AboutContract.Presenter>(), AboutContract.View {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentAboutBinding: FragmentAboutBinding
    companion object {
        @JvmStatic
        fun newInstance() = AboutFragment()
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
        fragmentAboutBinding = FragmentAboutBinding.inflate(inflater, container, false)
        return fragmentAboutBinding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this, "About")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter().attach(this)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item already in the menu at this point, so this screen shows no options.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun init() {
        // Fills the version_code format string with the installed app's version name.
        fragmentAboutBinding.textVersion.text = getString(R.string.version_code, requireContext().getAppVersionName())
        fragmentAboutBinding.textAbout.text = presenter().getAbout()
        fragmentAboutBinding.textWebsite.text = presenter().website

        fragmentAboutBinding.textWebsite.setOnClickListener(clickListener)
        fragmentAboutBinding.imageButtonFacebook.setOnClickListener(clickListener)
        fragmentAboutBinding.imageButtonInstagram.setOnClickListener(clickListener)
        fragmentAboutBinding.imageButtonTwitter.setOnClickListener(clickListener)
        fragmentAboutBinding.imageButtonPinterest.setOnClickListener(clickListener)
        fragmentAboutBinding.imageButtonYoutube.setOnClickListener(clickListener)
        fragmentAboutBinding.imageButtonTiktok.setOnClickListener(clickListener)
        fragmentAboutBinding.imageButtonTelegram.setOnClickListener(clickListener)
        fragmentAboutBinding.imageButtonSnapChat.setOnClickListener(clickListener)
        fragmentAboutBinding.buttonRateUs.setOnClickListener(clickListener)
        fragmentAboutBinding.textPoweredBy.setOnClickListener(clickListener)
        fragmentAboutBinding.buttonShareApp.setOnClickListener(clickListener)

        // Show only the social buttons that have a configured link
        val socialLinks = presenter().getSocialLinks()
        // Only show() is ever called here, so a button whose link is null keeps the visibility its
        // layout gives it. A null socialLinks leaves all eight buttons that way.
        if (socialLinks?.facebook != null) fragmentAboutBinding.imageButtonFacebook.show()
        if (socialLinks?.instagram != null) fragmentAboutBinding.imageButtonInstagram.show()
        if (socialLinks?.twitter != null) fragmentAboutBinding.imageButtonTwitter.show()
        if (socialLinks?.pinterest != null) fragmentAboutBinding.imageButtonPinterest.show()
        if (socialLinks?.youtube != null) fragmentAboutBinding.imageButtonYoutube.show()
        if (socialLinks?.tiktok != null) fragmentAboutBinding.imageButtonTiktok.show()
        if (socialLinks?.telegram != null) fragmentAboutBinding.imageButtonTelegram.show()
        if (socialLinks?.snapchat != null) fragmentAboutBinding.imageButtonSnapChat.show()

        // If the fragment was opened with the boolean argument shareAPP set to true, a simulated
        // tap starts sharing at once through clickListener, the same path a real tap takes.
        if (arguments?.getBoolean("shareAPP") == true) {
            fragmentAboutBinding.buttonShareApp.performClick()
        }
        // The movement method makes the clickable spans in the agreement text respond to taps.
        fragmentAboutBinding.textAgreeTermsAndPrivacy.movementMethod = LinkMovementMethod.getInstance()
        fragmentAboutBinding.textAgreeTermsAndPrivacy.text = createAgreementString(
                this@AboutFragment,
                presenter().privacyPolicyUrl(),
                presenter().termsConditionsUrl(),
                false
        )
    }

    /**
     * One listener serves all twelve views wired in init and dispatches on the view id. Ids not
     * listed here do nothing.
     */
    private val clickListener = SafeClickListener {
        when (it?.id) {

            R.id.textWebsite -> {
                // Opens whatever text the view currently shows, which init set from
                // presenter().website.
                requireContext().openCustomChromeTab(fragmentAboutBinding.textWebsite.text.toString())
            }

            R.id.textPoweredBy -> {
                requireContext().openCustomChromeTab(getString(R.string.melvebex_website))
            }

            R.id.imageButtonFacebook -> {
                // Each social branch reads the link from the presenter again at tap time instead
                // of reusing the value from init.
                requireContext().openCustomChromeTab(presenter().getSocialLinks()?.facebook)
            }

            R.id.imageButtonInstagram ->
                requireContext().openCustomChromeTab(presenter().getSocialLinks()?.instagram)

            R.id.imageButtonTwitter ->
                requireContext().openCustomChromeTab(presenter().getSocialLinks()?.twitter)

            R.id.imageButtonPinterest ->
                requireContext().openCustomChromeTab(presenter().getSocialLinks()?.pinterest)

            R.id.imageButtonYoutube ->
                requireContext().openCustomChromeTab(presenter().getSocialLinks()?.youtube)

            R.id.imageButtonTiktok ->
                requireContext().openCustomChromeTab(presenter().getSocialLinks()?.tiktok)

            R.id.imageButtonTelegram ->
                requireContext().openCustomChromeTab(presenter().getSocialLinks()?.telegram)

            R.id.imageButtonSnapChat ->
                requireContext().openCustomChromeTab(presenter().getSocialLinks()?.snapchat)

            R.id.buttonRateUs -> {
                // Logs a "rating" action event before the rate intent is launched.
                AnalyticsProvider.getInstance()?.tracker?.appActionEvents("rating")
                context.callRateUsIntent()
            }

            R.id.buttonShareApp -> {
                // shareApp calls requireActivity and getString, which need the fragment to be
                // attached, so the call is skipped otherwise.
                if (isAdded) shareApp()
            }

        }
    }

    /**
     * Builds a Branch object titled with app_share_title, plus link properties with the invite
     * feature and the share_app campaign. It then asks Branch for a short URL and reacts in the
     * callback.
     */
    private fun shareApp() {
        val scheme = getString(R.string.uri_scheme)
        val branchUniversalObject = BranchUniversalObject()
                .setTitle(getString(R.string.app_share_title))

        val linkProperties = LinkProperties()
        linkProperties.setFeature(resources.getString(R.string.invite))
        linkProperties.setCampaign(resources.getString(R.string.share_app))

        // Create a short link and share it, or show the error
        branchUniversalObject.generateShortUrl(requireActivity(), linkProperties) { url, error ->
            if (error == null) {

                // After a 200 ms delay, sharing goes ahead only if the fragment still has a view.
                // Launching in the view lifecycle scope ties the work to that view.
                Handler().postDelayed({
                    if (view.isNotNull()) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // The app name fills the app_share_message format, and the short URL
                            // follows on its own line.
                            val shareText = resources.getString(R.string.app_share_message, resources.getString(R.string.app_name)) + "\n" + url
                            requireActivity().shareContent(shareText, Content(true))
                        }
                    }
                }, 200)
            } else {
                // viewLifecycleOwnerLiveData holds null when there is no view, so in that case the
                // error toast is skipped and not launched.
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                    requireContext().toast(error.message)
                }
            }
        }


    }

}
