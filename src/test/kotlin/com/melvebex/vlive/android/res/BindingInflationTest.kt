/*
 * Checks under Robolectric that each generated view binding in a fixed list inflates its layout
 * under the app theme, and that on a screen at least 600dp wide three of those bindings have every
 * public field set. Both tests go through the private inflate helper. It uses reflection to pick
 * the binding's static inflate overload, calls it with a fresh ConstraintLayout parent, and
 * rethrows a failure inside that call as an AssertionError that names the binding. Each call
 * builds its own context, inflater and parent, so bindings share no state and the order of the
 * list does not matter.
 */
package com.melvebex.vlive.android.res

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.InvocationTargetException

/** Every given binding class binds the layout it is named after, without "Missing required view". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflationTest {

    /**
     * The order of this list does not matter, but its length is pinned at 103 in
     * everyBindingInflates, so adding or removing a class means changing that number too.
     */
    private val bindings = listOf(
        ActionLayoutDeleteBinding::class.java, ActivityDetailsBinding::class.java,
        ActivityGWCheckoutBinding::class.java, ActivityLoginBinding::class.java, ActivityPaymentBinding::class.java,
        ActivityPlayerBinding::class.java, DialogCreateProfileBinding::class.java, DialogDeleteBinding::class.java,
        DialogEmailDuplicateBinding::class.java, DialogErrorBinding::class.java, DialogFacebookEmailBinding::class.java,
        DialogForgotBinding::class.java, DialogForgotpinBinding::class.java, DialogFreeUpSpaceBinding::class.java,
        DialogKidsWarningContentBinding::class.java, DialogSuccessBinding::class.java, DialogSwitchBinding::class.java,
        DialogTicketDocumentBinding::class.java, DialogTrackSelectionBinding::class.java,
        DialogUpdateInformationBinding::class.java, DialogVerifyEmailNumberBinding::class.java,
        DialogVerifyOtpBinding::class.java, DialogWarningBinding::class.java, ExoListDividerBinding::class.java,
        FireWorkViewBinding::class.java, FragmentAboutBinding::class.java, FragmentAddDeviceMobileBinding::class.java,
        FragmentAppSettingBinding::class.java, FragmentBundlesBinding::class.java,
        FragmentCardsuccessBinding::class.java, FragmentCastMiniControllerBinding::class.java,
        FragmentCountrySelectinBinding::class.java, FragmentCreateTicketBinding::class.java,
        FragmentDetailListBinding::class.java, FragmentDownloadsBinding::class.java, FragmentHelpBinding::class.java,
        FragmentHomeBinding::class.java, FragmentLoginBinding::class.java, FragmentLoginLookupBinding::class.java,
        FragmentMobilePlanBinding::class.java, FragmentMyDeviceBinding::class.java,
        FragmentNotificationBinding::class.java, FragmentOtpBinding::class.java, FragmentPasswordBinding::class.java,
        FragmentPlansBinding::class.java, FragmentProfileBinding::class.java, FragmentPurchaseBinding::class.java,
        FragmentSeeAllBinding::class.java, FragmentSettingBinding::class.java, FragmentTabletSettingBinding::class.java,
        FragmentTicketsBinding::class.java, FragmentUpdatecardBinding::class.java,
        FragmentUpdatecarddetailsBinding::class.java, FragmentVerifyOtpBinding::class.java,
        FragmentVerifycaptchaBinding::class.java, FragmentViewTicketBinding::class.java,
        FragmentWatchListBinding::class.java, IncludeMiniMusicPlayerControllerBinding::class.java,
        ItemAddDocumentBinding::class.java, ItemAppSettingsContainerBinding::class.java,
        ItemAttachmentPreviewBinding::class.java, ItemFireworkBinding::class.java, ItemMyDownloadBinding::class.java,
        ItemNoInternetBinding::class.java, ItemNotificationBinding::class.java,
        ItemNotificationHeaderBinding::class.java, ItemPaymentGatewayBinding::class.java,
        ItemPaymentMethodBinding::class.java, ItemSearchSuggestionBinding::class.java,
        ItemSeasonForDownloadBinding::class.java, ItemSettingsMyDevicesBinding::class.java,
        ItemSettingsMyPlansContainerBinding::class.java, ItemSettingsMyPurchasesContainerBinding::class.java,
        ItemSettingsPairDeviceContainerBinding::class.java, ItemSettingsProfileContainerBinding::class.java,
        ItemTagBinding::class.java, ItemTicketBinding::class.java, ItemTopMenuBinding::class.java,
        ItemTrackViewBinding::class.java, ItemTrailerBinding::class.java, ItemTrailerGridBinding::class.java,
        ItemWalkThroughBinding::class.java, ItemWatchListChildBinding::class.java, ItemWatchListMainBinding::class.java,
        ItemsSettingsMyBillContainerBinding::class.java, LayoutActionBarBinding::class.java,
        LayoutBadgeBinding::class.java, LayoutDownloadControllerBinding::class.java,
        LayoutDownloadDetailBinding::class.java, LayoutFireWorkContainerBinding::class.java,
        LayoutMusicControllerBinding::class.java, LayoutMusicMiniControllerBinding::class.java,
        LayoutNoDataAvailableViewBinding::class.java, LayoutSearchActionBarBinding::class.java,
        MenuHeaderLayoutBinding::class.java, MobAutoPlayBinding::class.java, MobPlayListBinding::class.java,
        MobPlayerControlViewBinding::class.java, MobTrackItemSingleChoiceBinding::class.java,
        ProductItemBinding::class.java, ProgressButtonLayoutBinding::class.java, SpinnerItemBinding::class.java,
        SpinnerItemCheckedBinding::class.java
    )

    /** Inflates [binding] into a ConstraintLayout parent (a <merge> layout needs one); failures name the binding. */
    private fun inflate(binding: Class<*>): ViewBinding {
        // Wrapping the application in AppTheme lets theme attribute references in the layouts
        // resolve against that theme while they are inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // A merge layout's binding attaches its children straight to the parent it is given, so a
        // parent is always passed here.
        val parent = ConstraintLayout(context)
        // For a merge layout the binding has no three-argument inflate, only
        // inflate(LayoutInflater, ViewGroup). A non-merge binding has the three-argument overload,
        // so its absence is what marks a layout as merge.
        val merge = binding.methods.none { it.name == "inflate" && it.parameterCount == 3 }
        return try {
            // The receiver passed to invoke is null because inflate is static. The merge overload
            // attaches the views to parent. The other overload gets attachToParent false, so its
            // root comes back unattached.
            if (merge) binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                .invoke(null, inflater, parent) as ViewBinding
            else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as ViewBinding
        } catch (e: InvocationTargetException) {
            // Method.invoke wraps whatever inflate throws in InvocationTargetException. The cause
            // is unwrapped, so the failure reads as the binding's simple name, a colon, then the
            // real exception. Reflection errors such as a missing overload or a failed cast are
            // not caught and propagate unchanged.
            throw AssertionError("${binding.simpleName}: ${e.cause}", e.cause)
        }
    }

    @Test
    fun everyBindingInflates() {
        // This only catches a change in the list's length. A duplicate that replaces a missing
        // class would still give 103.
        assertEquals(103, bindings.size)
        // The real check is that inflate does not throw. The non-null root assertion fails under
        // the binding's simple name.
        for (binding in bindings) assertNotNull(binding.simpleName, inflate(binding).root)
    }

    /** On a tablet the three layouts with optional views carry all of them. */
    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletLayoutsCarryTheOptionalViews() {
        // These three are inflated under the sw600dp qualifier set on this test, which picks the
        // tablet variants of their layouts.
        for (binding in listOf(ActivityDetailsBinding::class.java, FragmentTicketsBinding::class.java,
                MenuHeaderLayoutBinding::class.java)) {
            val bound = inflate(binding)
            // Class.fields lists the binding's public fields, which on a generated binding hold
            // the views bound by id. A field left null fails with a message of the form
            // "BindingName.fieldName".
            for (field in binding.fields) assertNotNull("${binding.simpleName}.${field.name}", field.get(bound))
        }
    }
}
