package com.melvebex.vlive.android.ui.setting.mvp

import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

/**
 * Contract of the tablet settings screen: its side menu shows devices and plans only when the
 * config enables them.
 */
interface TabSettingContract {

    interface View : BaseView {
        fun init()
    }

    interface Presenter : BasePresenter<View> {
        fun hasMyDevicesEnable(): Boolean
        fun hasMyPlansEnable(): Boolean
    }

    interface Repository : BaseRepository<Presenter> {
        fun hasMyDevicesEnable(): Boolean
        fun hasMyPlansEnable(): Boolean
    }
}
