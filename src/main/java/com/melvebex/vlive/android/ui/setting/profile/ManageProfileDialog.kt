/*
 * Bottom sheet form that creates a new profile or edits the one passed in, collecting name,
 * gender, age (as an age-range radio choice or a picked date of birth), a PIN typed across four
 * one-character fields and a cropped picture. newInstance puts the profile and its type in the
 * arguments and hands the listener and callbacks straight to the instance, and onViewCreated reads
 * those arguments to choose create or edit mode and set up the views. The update button validates
 * the form and calls the presenter, which answers through the ProfileContract.View callbacks here;
 * those notify the listener and dismiss the sheet. The picture moves from picker to optional
 * storage permission to cropper to the file field, through onActivityResult and
 * onRequestPermissionsResult. The fields file, dob, editFlag and pinCheck are shared between the
 * listeners and the submit path.
 */
package com.melvebex.vlive.android.ui.setting.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.api.db.PrefManager
import com.api.getAge
import com.api.model.subscriber.Profile
import com.melvebex.api.ApiError
import com.melvebex.core.FileUtil
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.hideKeyboard
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.exception.AgeException
import com.melvebex.vlive.android.base.exception.NameException
import com.melvebex.vlive.android.base.exception.ValidationException
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.base.ui.VliveBottomSheetDialog
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.databinding.DialogCreateProfileBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfileContract
import com.melvebex.vlive.android.util.ImagePicker
import com.melvebex.vlive.android.util.calculateDob
import com.melvebex.vlive.android.util.getAgeRange
import com.melvebex.vlive.android.util.getDimension
import com.melvebex.vlive.android.util.getGender
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.inVisible
import com.melvebex.vlive.android.util.show
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet dialog to create a new profile or edit an existing one.
 */
class ManageProfileDialog : VliveBottomSheetDialog<ProfileContract.Presenter>(),
    ProfileContract.View, View.OnKeyListener {
    /**
     * Cropped picture file, set only after a successful crop; stays null when no picture was
     * chosen and is passed to the presenter as it stands.
     */
    private var file: File? = null
    /**
     * Date of birth from the date picker, or copied from the stored profile in
     * bindProfileInformation when the age ranges are hidden; sent to the presenter only while the
     * age-range group is not visible.
     */
    private var dob: Calendar? = null

    /** No age given yet: no age range checked while the age ranges show, else no date of birth picked. */
    private val isDobMissing: Boolean
        get() = if (dialogCreateProfileBinding.groupAgeRange.visibility == View.VISIBLE)
            dialogCreateProfileBinding.radioGroupAgeRange.checkedRadioButtonId == View.NO_ID
        else dob.isNull()

    /**
     * Picked image kept while the READ_EXTERNAL_STORAGE request with code 201 is pending, so
     * onRequestPermissionsResult can still crop it; a successful crop replaces it with the cropped
     * image's Uri.
     */
    private var mImageUri: Uri? = null
    /**
     * Set only when newInstance receives a non-null listener, so every use first checks
     * isInitialized.
     */
    private lateinit var manageProfileListener: ManageProfileListener
    /**
     * Becomes true when the picture button is tapped or a PIN field is edited; editDataChange
     * returns it when the name, gender and age all match the stored profile.
     */
    private var editFlag = false
    private lateinit var dialogCreateProfileBinding: DialogCreateProfileBinding
    /**
     * createProfile refuses an empty PIN only while this is true; the date picker sets it to false
     * in both of its branches.
     */
    private var pinCheck: Boolean = false
    @Inject
    lateinit var prefManager: PrefManager
    /**
     * Null until onViewCreated, then true exactly when no profile came in the arguments.
     */
    private var isCreate: Boolean? = null
    private var profile: Profile? = null
    /**
     * Called with exactly one of email or mobile number non-null; whether it was supplied also
     * decides if the email and mobile rows are shown.
     */
    private var accountUpdate: ((email: String?, mobileno: String?) -> Unit)? = null
    /**
     * Read back from the arguments; only the value "MASTER" shows the account rows and allows the
     * set-password route.
     */
    private var profileType: String? = null
    /**
     * Called with true as its first argument and one of email or mobile, when the subscriber has
     * no password set yet.
     */
    private var setPasswordDialog: ((setPassword:Boolean?, email: String?, mobileno: String?) -> Unit)? = null


    companion object {
        /**
         * Only profile and profileType go into the arguments bundle; the listener and both
         * callbacks are set on the instance, so a system-recreated dialog does not have them,
         * which is why onCreate closes it in that case.
         */
        fun newInstance(
            profile: Profile?,
            manageProfileListener: ManageProfileListener?,
            accountUpdate: ((email: String?, mobileno: String?) -> Unit)? = null,
            profileType: String? = null,
            setPasswordDialog: ((setPassword:Boolean?, email: String?, mobileno: String?) -> Unit)? = null
        ) = ManageProfileDialog().also { dialog ->
            dialog.arguments = Bundle().also { bundle ->
                bundle.putParcelable("profile", profile)
                bundle.putString("profileType", profileType ?: "")
            }
            // A null listener leaves manageProfileListener uninitialized, and each later use is
            // guarded for that.
            manageProfileListener?.let(dialog::setManageProfileListener)
            dialog.setAccountUpdateListener(accountUpdate)
            dialog.setPasswordDialogListener(setPasswordDialog)
        }
    }

    /**
     * Theme used for the full-width bottom sheet.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetFullDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before any view exists, so presenter results reach this object through the View
        // callbacks below.
        presenter().attach(this)
        // Recreated by the system, the sheet has lost the listener and callbacks that newInstance
        // gave it, so it closes instead of failing on the listener it no longer has.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is lateinit and created here; every method that touches views depends on this
        // running first.
        dialogCreateProfileBinding =
            DialogCreateProfileBinding.inflate(inflater, container, false)
        return dialogCreateProfileBinding.root
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read only here, so profile and profileType stay null until the view has
        // been created.
        profile = arguments?.getParcelable("profile")
        profileType = arguments?.getString("profileType")
        // Makes the sheet span the screen width and take only the height of its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Create mode when no profile was passed; the update button and the date picker branch on
        // this.
        isCreate = profile == null
        // Both groups start with nothing checked; in edit mode bindProfileInformation then checks
        // the stored values.
        dialogCreateProfileBinding.radioGroupGender.clearCheck()
        dialogCreateProfileBinding.radioGroupAgeRange.clearCheck()
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this,if(isCreate == false) "EditProfile" else "Add Profile")

        dialogCreateProfileBinding.apply {
            // With kids mode off the below-13 choice is hidden, and the next button's start margin
            // is zeroed so the row still starts flush.
            if (!presenter().isKidsModeEnable()) {
                radioButtonBelow13.hide()
                radioButtonBetween13To17.layoutParams =
                    (radioButtonBetween13To17.layoutParams as RadioGroup.LayoutParams).also {
                        it.marginStart = requireContext().getDimension(R.dimen.size_0dp)
                    }
            }
            // fetchAgeRange chooses the age input, radio ranges or a date field, and later code
            // tells the two apart by groupAgeRange's visibility, e.g. in isDobMissing,
            // createProfile, updateProfile and editDataChange.
            if (presenter().fetchAgeRange()) {
                groupAgeRange.show()
                radioGroupAgeRange.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
                    ageRangeCheckedListener(checkedId)
                }
            } else {
                editDob.show()
            }
            radioGroupGender.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
                genderCheckedListener(checkedId)
            }
            // Runs after the check listeners are attached, so restoring the gender and age range
            // also updates the button alphas.
            if (!isCreate!!) {
                bindProfileInformation()
            }

            // The Other gender button is hidden whatever the profile's gender.
            radioButtonOther.hide()
            // These rows are filled only when the signed-in subscriber is the profile being
            // edited: with both email and mobile each row shows its value and "change"; with email
            // only, the mobile row shows a hint and "update"; with mobile only, the opposite.
            // Otherwise the layout's own texts stay.
            if (presenter().getSubscriber()?.subscriberId == profile?.profileId && presenter().getSubscriber()?.email.isNotNull() && presenter().getSubscriber()?.mobileNo.isNotNull() ) {
                emailchange.text = getString(R.string.change)
                inputemail.text = presenter().getSubscriber()?.email
                numberchange.text = getString(R.string.change)
                inputnumber.text = presenter().getSubscriber()?.mobileNo
            } else if (presenter().getSubscriber()?.subscriberId == profile?.profileId && presenter().getSubscriber()?.email.isNotNull()) {
                numberchange.text = getString(R.string.update)
                inputnumber.text = getString(R.string.hint_mobile_number)
                emailchange.text = getString(R.string.change)
                inputemail.text = presenter().getSubscriber()?.email
            } else if (presenter().getSubscriber()?.subscriberId == profile?.profileId && presenter().getSubscriber()?.mobileNo.isNotNull()) {
                numberchange.text = getString(R.string.change)
                emailchange.text = getString(R.string.update)
                inputemail.text = getString(R.string.email)
                inputnumber.text = presenter().getSubscriber()?.mobileNo
            }
            // Every button goes through one SafeClickListener that dispatches by view id.
            editDob.setOnClickListener(clickListener)
            buttonUpdate.setOnClickListener(clickListener)
            imageUpload.setOnClickListener(clickListener)
            imageButtonClose.setOnClickListener(clickListener)
            emailchange.setOnClickListener(clickListener)
            numberchange.setOnClickListener(clickListener)
            editTextListeners()
        }
        // The email and mobile rows show only when the account-update feature flag is true, an
        // accountUpdate callback was given and the profile type is "MASTER"; any other case hides
        // them.
        if(prefManager.appConfig?.featureEnabled?.isAccountUpdateEnabled == true && accountUpdate.isNotNull() && profileType == "MASTER"){
            dialogCreateProfileBinding.emailLayout.show()
            dialogCreateProfileBinding.mobilenumberLayout.show()
        }
        else {
            dialogCreateProfileBinding.emailLayout.hide()
            dialogCreateProfileBinding.mobilenumberLayout.hide()
        }
    }

    /**
     * Shows the chosen age range at full opacity and dims the rest to the values passed.
     */
    private fun setageRangeAlpha(alphaForBelow13: Float, alphaForBetween13To17:Float, alphaForBetween18To30:Float, alphaForBetween31To45:Float, alphaForAbove45:Float){
        dialogCreateProfileBinding.apply {
            radioButtonBelow13.alpha = alphaForBelow13
            radioButtonBetween13To17.alpha = alphaForBetween13To17
            radioButtonBetween18To30.alpha = alphaForBetween18To30
            radioButtonBetween31To45.alpha = alphaForBetween31To45
            radioButtonAbove45.alpha = alphaForAbove45
        }
    }

    /**
     * Same pattern as setageRangeAlpha for the three gender buttons.
     */
    private fun setgenderAlpha(alphaForFemale: Float, alphaForMale: Float, alphaForOther: Float){
        dialogCreateProfileBinding.apply {
            radioButtonFemale.alpha = alphaForFemale
            radioButtonMale.alpha = alphaForMale
            radioButtonOther.alpha = alphaForOther
        }
    }

    /**
     * Example: checking 18 to 30 gives alphas 0.7, 0.7, 1, 0.7, 0.7. An id not listed, such as
     * NO_ID from clearCheck, leaves the alphas as they are.
     */
    private val ageRangeCheckedListener : (checkedId: Int) -> Unit = { checkedId : Int ->
        when (checkedId) {
            R.id.radioButtonBelow13 -> setageRangeAlpha(1f, 0.7f, 0.7f, 0.7f, 0.7f)

            R.id.radioButtonBetween13To17 -> setageRangeAlpha(0.7f, 1f, 0.7f, 0.7f, 0.7f)

            R.id.radioButtonBetween18To30 -> setageRangeAlpha(0.7f, 0.7f, 1f, 0.7f, 0.7f)

            R.id.radioButtonBetween31To45 -> setageRangeAlpha(0.7f, 0.7f, 0.7f, 1f, 0.7f)

            R.id.radioButtonAbove45 -> setageRangeAlpha(0.7f, 0.7f, 0.7f, 0.7f, 1f)
        }
    }

    /**
     * Same scheme as ageRangeCheckedListener: the checked gender at 1, the others at 0.7.
     */
    private val genderCheckedListener : (checkedId: Int) -> Unit = { checkedId : Int ->
        when(checkedId) {
            R.id.radioButtonFemale -> setgenderAlpha(1f, 0.7f, 0.7f)

            R.id.radioButtonMale -> setgenderAlpha(0.7f, 1f, 0.7f)

            R.id.radioButtonOther -> setgenderAlpha(0.7f, 0.7f, 1f)
        }
    }


    private val clickListener = SafeClickListener { view: View? ->
        when (view?.id) {
            // Closing reports failure to the listener, when one was set, before the sheet goes
            // away.
            R.id.imageButtonClose -> {
                if (::manageProfileListener.isInitialized) {
                    manageProfileListener.onManageProfileFailed()
                }
                dismiss()
            }
            R.id.buttonUpdate -> {
                dialogCreateProfileBinding.apply {
                    context.hideKeyboard(editDob)
                    // The four PIN fields must all hold the same length. Example: "1", "2", "",
                    // "3" fails and shows invalid_pin, while four empty fields pass and give an
                    // empty PIN, which editDataChange treats as no PIN change.
                    if (editTextPinFirst.length() == editTextPinSecond.length()
                        && editTextPinFirst.length() == editTextPinThird.length()
                        && editTextPinFirst.length() == editTextPinFourth.length()
                    ) {
                        // Each part is trimmed and the four are joined in field order.
                        val pin =
                            "${editTextPinFirst.text?.trim()}${editTextPinSecond.text?.trim()}${editTextPinThird.text?.trim()}${editTextPinFourth.text?.trim()}"
                        if (isCreate as Boolean) {
                            createProfile(pin)
                        } else {
                            updateProfile(pin)
                        }
                    }else{
                        context.toast(getString(R.string.invalid_pin))
                    }
                }
            }
            // editFlag turns true when the picker is opened, before any picture comes back.
            R.id.imageUpload -> {
                editFlag = true
                selectImage()
            }
            R.id.editDob -> {
                // The picker opens on today's date; the callback replaces calendar with the picked
                // day.
                var calendar = Calendar.getInstance()
                val datePickerDialog = DatePickerDialog(
                    requireContext(),
                    { _: DatePicker, year: Int, month: Int, date: Int ->
                        calendar = Calendar.getInstance().apply {
                            set(year, month, date)
                        }
                        // Written in the "dd MMMM yyyy" format that editDataChange compares with
                        // the stored date of birth.
                        dialogCreateProfileBinding.editDob?.setText(
                            calendar.time.format("dd MMMM yyyy"))
                        dob = calendar
                        // At or above prefManager.age the PIN section is shown. Below it, only a
                        // new profile hides the PIN section; inVisible keeps its space in the
                        // layout. Editing a younger profile leaves the PIN section as it was.
                        if (getAge(dob) >= prefManager.age) {
                            dialogCreateProfileBinding.textPinLabel.show()
                            dialogCreateProfileBinding.pinLayout.show()
                            pinCheck = false
                        } else {
                            if (profile.isNull()) {
                                pinCheck = false
                                dialogCreateProfileBinding.textPinLabel.inVisible()
                                dialogCreateProfileBinding.pinLayout.inVisible()
                            }
                        }
                    },
                    calendar.get(
                        Calendar.YEAR
                    ),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)
                )
                // The latest pickable date is the moment the picker opened, so future birth dates
                // cannot be chosen.
                if (profile?.kidsMode != getString(R.string.no) && presenter().isKidsModeEnable()) {
                    datePickerDialog.datePicker.maxDate =
                        calendar.timeInMillis
                } else {
                    datePickerDialog.datePicker.maxDate = calendar.timeInMillis
                }
                datePickerDialog.show()
            }
            R.id.emailchange -> {
                // The sheet closes first, then hands over to one of the callbacks: set-password
                // when the subscriber's setpassword is "NO" on a MASTER profile, otherwise
                // accountUpdate. A missing email is sent as "" and the mobile as null.
                dismiss()
                if(presenter().getSubscriber()?.setpassword == "NO" && profileType == "MASTER") {
                    setPasswordDialog?.invoke(true, presenter().getSubscriber()?.email ?: "",null)
                }else {
                    accountUpdate?.invoke(
                        presenter().getSubscriber()?.email ?: "",
                        null
                    )
                }
            }
            R.id.numberchange -> {
                // Same as the email branch, with the mobile number passed and email null.
                dismiss()
                if(presenter().getSubscriber()?.setpassword == "NO" && profileType == "MASTER"){
                    setPasswordDialog?.invoke(true, null,presenter().getSubscriber()?.mobileNo ?: "")
                }else {
                    accountUpdate?.invoke(
                        null,
                        presenter().getSubscriber()?.mobileNo ?: ""
                    )
                }
            }
        }
    }

    /**
     * Checks run in order: empty PIN while pinCheck is true, then missing age, then the presenter
     * call. When the age ranges show, the checked radio id is turned into a date by calculateDob;
     * otherwise the picked dob is sent.
     */
    private fun createProfile(pin: String) {
        try {
            if (pin.length == 0 && pinCheck) {
                context.toast(getString(R.string.invalid_pin_entered))
            } else if (isDobMissing) {
                context.toast(getString(R.string.select_dob))
            } else {
                presenter().createProfile(
                    profileName = dialogCreateProfileBinding.editName.text?.trim().toString(),
                    dob = if (dialogCreateProfileBinding.groupAgeRange.visibility == View.VISIBLE) dialogCreateProfileBinding.radioGroupAgeRange.checkedRadioButtonId.calculateDob() else dob,
                    radioGroup = dialogCreateProfileBinding.radioGroupGender,
                    file = file,
                    pin = pin
                )
            }
        } catch (e: ValidationException) {
            // Hides the loading dialog before reporting the error: a NameException marks the name
            // field, an AgeException shows a toast, and other ValidationException types show
            // nothing more.
            dismissProgress()
            when (e) {
                is NameException -> dialogCreateProfileBinding.editName.error =
                    getString(e.getMessageResId())
                is AgeException -> context.toast(getString(e.getMessageResId()))
            }
        }
    }

    /**
     * A missing age blocks the update only when the profile's kidsMode is "NO". Otherwise
     * editDataChange decides between sending the update and the nothing_to_update toast. A null
     * profile or profileId sends nothing and shows nothing.
     */
    private fun updateProfile(pin: String) {
        if (isDobMissing && (profile?.kidsMode) == "NO") {
            context.toast(getString(R.string.select_dob))
        } else {
            if (editDataChange(pin)) {
                try {
                    profile?.let { profile: Profile ->
                        profile.profileId?.let { profileId ->
                            presenter().updateProfile(
                                id = profileId,
                                profileName = dialogCreateProfileBinding.editName.text?.trim()
                                    .toString(),
                                dob = if (dialogCreateProfileBinding.groupAgeRange.visibility == View.VISIBLE) dialogCreateProfileBinding.radioGroupAgeRange.checkedRadioButtonId.calculateDob() else dob,
                                radioGroup = dialogCreateProfileBinding.radioGroupGender,
                                file = file,
                                pin = pin

                            )
                        }
                    }
                } catch (e: ValidationException) {
                    // Same error handling as in createProfile.
                    dismissProgress()
                    when (e) {
                        is NameException -> dialogCreateProfileBinding.editName.error =
                            getString(e.getMessageResId())
                        is AgeException -> context.toast(getString(e.getMessageResId()))
                    }
                }
            } else {
                context.toast(R.string.nothing_to_update)
            }
        }
    }

    /**
     * Reports whether the form differs from the stored profile. If the name, the gender
     * (case-insensitive), the DOB text and any shown age range all match, and no PIN was typed, the answer falls back
     * to editFlag, which only image and PIN edits set. Any difference returns true. Example: name
     * "Ana" unchanged, empty PIN fields, same gender and a DOB field reading the stored date as
     * "05 March 2010" give editFlag. An empty DOB field counts as unchanged.
     */
    private fun editDataChange(pin: String) =
        if (profile?.profileName.equals(
                dialogCreateProfileBinding.editName.text?.trim().toString()
            )
            && pin.length <= 0
            && profile?.gender.equals(
                dialogCreateProfileBinding.radioGroupGender.getGender(),
                true
            )
            && !(dialogCreateProfileBinding.editDob?.text.toString().isNotEmpty() && !(profile?.dob?.format(
                "dd MMMM yyyy"
            ))
                .equals(dialogCreateProfileBinding.editDob?.text.toString()))
            && (dialogCreateProfileBinding.groupAgeRange.visibility != View.VISIBLE
                || dialogCreateProfileBinding.radioGroupAgeRange.checkedRadioButtonId == (profile?.dob?.let { Calendar.getInstance().apply { time = it } }?.getAgeRange() ?: View.NO_ID))
        ) {
            editFlag
        } else {
            true
        }

    /**
     * Fills the form from the stored profile: title and button text, name, then age as either a
     * checked range or a dob plus the date text, then gender and picture. A kids profile hides all
     * age inputs and the PIN section.
     */
    private fun bindProfileInformation() {
        dialogCreateProfileBinding.apply {
            labelTitle.text = getText(R.string.edit_profile)
            buttonUpdate.text = getText(R.string.update_profile_data)
            editName.setText(profile?.profileName)
            if (profile?.dob != null) {
                // Calendar set to the stored date of birth, so getAgeRange can map it to a radio
                // button id.
                val dobCalendar: Calendar = Calendar.getInstance().apply {
                    profile?.dob?.let { time = it }
                }
                if (presenter().fetchAgeRange()) {
                    // check() fires ageRangeCheckedListener, so the chosen range is drawn at full
                    // opacity.
                    radioGroupAgeRange.check(dobCalendar.getAgeRange())
                    bindRadiobuttons()
                } else {
                    // Qualified this because the binding's apply block is the receiver; it stores
                    // the date in the dialog's dob field.
                    this@ManageProfileDialog.dob = dobCalendar
                    editDob?.setText(profile?.dob?.format("dd MMMM yyyy"))
                }
            }
            // Hiding the age inputs makes isDobMissing look at dob, and for a kids profile
            // updateProfile skips the missing-age check.
            if (profile?.kidsMode == "YES") {
                groupAgeRange.hide()
                editDob.hide()
                textPinLabel.inVisible()
                pinLayout.inVisible()
            }
            // performClick checks the button and runs the gender listener, so the alphas match;
            // any other value, null included, clears the group.
            when (profile?.gender) {
                "MALE" -> dialogCreateProfileBinding.radioButtonMale?.performClick()
                "FEMALE" -> dialogCreateProfileBinding.radioButtonFemale?.performClick()
                "OTHER" -> dialogCreateProfileBinding.radioButtonOther?.performClick()
                else -> {
                    dialogCreateProfileBinding.radioGroupGender.clearCheck()
                }
            }
            // Loads the stored picture into the avatar; a crop later replaces it with the local
            // file.
            GlideApp.with(imageAddProfile).load(profile?.picture).profile()
                .into(imageAddProfile)
        }

    }

    /**
    Bind all the radio buttons according to profile kids mode
     */
    private fun bindRadiobuttons() {
        // Compares kidsMode with the string resource R.string.no, while other checks in this
        // dialog use the literal "NO".
        if (profile?.kidsMode == getString(R.string.no)) {
            dialogCreateProfileBinding.radioButtonBelow13.hide()
            context?.let { context ->
                val dimension = context.getDimension(R.dimen.size_0dp)
                (dialogCreateProfileBinding.radioButtonBetween13To17.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                    dimension
            }
        }
    }

    /**
    Edit text on change listener
    get pin from the user
    */
    @SuppressLint("ClickableViewAccessibility")
    private fun editTextListeners() {
        // Typing moves focus forward; clearing a field moves it back and sets editFlag; filling
        // the fourth field hides the keyboard.
        dialogCreateProfileBinding.apply {
            editTextPinFirst.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Only non-empty text acts here, and emptying the first field does nothing, since
                // no earlier field exists.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isNotEmpty()) {
                        editFlag = true
                        editTextPinSecond.requestFocus()
                    }
                }
            })
            editTextPinSecond.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Null or non-empty text moves on to the third field; empty text means a
                    // delete, so editFlag is set and focus goes back.
                    if (s == null || s.isNotEmpty()) {
                        editTextPinThird.requestFocus()
                    } else {
                        editFlag = true
                        editTextPinFirst.requestFocus()
                    }
                }
            })

            editTextPinThird.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same rule one field later: forward to the fourth, back to the second.
                    if (s == null || s.isNotEmpty()) {
                        editTextPinFourth.requestFocus()
                    } else {
                        editFlag = true
                        editTextPinSecond.requestFocus()
                    }
                }
            })

            editTextPinFourth.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The last field hides the keyboard instead of moving focus; emptying it goes
                    // back to the third field.
                    if (s == null || s.isNotEmpty()) {
                        requireActivity().hideKeyboard(editTextPinFourth)
                    } else {
                        editFlag = true
                        editTextPinThird.requestFocus()
                    }
                }
            })
            // Delete in an already empty field changes no text, so the watchers never fire; onKey
            // moves focus back in that case. The first field needs no key listener.
            editTextPinSecond.setOnKeyListener(this@ManageProfileDialog)
            editTextPinThird.setOnKeyListener(this@ManageProfileDialog)
            editTextPinFourth.setOnKeyListener(this@ManageProfileDialog)
        }
    }

    /**
     * Left empty here; this dialog does not use the profile list.
     */
    override fun updateProfile(list: List<Profile>) {

    }

    /**
     * Progress is shown in the loading dialog given by getLoadDialog.
     */
    override fun showProgress() {
        getLoadDialog().showProgress()
    }

    override fun dismissProgress() {
        getLoadDialog().dismissProgress()
    }
    override fun onError(apiError: ApiError) {
        // Any API error closes the sheet, then shows the reason as a toast when one is present.
        dismiss()
        if(apiError.isNotNull() && apiError.reason.isNotNull()) {
            context.toast(apiError.reason)
        }
    }

    override fun onProfileCreationSuccess() {
        // dismiss() can throw IllegalStateException once the state is saved; the catch drops it,
        // and the listener is told about success before dismiss runs.
        lifecycleScope.launch {
            try {
                context.toast(R.string.profile_created)
                if (::manageProfileListener.isInitialized) {
                    manageProfileListener.onManageProfileSuccess()
                }
                dismiss()
            } catch (e: IllegalStateException) {
            }
        }

    }

    override fun onProfileUpdateSuccess() {
        lifecycleScope.launch {
            try {
                if (::manageProfileListener.isInitialized) {
                    manageProfileListener.onManageProfileSuccess()
                }
                dismiss()
            } catch (e: IllegalStateException) {
            }
        }
    }

    override fun onProfileSwitchSuccess() {
        // A profile switch is tracked before the listener is told and the sheet closes.
        AnalyticsProvider.getInstance()?.tracker?.switchProfile()
        lifecycleScope.launch {
            try {
                if (::manageProfileListener.isInitialized) {
                    manageProfileListener.onManageProfileSuccess()
                }
                dismiss()
            } catch (e: IllegalStateException) {
            }
        }
    }

    override fun onDeleteProfileSuccess() {
        // Same success pattern as onProfileUpdateSuccess.
        lifecycleScope.launch {
            try {
                if (::manageProfileListener.isInitialized) {
                    manageProfileListener.onManageProfileSuccess()
                }
                dismiss()
            } catch (e: IllegalStateException) {
            }
        }
    }

    /**
     * The picker starts only when ImagePicker.hasPermissionOrRequest returns true. A granted
     * request 102 comes back here.
     */
    private fun selectImage() {
        if (ImagePicker.hasPermissionOrRequest(requireContext(), this)) {
            ImagePicker.startImagePicker(requireContext(), this)
        }
    }

    /**
     * This method call once user select images from gallery
     * or camera
     */
    private fun cropImage(imageUri: Uri) {
        // Result is a square JPEG resized to exactly 256 by 256; it comes back to onActivityResult
        // with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
            .setAspectRatio(1, 1)
            .setRequestedSize(256, 256, CropImageView.RequestSizeOptions.RESIZE_EXACT)
            .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
            .start(requireContext(), this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            102 -> {
                // Only the last grant result decides
                var granted = false
                for (result in grantResults) {
                    granted = result == PackageManager.PERMISSION_GRANTED
                }
                if (granted) {
                    selectImage()
                }
            }
            // Code 201 is the storage request made in onActivityResult; if the first result is
            // granted, the saved image is cropped. If it is denied, nothing is cropped and no
            // message is shown.
            201 -> mImageUri?.takeIf { grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED }
                ?.let(::cropImage)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Getting user selected profile image from gallery or camera
            requestCode == ImagePicker.REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                // A picker result that cannot be parsed becomes Uri.EMPTY, so the later steps
                // receive a non-null Uri.
                val imageUri = ImagePicker.parseImageUri(requireContext(), data) ?: Uri.EMPTY

                // When the cropper needs storage access for this Uri, the Uri is saved and
                // permission is requested, and onRequestPermissionsResult resumes the crop;
                // otherwise cropping starts at once.
                if (CropImage.isReadExternalStoragePermissionsRequired(requireContext(), imageUri)) {
                    mImageUri = imageUri
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 201)
                } else {
                    cropImage(imageUri)
                }
            }

            // Cropped profile image, converted into file
            requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                // Only RESULT_OK is handled; a cancelled or failed crop keeps the previous file
                // and preview.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        mImageUri = result.uri
                        // The cropped Uri is turned into a file path by FileUtil.getPath, and that
                        // file is what createProfile and updateProfile send.
                        file = File(
                            FileUtil.getPath(
                                requireContext(),
                                mImageUri!!
                            ).toString()
                        )
                        // Shows the cropped file in the avatar straight away.
                        GlideApp.with(this).load(file).profile()
                            .into(dialogCreateProfileBinding.imageAddProfile)
                    }
                }
            }
        }
    }

    /**
     * Success is reported after create, update, switch and delete; failure only when the close
     * button is tapped.
     */
    interface ManageProfileListener {
        fun onManageProfileSuccess()
        fun onManageProfileFailed()
    }
    //delete pin value

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down for delete is handled. In an empty field focus moves to the previous
        // field; otherwise the field is cleared, and its watcher then moves focus back and sets
        // editFlag. Example: the fourth field holds "7" and delete is pressed: it is set to "",
        // and its watcher sets editFlag and focuses the third. The event is never consumed.
        if (event?.getAction() == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    dialogCreateProfileBinding.apply {
                        when (v?.id) {
                            R.id.editTextPinSecond -> if (editTextPinSecond.text?.length == 0) {
                                editTextPinFirst.requestFocus()
                                return false
                            } else {
                                editTextPinSecond.setText("")
                            }
                            R.id.editTextPinThird -> if (editTextPinThird.text?.length == 0) {
                                editTextPinSecond.requestFocus()
                                return false
                            } else {
                                editTextPinThird.setText("")
                            }
                            R.id.editTextPinFourth -> if (editTextPinFourth.text?.length == 0) {
                                editTextPinThird.requestFocus()
                                return false
                            } else {
                                editTextPinFourth.setText("")
                            }
                        }
                    }
                }
            }
        }
        return false
    }
    /**
     * Used only by newInstance.
     */
    private fun setAccountUpdateListener(accountUpdate: ((email: String?, mobileno: String?) -> Unit)?) {
        this.accountUpdate = accountUpdate
    }
    /**
     * Returns this so it can be chained, though newInstance uses it through a function reference.
     */
    private fun setManageProfileListener(listener: ManageProfileListener): ManageProfileDialog {
        this.manageProfileListener = listener
        return this
    }
    /**
     * Used only by newInstance; a null callback means the set-password branch does nothing.
     */
    private fun setPasswordDialogListener(setPasswordDialog: ((setPassword: Boolean?, email: String?, mobileno: String?) -> Unit)?) {
        this.setPasswordDialog = setPasswordDialog
    }


}
