/*
 * Shows a non-cancelable dialog for filing a support ticket and sends its title, message, category
 * and attached files to the presenter. Once the view exists the presenter is attached, and init
 * fills the category spinner from the presenter's categories and wires the listeners. Attachments
 * come from a bottom sheet offering gallery or document picking. A permission request may come
 * first, and the requestOpenDocument flag decides which picker the grant resumes. Picker results
 * are turned into File objects, size-checked and stored in fileList, which callCreateTicketApi
 * hands to the presenter. The presenter answers through showProgress, dismissProgress, onSuccess
 * and onError.
 */
package com.melvebex.vlive.android.ui.tickets.createTicket

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.api.db.PrefManager
import com.api.model.config.TicketCategories
import com.melvebex.api.ApiError
import com.melvebex.core.FileUtil
import com.melvebex.core.extensions.hideKeyboard
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.exception.CategoryException
import com.melvebex.vlive.android.base.exception.MessageException
import com.melvebex.vlive.android.base.exception.TitleException
import com.melvebex.vlive.android.base.exception.ValidationException
import com.melvebex.vlive.android.base.module.VLiveDialogFragment
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.databinding.FragmentCreateTicketBinding
import com.melvebex.vlive.android.file_download.FileDownload
import com.melvebex.vlive.android.interfaces.CreateTicket
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketContract
import com.melvebex.vlive.android.util.BottomSheet
import com.melvebex.vlive.android.util.ImagePicker
import com.melvebex.vlive.android.util.addRemoveFile
import com.melvebex.vlive.android.util.getDimension
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Passive view of the create-ticket contract: it gathers input and renders results, while the
 * presenter does the creating.
 */
class CreateTicketDialog : VLiveDialogFragment<CreateTicketContract.Presenter>(),
    CreateTicketContract.View {

    /**
     * Assigned in onCreateView, so every method that touches the layout must run after that.
     */
    private lateinit var fragmentCreateTicketBinding: FragmentCreateTicketBinding
    /**
     * Set only by newInstance through setCreateTicketInterface, so a dialog rebuilt by the
     * framework has it uninitialized; onSuccess checks for that.
     */
    lateinit var createTicket: CreateTicket
    /**
     * Reset to an empty string in init, then overwritten in callCreateTicketApi with the
     * apiCategory whose title matches the spinner selection.
     */
    private lateinit var category: String
    private var mImageUri: Uri? = null

    /**
     * Kept after init so the selected display title can be mapped back to its apiCategory when the
     * ticket is submitted.
     */
    private var listTicketCategories: List<TicketCategories>? = null
    /**
     * Lower-cased language code, used as the key into each category's categoryTitle map.
     */
    private var appLanguage: String? = null

    @Inject lateinit var prefManager: PrefManager

    /**
     * Display titles in the order of listTicketCategories, minus categories that have no title for
     * the current language; this list backs the spinner.
     */
    private val listCategories: ArrayList<String> = ArrayList()
    /**
     * Attachments in the order they were picked; the presenter receives this same list object.
     */
    private val fileList = ArrayList<File>()

    /**
     * Characters that the title filter strips from any typed or pasted text.
     */
    private val blockCharacterSet = "!#$%&'()*+,-/:;<=>?@[]^_`{|}~"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment framework attaches the returned
        // root itself.
        fragmentCreateTicketBinding = FragmentCreateTicketBinding.inflate(inflater, container, false)
        return fragmentCreateTicketBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
    }

    @SuppressLint("DefaultLocale")
    override fun init() {
        fragmentCreateTicketBinding.groupHeader.show()
        context.hideKeyboard(fragmentCreateTicketBinding.editTicketTitle)
        category = ""
        // For example a stored code "EN" becomes the key "en".
        appLanguage = prefManager.languageCode.toLowerCase(Locale.getDefault())
        listTicketCategories = presenter().ticketCategories

        if (listTicketCategories.isNotNull()) {
            for (model in listTicketCategories ?: emptyList()) {
                // A category with no title under this key is left out of the spinner, so it cannot
                // be chosen.
                model.categoryTitle?.get(appLanguage ?: "default")?.let { category ->
                    listCategories.add(category)
                }
            }
        }

        fragmentCreateTicketBinding.apply {
            buttonCreateTicket.setOnClickListener(clickListener)
            buttonAttachDocument.setOnClickListener(clickListener)

            // Built after the loop above, so the spinner shows every title collected there.
            spinnerSelectedCategory.adapter =
                ArrayAdapter(requireContext(), R.layout.spinner_item, listCategories)
            spinnerSelectedCategory.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?, view: View?, position: Int, id: Long
                    ) {
                        // Any selection re-enables the create button, which a click disables until
                        // validation fails or a new selection is made.
                        buttonCreateTicket.isEnabled = true
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        }

        // Sizes the window from dimension resources and turns off cancel by back press or outside
        // touch, so only the close button or a presenter result dismisses it.
        dialog?.window?.apply {
            setLayout(
                getDimension(context, R.dimen.create_ticket_dialog_width),
                getDimension(context, R.dimen.create_ticket_dialog_height)
            )

            setBackgroundDrawableResource(R.color.c_p_window_background_dark_1)
            isCancelable = false
        }

        fragmentCreateTicketBinding.imageButtonClose.setOnClickListener { dismiss() }
        // Attaches the block-character filter to the title field only; the message field accepts
        // every character.
        fragmentCreateTicketBinding.editTicketTitle.filters = arrayOf(filter)

        fragmentCreateTicketBinding.editTicketTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Hides the shared error text as soon as the title has any content.
                if ((fragmentCreateTicketBinding.editTicketTitle.text?.length ?: 0) > 0) {
                    fragmentCreateTicketBinding.textErrorMessage.hide()
                }

                // Clears a lone space, so the title cannot start with whitespace; typing " "
                // leaves the field empty, while "a " is kept.
                if (fragmentCreateTicketBinding.editTicketTitle.length() == 1) {
                    if (fragmentCreateTicketBinding.editTicketTitle.text.toString() == " ") {
                        fragmentCreateTicketBinding.editTicketTitle.setText("")
                    }
                }
            }
        })

        // Same handling as the title: hides the error once text exists and clears a lone leading
        // space.
        fragmentCreateTicketBinding.editCreateMessage.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if ((fragmentCreateTicketBinding.editCreateMessage.text?.length ?: 0) > 0) {
                        fragmentCreateTicketBinding.textErrorMessage.hide()
                    }

                    if (fragmentCreateTicketBinding.editCreateMessage.length() == 1) {
                        if (fragmentCreateTicketBinding.editCreateMessage.text.toString() == " ") {
                            fragmentCreateTicketBinding.editCreateMessage.setText("")
                        }
                    }
                }
            })
    }

    override fun showProgress() {
        // Both progress methods delegate to the base class's loadDialog.
        showProgress(loadDialog)
    }

    override fun dismissProgress() {
        dismissProgress(loadDialog)
    }

    override fun onSuccess() {
        // createTicket is only assigned in newInstance, so a dialog that the framework recreates
        // tells the fragment that shows it.
        (if (::createTicket.isInitialized) createTicket else parentFragment as? CreateTicket)?.onSuccessTicketCreated()
        // The listener is notified before dismissing, while the fragment is still attached.
        dismiss()
    }

    override fun onError(apiError: ApiError) {
        // Shows the API's reason and closes the dialog, so anything the user entered is discarded.
        context.toast(apiError.reason)
        dismiss()
    }

    private fun setCreateTicketInterface(listener: CreateTicket) {
        createTicket = listener
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Code 102 counts as granted only when the result array is non-empty and every entry
            // is granted; an empty array, as from a cancelled request, opens nothing.
            102 -> {
                var allGranted = grantResults.isNotEmpty()
                for (result in grantResults) {
                    allGranted = allGranted && result == PackageManager.PERMISSION_GRANTED
                }
                if (allGranted) {
                    // requestOpenDocument records which picker the user asked for before the
                    // permission prompt appeared.
                    if (requestOpenDocument) {
                        FileDownload.selectDocumentFile(this)
                    } else {
                        selectImage()
                    }
                }
            }

            201 -> {
                if (mImageUri.isNotNull() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mImageUri?.let { fileList.add(File(FileUtil.getPath(requireContext(), it).toString())) }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Gallery result; bindImagePickerImage also handles a null intent.
            requestCode == ImagePicker.REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                bindImagePickerImage(data)
            }

            // Document result. The content Uri is resolved to a file path, and any exception while
            // doing so is caught, leaving fileList unchanged.
            requestCode == FileDownload.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null -> {
                try {
                    data.data?.let {
                        val finalPath = FileUtil.getPath(requireContext(), it)
                        finalPath?.let { path -> addDocumentView(File(path)) }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun bindImagePickerImage(data: Intent?) {
        data?.let {
            // Uri.EMPTY stands in when parsing fails, so getPath still gets a non-null Uri; a null
            // path then reaches addDocumentView as null, which only re-shows the dialog.
            val uri = ImagePicker.parseImageUri(requireContext(), it) ?: Uri.EMPTY
            val finalPath = FileUtil.getPath(requireContext(), uri)
            addDocumentView(finalPath?.let { path -> File(path) })
        } ?: return addDocumentView(
            ImagePicker.parseImageUri(requireContext(), data)?.path?.let { File(it) }
        )
    }

    private val clickListener = SafeClickListener(onSafeClick = { view ->
        when (view?.id) {
            R.id.buttonCreateTicket -> {
                try {
                    // The button is disabled before the call so a second tap cannot submit twice;
                    // each validation branch below turns it back on.
                    fragmentCreateTicketBinding.buttonCreateTicket.isEnabled = false
                    // Validation failures arrive here as exceptions thrown synchronously from this
                    // call.
                    callCreateTicketApi()
                } catch (e: ValidationException) {
                    when (e) {
                        is TitleException -> {
                            fragmentCreateTicketBinding.buttonCreateTicket.isEnabled = true
                            // Each branch closes the load dialog, in case progress was already
                            // shown before validation failed.
                            loadDialog.dismiss()
                            fragmentCreateTicketBinding.editTicketTitle.error = getString(e.getMessageResId())
                        }
                        is MessageException -> {
                            fragmentCreateTicketBinding.buttonCreateTicket.isEnabled = true
                            loadDialog.dismiss()
                            fragmentCreateTicketBinding.editCreateMessage.error =
                                getString(e.getMessageResId())
                        }
                        is CategoryException -> {
                            fragmentCreateTicketBinding.buttonCreateTicket.isEnabled = true
                            loadDialog.dismiss()
                            // A category error has no field to mark, so it is shown as a toast.
                            context.toast(getString(e.getMessageResId()))
                        }
                    }
                }
            }

            R.id.buttonAttachDocument -> {
                BottomSheet.showBottomSheet(requireActivity(), object : BottomSheet.BottomSheetClickListener {
                    override fun galleryClicked() {
                        // Cleared so that a permission grant for the gallery path resumes with
                        // selectImage and not the document picker.
                        requestOpenDocument = false
                        selectImage()
                    }

                    override fun documentClicked() {
                        // The document picker opens at once only when hasPermissionOrRequest
                        // returns true. Otherwise the flag makes the permission result open it
                        // later.
                        if (ImagePicker.hasPermissionOrRequest(requireContext(), this@CreateTicketDialog)) {
                            // Permission is already held, so the document picker opens straight
                            // away.
                            FileDownload.selectDocumentFile(this@CreateTicketDialog)
                        } else {
                            requestOpenDocument = true
                        }
                    }
                })
            }
        }
    })
    /**
     * Internal and mutable because the click handler and onRequestPermissionsResult share it
     * between the permission request and its result.
     */
    internal var requestOpenDocument = false

    /**
     * Returning null keeps the input as it is; otherwise the input is replaced by its text without
     * blocked characters, so pasting "a#b" inserts "ab".
     */
    private val filter =
        InputFilter { source: CharSequence?, _: Int, _: Int, _: Spanned?, _: Int, _: Int ->
            if (source != null && source.any { blockCharacterSet.contains(it) }) {
                source.filterNot { blockCharacterSet.contains(it) }
            } else {
                null
            }
        }

    /**
     * callCreateTicketApi
     * To create the ticket
     */

    private fun callCreateTicketApi() {
        // Compares the spinner's selected text with every category's title for the language; a
        // match copies its apiCategory, and a later match would overwrite an earlier one.
        listTicketCategories?.forEach { categories ->
            val categoryString: String =
                fragmentCreateTicketBinding.spinnerSelectedCategory.selectedItem.toString()
            if (categoryString == categories.categoryTitle?.get(appLanguage ?: "default")) {
                category = categories.apiCategory!!
            }
        }

        // Surrounding whitespace is trimmed before the presenter validates the title and the
        // message.
        val ticketTitle: String = fragmentCreateTicketBinding.editTicketTitle.text?.trim().toString()
        val ticketMessage: String = fragmentCreateTicketBinding.editCreateMessage.text?.trim().toString()
        // The presenter checks these values and throws the ValidationException subtypes handled in
        // the click listener.
        presenter().createTicket(ticketTitle, ticketMessage, category, fileList)
    }

    internal fun selectImage() {
        // If permission is missing, hasPermissionOrRequest starts a request, and the code-102
        // result calls selectImage again.
        if (ImagePicker.hasPermissionOrRequest(requireContext(), this)) {
            ImagePicker.startImagePicker(requireContext(), this)
        }
    }

    private fun addDocumentView(file: File?) {
        // Files that fail the size check are dropped without being added.
        if (file != null && FileDownload.validateFileSize(requireContext(), file)
        ) {
            // Renders the attachment view before the file is appended, so addRemoveFile gets the
            // list without the new file.
            addRemoveFile(requireContext(), file, fileList, fragmentCreateTicketBinding.layoutDocumentContainer)
            fileList.add(file)
        }
        // Shows the dialog again after returning from a picker, whether or not a file was added.
        dialog?.show()
    }

    companion object {

        /**
         * @function {newInstance}
         * Factory method for create a new instance
         */

        fun newInstance(createTicket: CreateTicket): CreateTicketDialog {
            // The only place the success listener is set; a dialog created any other way falls
            // back to parentFragment in onSuccess.
            val dialog = CreateTicketDialog()
            dialog.setCreateTicketInterface(createTicket)
            return dialog
        }
    }
}
