/*
 * Shows one ticket and posts replies to it on a phone. Attaching the presenter leads to init,
 * which checks access, wires the send and attach buttons and fetches the ticket. bindViewTicket
 * then fills the header and the comments and records what was seen. A posted comment clears the
 * reply box and fetches the ticket again, and picked files come back through onActivityResult into
 * fileList.
 */
package com.melvebex.vlive.android.ui.tickets.viewTicket

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.model.ticket.Document
import com.api.model.ticket.TicketReadStatus
import com.api.model.ticket.ViewTicket
import com.melvebex.api.ApiError
import com.melvebex.core.FileUtil
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentViewTicketBinding
import com.melvebex.vlive.android.file_download.FileDownload
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.tickets.adapter.CommentAdapter
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketContract
import com.melvebex.vlive.android.util.BottomSheet
import com.melvebex.vlive.android.util.ImagePicker
import com.melvebex.vlive.android.util.addRemoveFile
import com.melvebex.widget.ItemOffsetDecoration
import java.io.File

/**
 * One ticket on a phone (argument "requestId"): its messages, and a reply box with attachments.
 */
class ViewTicketFragment : VLiveFragment<ViewTicketContract.Presenter>(), ViewTicketContract.View {

    private lateinit var binding: FragmentViewTicketBinding
    /**
     * Must be set through bindSubscriberId before bindViewTicket reads it; otherwise the lateinit
     * access throws.
     */
    private lateinit var subscriberId: String
    /**
     * Read on each use; a missing argument gives an empty id.
     */
    private val requestId: String get() = arguments?.getString("requestId") ?: ""
    private val fileList = arrayListOf<File>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
    }

    override fun init() {
        // Tickets are the signed-in subscriber's, and kids profiles may not open them.
        if (!presenter().isLoginUser() || presenter().isKidsMode()) {
            requireContext().toast(getString(R.string.access_denied))
            parentFragmentManager.popBackStack()
            // Returning stops the rest of init, so no listeners are set and no fetch starts.
            return
        }
        binding.recyclerComment.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerComment.addItemDecoration(ItemOffsetDecoration(5))
        binding.buttonSend.setOnClickListener {
            // An empty reply is sent as the no_comment string, so a send with only attachments
            // still carries text.
            val message = binding.editMessage.text?.trim()?.toString().orEmpty()
            // The button stays disabled until onError or onSuccessComment runs, which stops a
            // second send while one is pending.
            binding.buttonSend.isEnabled = false
            presenter().postComment(requestId, message.ifEmpty { getString(R.string.no_comment) }, fileList)
        }
        binding.buttonAttachment.setOnClickListener {
            BottomSheet.showBottomSheet(requireActivity(), object : BottomSheet.BottomSheetClickListener {
                override fun galleryClicked() {
                    if (ImagePicker.hasPermissionOrRequest(requireContext(), this@ViewTicketFragment)) {
                        ImagePicker.startImagePicker(requireContext(), this@ViewTicketFragment)
                    }
                }

                override fun documentClicked() {
                    FileDownload.selectDocumentFile(this@ViewTicketFragment)
                }
            })
        }
        presenter().fetchViewTicket(requestId)
    }

    override fun showProgress() {
        loadDialog.showProgress()
    }

    override fun dismissProgress() {
        loadDialog.dismissProgress()
    }

    override fun onError(apiError: ApiError, from: String) {
        // Errors from fetching as well as from posting re-enable send, whatever the from label
        // says.
        binding.buttonSend.isEnabled = true
        requireContext().toast(apiError.reason)
    }

    override fun bindViewTicket(viewTicket: ViewTicket) {
        with(binding.layoutViewTicket) {
            textTitle.text = viewTicket.title
            textCategoryType.text = viewTicket.category
            // Missing counts show as 0.
            textMessageCount.text = (viewTicket.commentCount ?: 0).toString()
            textAttachmentCount.text = (viewTicket.attachmentCount ?: 0).toString()
            // The date is taken from the first message in data; with no messages, the previous
            // text stays.
            viewTicket.data?.firstOrNull()?.let {
                textDate.text = getString(R.string.updated_on, it.messageDate.format("dd MMMM yyyy"))
            }
        }
        // Read before the adapter is built, so the bold messages are the unread ones stored before
        // this view.
        val readStatus = presenter().getTicketReadStatus(viewTicket.requestid)
        binding.recyclerComment.adapter = CommentAdapter(subscriberId, readStatus?.unReadMessages).apply {
            setOnCommentClickListener(attachmentClickListener)
            submitList(viewTicket.data)
        }
        // What is shown now counts as read.
        val seen = TicketReadStatus(viewTicket.requestid, viewTicket.commentCount ?: 0, viewTicket.attachmentCount ?: 0, null)
        // The first view of a ticket inserts its status and later views update it; the null list
        // clears the unread marks. For example, 4 comments and 2 attachments store (requestid, 4,
        // 2, null).
        if (readStatus == null) presenter().insertTicketReadStatus(seen) else presenter().updateTicketReadStatus(seen)
    }

    override fun onSuccessComment() {
        binding.buttonSend.isEnabled = true
        binding.editMessage.text?.clear()
        fileList.clear()
        binding.layoutDocumentContainer.removeAllViews()
        // Refetching shows the new comment and updates the read status again.
        presenter().fetchViewTicket(requestId)
    }

    override fun bindSubscriberId(subscriberId: String) {
        this.subscriberId = subscriberId
    }

    private val attachmentClickListener: (Document?) -> Unit = { document ->
        document?.let {
            // Files with fileLocalPath are opened directly; others download only when
            // FileDownload.hasPermissionOrRequest returns true, and otherwise nothing happens on
            // this tap.
            if (it.fileLocalPath) FileDownload.viewFile(requireContext(), it.fileUrl)
            else if (FileDownload.hasPermissionOrRequest(requireContext(), this)) FileDownload.startDownloading(requireContext(), it.fileUrl)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses the same filtering as ticket creation: only OK results from the image picker or the
        // document chooser add a file, and only if its path resolves and its size passes
        // validateFileSize.
        if (resultCode != Activity.RESULT_OK || (requestCode != ImagePicker.REQUEST_CODE && requestCode != FileDownload.REQUEST_CODE)) return
        val uri: Uri = ImagePicker.parseImageUri(requireContext(), data) ?: return
        FileUtil.getPath(requireContext(), uri)?.let { File(it) }
            ?.takeIf { FileDownload.validateFileSize(requireContext(), it) }
            ?.let {
                fileList.add(it)
                addRemoveFile(requireContext(), it, fileList, binding.layoutDocumentContainer)
            }
    }
}
