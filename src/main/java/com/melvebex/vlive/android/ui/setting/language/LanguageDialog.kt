/*
 * Builds radio buttons at run time from the presenter's language list, once the presenter attaches
 * and calls back init. Each button stores its language code in its tag. The checked-change
 * listener reads that tag back and hands the code to the presenter.
 */
package com.melvebex.vlive.android.ui.setting.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.ui.VliveBottomSheetDialog
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguageContract

/**
 * Bottom sheet listing the platform languages; a choice is stored at once and closes the sheet.
 */
class LanguageDialog : VliveBottomSheetDialog<LanguageContract.Presenter>(), LanguageContract.View {

    private lateinit var radioGroup: RadioGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_language, container, false)
        // Kept for init, which runs later, when the presenter attaches in onViewCreated.
        radioGroup = view.findViewById<RadioGroup>(R.id.radioGroupLanguage)!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
    }

    override fun init() {
        val current = presenter().getAppLanguage()
        // Entries without a language code are skipped and get no button.
        presenter().getLanguages().forEach { lang ->
            val code = lang.language ?: return@forEach
            radioGroup.addView(RadioButton(requireContext()).apply {
                // A generated id keeps each button distinct within the group; the code itself is
                // kept in the tag.
                id = View.generateViewId()
                text = lang.title ?: code
                tag = code
                // Compared ignoring case. It is set before the listener is attached, so this
                // pre-check does not store a language or close the sheet.
                isChecked = code.equals(current, true)
            })
        }
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            (group.findViewById<View>(checkedId)?.tag as? String)?.let {
                presenter().updateAppLanguage(it)
                dismiss()
            }
        }
    }
}
