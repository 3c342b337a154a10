/*
 * Shows the signed-in subscriber's current profile, a list of their other profiles, and a form
 * that creates a new profile or edits the current one, with a presenter doing the work through
 * ProfileContract. After onActivityCreated attaches the presenter, getProfile is requested and the
 * presenter answers through updateProfile(list), which fills the summary card and the adapter. One
 * click listener routes taps by view id, and its form state (isCreate, dob, file, mImageUri) is
 * shared with the permission and activity-result callbacks until clearUserData resets it. A
 * picture goes from the picker, through an optional storage-permission request, to a square crop
 * whose output becomes file. Each success callback reloads the profiles and returns to the
 * summary.
 */
package com.melvebex.vlive.android.ui.setting.profile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.model.subscriber.Profile
import com.melvebex.api.ApiError
import com.melvebex.core.FileUtil
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.hideKeyboard
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.exception.AgeException
import com.melvebex.vlive.android.base.exception.NameException
import com.melvebex.vlive.android.base.exception.ValidationException
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.databinding.FragmentProfileBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.setting.adapter.ProfileAdapter
import com.melvebex.vlive.android.ui.setting.changepassword.ChangePasswordDialog
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfileContract
import com.melvebex.vlive.android.util.ImagePicker
import com.melvebex.vlive.android.util.calculateDob
import com.melvebex.vlive.android.util.getDimension
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import com.melvebex.widget.ItemOffsetDecoration
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.util.Calendar

class ProfileFragment : VLiveFragment<ProfileContract.Presenter>(), ProfileContract.View {
    /**
     * Inflated in onCreateView; as a lateinit it throws if read before that.
     */
    private lateinit var fragmentProfileBinding: FragmentProfileBinding
    /**
     * PIN dialog handed over by the adapter's switch or forgot-PIN callback, kept so
     * onProfileSwitchSuccess can dismiss it.
     */
    private var dialog: Dialog? = null
    /**
     * Null while no form is open, true after the create button and false after the edit button;
     * the submit branch reads it with !!, so one of those two clicks must come first.
     */
    private var isCreate: Boolean? = null
    /**
     * The current profile, which is the first entry of the most recent list from the presenter.
     */
    private var profile: Profile? = null
    /**
     * The cropped picture to upload; it stays null when no new picture was chosen.
     */
    private var file: File? = null
    /**
     * Date of birth from the picker or copied from the edited profile; it is sent only when the
     * age-range group is hidden.
     */
    private var dob: Calendar? = null
    /**
     * Holds the picked image while the storage permission is pending, then the cropped image's
     * uri.
     */
    private var mImageUri: Uri? = null
    private var isProfileLoaded = false

    private val clickListener = SafeClickListener {
        val v = fragmentProfileBinding
        when (it?.id) {
            R.id.imageUpload -> selectImage()
            R.id.editDob -> {
                var calendar: Calendar = Calendar.getInstance()
                val dialog = context?.let { ctx ->
                    DatePickerDialog(
                        ctx,
                        DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                            calendar = Calendar.getInstance()
                            calendar.set(year, month, dayOfMonth)
                            dob = calendar
                            v.editDob.setText(calendar.time.format("dd MMMM yyyy"))
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                }
                dialog?.datePicker?.maxDate = calendar.timeInMillis
                dialog?.show()
            }
            R.id.buttonCreateProfile -> {
                context.hideKeyboard(v.editDob)
                // The check compares lengths only: all four fields must match the first. For
                // example "1", "2", "", "" gives lengths 1, 1, 0, 0 and shows the toast, while
                // four empty fields pass and give an empty PIN.
                if (v.editTextPinFirst.length() != v.editTextPinSecond.length()
                    || v.editTextPinFirst.length() != v.editTextPinThird.length()
                    || v.editTextPinFirst.length() != v.editTextPinFourth.length()
                ) {
                    context.toast(getString(R.string.invalid_pin))
                    return@SafeClickListener
                }
                val pin = "${v.editTextPinFirst.text?.trim()}${v.editTextPinSecond.text?.trim()}${v.editTextPinThird.text?.trim()}${v.editTextPinFourth.text?.trim()}"
                // Chooses between create and update using the mode set when the form was opened.
                if (isCreate!!) {
                    createProfile(pin)
                } else
                    updateProfile(pin)
            }

            // clearUserData sets isCreate back to null, so isCreate = true has to come after it.
            R.id.buttonCreateProfileUI -> {
                v.groupProfileList.visibility = View.GONE
                v.cardViewDefaultProfile.visibility = View.GONE
                clearUserData()
                v.buttonCreateProfile.text = getString(R.string.create)
                v.cardViewCreateProfile.visibility = View.VISIBLE
                bindAgeRangeOrDOB()
                isCreate = true
            }

            // Prefills the form from the current profile; a gender other than the three known
            // values leaves the radio buttons as they were.
            R.id.imageProfileEdit -> {
                isCreate = false
                v.editName.setText(profile?.profileName)
                // The stored date is wrapped in a Calendar, so submitting without touching the
                // picker sends the same date again.
                profile?.dob?.let {
                    dob = Calendar.getInstance().apply {
                        time = it
                    }
                }
                v.editDob.setText(profile?.dob?.format("dd MMMM yyyy"))
                when (profile?.gender) {
                    "MALE" -> v.radioButtonMale.isChecked = true
                    "FEMALE" -> v.radioButtonFemale.isChecked = true
                    "OTHER" -> v.radioButtonOther.isChecked = true
                }
                v.buttonCreateProfile.text = getString(R.string.update)
                GlideApp.with(v.root)
                    .load(profile?.picture)
                    .profile()
                    .into(v.imageViewProfile)
                v.cardViewCreateProfile.visibility = View.VISIBLE
                v.groupProfileList.visibility = View.GONE
                v.cardViewDefaultProfile.visibility = View.GONE
                bindAgeRangeOrDOB()
            }
            R.id.buttonClear -> toggleUI()

            R.id.buttonChangePassword -> {

                val newFragment = ChangePasswordDialog()
                newFragment.show(childFragmentManager, "Password")

            }

            // Returns to the summary without clearing the form, unlike toggleUI, so reopening the
            // form can show the earlier input.
            R.id.buttonClose -> {
                if (presenter().hasMultiProfilesEnable())
                    v.groupProfileList.visibility = View.VISIBLE
                v.cardViewDefaultProfile.visibility = View.VISIBLE
                v.cardViewCreateProfile.visibility = View.GONE
            }
        }
    }
    /**
     * Given to the adapter; it keeps the dialog so it can be dismissed once the presenter reports
     * a successful switch.
     */
    private val switchProfile: (Profile, String, Dialog?) -> Unit = { profile, pin, dialog ->
        this.dialog = dialog
        presenter().switchProfile(profile, pin)
    }

    /**
     * Only keeps the dialog and shows a toast; no presenter call is made.
     */
    private val forgotPin: (Profile, Dialog) -> Unit = { profile, dialog ->
        this.dialog = dialog
        requireContext().toast("ForgotPin")
    }
    private val deleteProfile: (String) -> Unit = {
        presenter().deleteProfile(it)
    }

    /**
     * The checked age-range button is shown at full opacity and the other four at 0.7.
     */
    private val ageRangeCheckedListener: (Int) -> Unit = {
        when (it) {
            R.id.radioButtonBelow13 -> setageRangeAlpha(1f, 0.7f, 0.7f, 0.7f, 0.7f)
            R.id.radioButtonBetween13To17 -> setageRangeAlpha(0.7f, 1f, 0.7f, 0.7f, 0.7f)
            R.id.radioButtonBetween18To30 -> setageRangeAlpha(0.7f, 0.7f, 1f, 0.7f, 0.7f)
            R.id.radioButtonBetween31To45 -> setageRangeAlpha(0.7f, 0.7f, 0.7f, 1f, 0.7f)
            R.id.radioButtonAbove45 -> setageRangeAlpha(0.7f, 0.7f, 0.7f, 0.7f, 1f)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        fragmentProfileBinding = FragmentProfileBinding.inflate(inflater, container, false)
        return fragmentProfileBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The presenter is attached before init because init asks for the profiles, and the reply
        // comes back through this view.
        presenter().attach(this)
        init()

    }

    private fun init() {
        presenter().getProfile()
        fragmentProfileBinding.recyclerViewProfile.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemOffsetDecoration(15))
        }

        fragmentProfileBinding.imageUpload.setOnClickListener(clickListener)
        fragmentProfileBinding.editDob.setOnClickListener(clickListener)
        fragmentProfileBinding.buttonCreateProfile.setOnClickListener(clickListener)
        fragmentProfileBinding.buttonCreateProfileUI.setOnClickListener(clickListener)
        fragmentProfileBinding.imageProfileEdit.setOnClickListener(clickListener)
        fragmentProfileBinding.buttonClose.setOnClickListener(clickListener)
        fragmentProfileBinding.buttonChangePassword.setOnClickListener(clickListener)

    }

    /**
     * The presenter validates its input and reports bad input by throwing ValidationException. The
     * age comes from the checked age-range button through calculateDob when that group is visible,
     * otherwise from dob, which may be null. On failure the loading dialog is closed, name errors
     * go on the name field and age errors go to a toast; other ValidationException types only
     * close the dialog.
     */
    private fun createProfile(pin: String) {
        try {
            presenter().createProfile(
                fragmentProfileBinding.editName.text?.trim().toString(),
                if (fragmentProfileBinding.groupAgeRange.visibility == View.VISIBLE) {
                    calculateDob(fragmentProfileBinding.radioGroupAgeRange.checkedRadioButtonId)
                } else dob,
                fragmentProfileBinding.radioGroupGender,
                file,
                pin
            )
        } catch (e: ValidationException) {
            dismissProgress()
            when (e) {
                is NameException -> fragmentProfileBinding.editName.setError(getString(e.getMessageResId()))
                is AgeException -> context.toast(getString(e.getMessageResId()))
            }
        }
    }

    private fun updateProfile(pin: String) {
        try {
            // When there is no current profile or it has no id, nothing is sent and no message is
            // shown.
            profile?.profileId?.let {
                presenter().updateProfile(
                    it,
                    fragmentProfileBinding.editName.text?.trim().toString(),
                    if (fragmentProfileBinding.groupAgeRange.visibility == View.VISIBLE) {
                        calculateDob(fragmentProfileBinding.radioGroupAgeRange.checkedRadioButtonId)
                    } else dob,
                    fragmentProfileBinding.radioGroupGender,
                    file,
                    pin
                )
            }
        } catch (e: ValidationException) {
            dismissProgress()
            when (e) {
                is NameException -> fragmentProfileBinding.editName.setError(getString(e.getMessageResId()))
                is AgeException -> context.toast(getString(e.getMessageResId()))
            }
        }
    }

    override fun showProgress() {
        showProgress(this.loadDialog)
    }

    override fun dismissProgress() {
        dismissProgress(this.loadDialog)
    }

    /**
     * Clears the form and goes back to the summary card; the profile list is shown only when
     * multiple profiles are enabled.
     */
    private fun toggleUI() {
        clearUserData()
        fragmentProfileBinding.cardViewCreateProfile.visibility = View.GONE
        if (presenter().hasMultiProfilesEnable())
            fragmentProfileBinding.groupProfileList.visibility = View.VISIBLE
        fragmentProfileBinding.cardViewDefaultProfile.visibility = View.VISIBLE
    }

    private fun clearUserData() {
        dob = null
        isCreate = null
        file = null
        mImageUri = null
        // An empty model is loaded so the preview no longer shows the last picked image.
        GlideApp.with(this).load("").profile().into(fragmentProfileBinding.imageViewProfile)
        fragmentProfileBinding.editDob.setText("")
        fragmentProfileBinding.editName.setText("")
    }

    /**
     * Outside kids mode the below-13 option is hidden and the 13–17 button's start margin is reset
     * so it sits at the start. The presenter decides between the age-range buttons and the date
     * field; each branch only shows one view and hides neither.
     */
    private fun bindAgeRangeOrDOB() {
        if (!presenter().isKidsModeEnable()) {
            fragmentProfileBinding.radioButtonBelow13.hide()
            val params =
                fragmentProfileBinding.radioButtonBetween13To17.layoutParams as RadioGroup.LayoutParams
            params.marginStart = getDimension(requireContext(), R.dimen.size_0dp)
            fragmentProfileBinding.radioButtonBetween13To17.layoutParams = params
        }
        if (presenter().fetchAgeRange()) {
            fragmentProfileBinding.groupAgeRange.show()
            fragmentProfileBinding.radioGroupAgeRange.setOnCheckedChangeListener { _, it ->
                ageRangeCheckedListener(it)
            }
        } else
            fragmentProfileBinding.editDob.show()
    }

    private fun setageRangeAlpha(
        alphaForBelow13: Float, alphaForBetween13To17: Float,
        alphaForBetween18To30: Float, alphaForBetween31To45: Float, alphaForAbove45: Float
    ) {
        fragmentProfileBinding.radioButtonBelow13.alpha = alphaForBelow13
        fragmentProfileBinding.radioButtonBetween13To17.alpha = alphaForBetween13To17
        fragmentProfileBinding.radioButtonBetween18To30.alpha = alphaForBetween18To30
        fragmentProfileBinding.radioButtonBetween31To45.alpha = alphaForBetween31To45
        fragmentProfileBinding.radioButtonAbove45.alpha = alphaForAbove45
    }

    override fun onError(apiError: ApiError) {
        // Only a non-null reason is shown; otherwise the error passes silently.
        if (apiError.isNotNull() && apiError.reason.isNotNull()){
            requireActivity().toast(apiError.reason)
        }
    }

    /**
     * After the base retry, the profiles are requested again, and the reply arrives through
     * updateProfile.
     */
    override fun retry() {
        super.retry()
        presenter().getProfile()
    }

    /**
     * The list must be non-empty and really mutable: get(0) fails on an empty list, and removeAt
     * changes the caller's list. For example [A, B, C] makes A the current profile and gives the
     * adapter [B, C].
     */
    override fun updateProfile(list: List<Profile>) {
        isProfileLoaded = true
        // The first entry is the current profile; the rest are listed below it
        profile = list.get(0)
        (list as MutableList<Profile>).removeAt(0)
        fragmentProfileBinding.recyclerViewProfile.adapter = ProfileAdapter(
            requireActivity(), list,
            presenter().isMasterProfile(),
            profile?.kidsMode == getString(R.string.yes)
        ).apply {
            switchProfileListener(switchProfile)
            deleteProfileListener(deleteProfile)
            forgotPinListener(forgotPin)
        }
        // The subscriber supplies only the email; name, gender, date of birth and picture come
        // from the current profile.
        val subscriber = presenter().getSubscriber()
        fragmentProfileBinding.textUserName.text = profile?.profileName
        fragmentProfileBinding.textUserEmail.text = subscriber?.email
        val gender = "${getString(R.string.gender)}- ${profile?.gender}"
        val dob = "${getString(R.string.dob)}- ${profile?.dob?.format("dd MMM yyyy")}"
        fragmentProfileBinding.textUserGender.text = gender
        fragmentProfileBinding.textUserDod.text = dob
        GlideApp.with(this).load(profile?.picture).profile()
            .into(fragmentProfileBinding.imageDefaultProfile)

        if (presenter().hasMultiProfilesEnable())
            fragmentProfileBinding.groupProfileList.visibility = View.VISIBLE
        fragmentProfileBinding.cardViewDefaultProfile.visibility = View.VISIBLE

    }

    /**
     * The four success callbacks below each reload the list and reset the form, so the summary
     * shows the server's data again.
     */
    override fun onProfileCreationSuccess() {
        presenter().getProfile()
        toggleUI()
    }

    override fun onProfileUpdateSuccess() {
        presenter().getProfile()
        toggleUI()
    }

    /**
     * Closes the PIN dialog kept by switchProfile and records the switch with the analytics
     * tracker when one is available.
     */
    override fun onProfileSwitchSuccess() {
        dialog?.dismiss()
        AnalyticsProvider.getInstance()?.tracker?.switchProfile()
        presenter().getProfile()
        toggleUI()
    }

    override fun onDeleteProfileSuccess() {
        presenter().getProfile()
        toggleUI()
    }

    /**
     * If the permission is not yet held, the picker starts later from onRequestPermissionsResult.
     */
    private fun selectImage() {
        if (ImagePicker.hasPermissionOrRequest(requireContext(), this)) {
            ImagePicker.startImagePicker(requireContext(), this)
        }
    }

    /**
     * Crops to a square of exactly 256 by 256 pixels, saved as JPEG; the result comes back to
     * onActivityResult under CropImage's request code.
     */
    private fun cropImage(imageUri: Uri) {
        CropImage.activity(imageUri)
            .setAspectRatio(1, 1)
            .setRequestedSize(256, 256, CropImageView.RequestSizeOptions.RESIZE_EXACT)
            .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
            .start(requireContext(), this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // When permission is granted, image selection runs again, and this time the picker
            // opens.
            102 -> {
                // Only the last result decides; no results means not granted
                var permissionGranted = false
                for (result in grantResults) {
                    permissionGranted = result == PackageManager.PERMISSION_GRANTED
                }
                if (permissionGranted) {
                    selectImage()
                }
            }
            // Code 201 is the storage request made in onActivityResult; the uri kept there is
            // cropped once the first result is granted.
            201 -> {
                if (mImageUri != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cropImage(mImageUri!!)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image picker result. An unreadable result becomes Uri.EMPTY and still goes on
        // to the crop step.
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val imageUri = ImagePicker.parseImageUri(requireContext(), data) ?: Uri.EMPTY
            // When the cropper needs read access to this uri, the uri is kept and cropping
            // continues after the 201 permission result.
            if (CropImage.isReadExternalStoragePermissionsRequired(requireContext(), imageUri)) {
                mImageUri = imageUri
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    201
                )
            } else {
                cropImage(imageUri)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // This is the request code the cropper's start uses. The result is read before
            // resultCode is checked, and a cancelled crop leaves file unchanged.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                mImageUri = result.uri
                // The cropped uri is turned into a file path, and that file is what create or
                // update uploads and what the preview shows.
                val imagePath = FileUtil.getPath(requireContext(), mImageUri!!).toString()
                file = File(imagePath)
                GlideApp.with(this).load(file).profile().into(fragmentProfileBinding.imageViewProfile)
            }
        }
    }
}
