/*
 * Collects a ticket's fields and attachments, validates and sends them through the presenter, and
 * closes itself when the presenter reports success. The presenter is attached in onViewCreated and
 * calls back init, which binds the spinner and the buttons. Picked files come back through
 * onActivityResult into fileList, which the create button passes along. Validation failures arrive
 * as exceptions thrown synchronously from createTicket and show as inline text, while server
 * failures show as a toast.
 */
package com.melvebex.vlive.android.ui.tickets.createTicket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.api.db.PrefManager
import com.melvebex.api.ApiError
import com.melvebex.core.FileUtil
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.exception.ValidationException
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentCreateTicketBinding
import com.melvebex.vlive.android.file_download.FileDownload
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketContract
import com.melvebex.vlive.android.util.BottomSheet
import com.melvebex.vlive.android.util.ImagePicker
import com.melvebex.vlive.android.util.addRemoveFile
import java.io.File
import javax.inject.Inject

/**
 * Creates a support ticket on a phone (tablets use CreateTicketDialog): category, title,
 * description and attachments. Once created, the ticket list is told to reload through the
 * fragment result "request_code_reload_ticket".
 */
class CreateTicketFragment : VLiveFragment<CreateTicketContract.Presenter>(), CreateTicketContract.View {

    @Inject
    lateinit var prefManager: PrefManager

    private lateinit var binding: FragmentCreateTicketBinding
    /**
     * Attachments picked so far, in picking order; the same list is handed to addRemoveFile and to
     * createTicket.
     */
    private val fileList = ArrayList<File>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
    }

    /** The categories' titles in the app language (else the default or first one the config has). */
    private val categories by lazy {
        // Categories without a usable title are dropped, so spinner position i is always
        // categories[i]. For example, the language "EN" looks up "en"; with titles {"fr":
        // "Factures"} and no "en" or "default" key, "Factures" is used.
        presenter().ticketCategories.orEmpty().mapNotNull { category ->
            category.categoryTitle?.let { it[prefManager.languageCode.lowercase()] ?: it["default"] ?: it.values.firstOrNull() }
                ?.let { it to category.apiCategory }
        }
    }

    override fun init() {
        binding.spinnerSelectedCategory.adapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, categories.map { it.first })
        binding.imageButtonClose.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.buttonAttachDocument.setOnClickListener {
            BottomSheet.showBottomSheet(requireActivity(), object : BottomSheet.BottomSheetClickListener {
                override fun galleryClicked() {
                    if (ImagePicker.hasPermissionOrRequest(requireContext(), this@CreateTicketFragment)) {
                        ImagePicker.startImagePicker(requireContext(), this@CreateTicketFragment)
                    }
                }

                override fun documentClicked() {
                    FileDownload.selectDocumentFile(this@CreateTicketFragment)
                }
            })
        }
        binding.buttonCreateTicket.setOnClickListener {
            // With nothing selected the position is -1 and getOrNull gives null, so the category
            // is empty and the presenter rejects it with CategoryException.
            val category = categories.getOrNull(binding.spinnerSelectedCategory.selectedItemPosition)?.second ?: ""
            try {
                presenter().createTicket(binding.editTicketTitle.text?.trim().toString(),
                    binding.editCreateMessage.text?.trim().toString(), category, fileList)
            } catch (e: ValidationException) {
                // Only ValidationException is caught here, and the shown text comes from its
                // resource id.
                binding.textErrorMessage.text = getString(e.getMessageResId())
                binding.textErrorMessage.visibility = View.VISIBLE
            }
        }
    }

    override fun showProgress() {
        loadDialog.showProgress()
    }

    override fun dismissProgress() {
        loadDialog.dismissProgress()
    }

    /**
     * Runs after the presenter has already dismissed the progress dialog.
     */
    override fun onSuccess() {
        setFragmentResult("request_code_reload_ticket", bundleOf("result_status" to Activity.RESULT_OK))
        parentFragmentManager.popBackStack()
    }

    override fun onError(apiError: ApiError) {
        requireContext().toast(apiError.reason)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the image picker and the document chooser end here; a cancelled pick or any other
        // request code is ignored.
        if (resultCode != Activity.RESULT_OK || (requestCode != ImagePicker.REQUEST_CODE && requestCode != FileDownload.REQUEST_CODE)) return
        // ImagePicker.parseImageUri reads the Uri for document results too; when there is no Uri,
        // nothing is added.
        val uri = ImagePicker.parseImageUri(requireContext(), data) ?: return
        // A file is kept only if its path resolves and FileDownload.validateFileSize accepts it; a
        // rejected file is not added to the list or the layout.
        FileUtil.getPath(requireContext(), uri)?.let { File(it) }
            ?.takeIf { FileDownload.validateFileSize(requireContext(), it) }
            ?.let {
                fileList.add(it)
                addRemoveFile(requireContext(), it, fileList, binding.layoutDocumentContainer)
            }
    }
}
