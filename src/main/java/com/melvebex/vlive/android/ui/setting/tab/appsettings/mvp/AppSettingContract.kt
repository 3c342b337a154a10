/*
 * Declares the three roles of the app settings screen: the view, the presenter and the repository.
 * The view's init is called once the presenter is attached. The presenter and the repository
 * expose the same settings reads and writes. The theme is passed as an Int, and download quality
 * as an Int that the view uses as a string resource id.
 */
package com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp

import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.core.mvp.BaseRepository
import com.melvebex.arc.core.mvp.BaseView

interface AppSettingContract {
    interface View : BaseView {
        fun init()
    }

    interface Presenter : BasePresenter<View> {
        fun getWifiStatus(): Boolean
        /**
         * The fragment passes this value to getString, so it must be a valid string resource id.
         */
        fun getDownLoadQuality(): Int
        fun getAppLanguage(): String
        fun updateWifiStatus(status: Boolean)
        fun updateCurrentTheme(theme: Int)
        fun currentTheme(): Int
    }

    interface Repository : BaseRepository<Presenter> {
        fun updateWifiStatus(status: Boolean)
        fun getWifiStatus(): Boolean
        fun getDownLoadQuality(): Int
        fun getAppLanguage(): String
        fun updateCurrentTheme(theme: Int)
        fun currentTheme(): Int
    }
}
