/*
 * Lists the four download qualities as radio buttons. When the presenter attaches, it calls init,
 * which checks the stored quality and then listens for a new choice. Each choice is passed to the
 * presenter and closes the sheet.
 */
package com.melvebex.vlive.android.ui.setting.quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.api.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_FULL_HD
import com.api.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_HD
import com.api.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_LOW
import com.api.ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_NONE
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.ui.VliveBottomSheetDialog
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityContract

/**
 * Bottom sheet choosing the download quality; a choice is stored at once and closes the sheet.
 */
class QualityDialog : VliveBottomSheetDialog<QualityContract.Presenter>(), QualityContract.View {

    /**
     * Set in onCreateView, so init must not run before the view exists.
     */
    private lateinit var radioGroup: RadioGroup

    /** Radio button id, quality name stored, and its label resource. */
    private val qualities = listOf(
        Triple(R.id.radioQualityNone, ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_NONE, R.string.download_quality_none),
        Triple(R.id.radioQualityLow, ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_LOW, R.string.download_quality_low),
        Triple(R.id.radioQualityHd, ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_HD, R.string.download_quality_hd),
        Triple(R.id.radioQualityFullHd, ITEM_DOWNLOAD_VIDEO_SELECTION_QUALITY_FULL_HD, R.string.download_quality_full_hd)
    )

    /**
     * The radio group is looked up once here, and init uses it afterwards.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_quality, container, false)
        radioGroup = view.findViewById<RadioGroup>(R.id.radioGroupQuality)!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching makes the presenter call init, so the stored choice shows only after the view
        // is built.
        presenter().attach(this)
    }

    override fun init() {
        // The stored quality comes back as the label resource of its entry, not as its name.
        val current = presenter().getDownloadQuality()
        // A stored value that matches no entry leaves every button unchecked.
        qualities.firstOrNull { it.third == current }?.let { radioGroup.check(it.first) }
        // The listener is set only after the stored quality has been checked, so the preset does
        // not write itself back or close the sheet.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            qualities.firstOrNull { it.first == checkedId }?.let {
                // The quality name, not the label, is what gets stored.
                presenter().updateDownloadQuality(it.second)
                dismiss()
            }
        }
    }
}
