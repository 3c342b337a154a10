package com.melvebex.vlive.android.ui.main

import android.content.DialogInterface
import android.view.View
import com.api.model.config.Menu
import com.api.model.subscriber.Subscriber
import com.api.profileType
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.InAppNotificationListener
import com.clevertap.android.sdk.InboxMessageButtonListener
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.ui.main.mvp.MainContract
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.util.isValid

open class BaseMainActivity : VLiveActivity<MainContract.Presenter>(), MainContract.View,
        LoginDialogBottomSheet.LoginDialogListener,
        ChooseProfileDialogFragment.ProfileListListener,
        DialogInterface.OnClickListener,
        ManageProfileDialog.ManageProfileListener, InAppNotificationListener,
        CTInboxListener, InboxMessageButtonListener, CTPushNotificationListener,InAppNotificationButtonListener {


    private var menuAdapter: MenuAdapter? = null


    private var isBottomMenu = false
    private var isLogin = false


    private var subscriberData: Subscriber? = null
    private val menuClickListener: (Menu) -> Unit

    /*
     * Filters the top and side menus by login state, decking config, profile age
     * and profile type, then builds the menu adapter and fills both recycler views.
     */
    private fun initializeMenu(view: View, list: List<Menu>?) {
        var topMenuChanges: List<Menu>? = null
        var sideMenuChanges: List<Menu>? = null
        if (isLogin) {
            // The decking flag counts as on only when it is set and true. A null flag takes the
            // else path, the same as false.
            if(!prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled.isNull() && prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled != false){
                // A profile missing from profileList, or a null profileList, gives age 0. That
                // profile then falls under the restriction whenever presenter().age is above 0.
                val ageRestriction =
                    presenter().profileList?.firstOrNull { it?.profileId == subscriberData?.profileId }?.age ?: 0
                if (ageRestriction < presenter().age) {
                    // The presence of an entry with id "BOLD" in the side list picks the branch.
                    // When it is present, "BOLD" entries are removed from both menus.
                    val isSearchAvailable = list?.firstOrNull { it?.id == "BOLD" }
                    if(isSearchAvailable.isNotNull()){
                        // Profile types are matched as returned here, with no KID-to-KIDS
                        // renaming. So a KID profile only sees entries listing "KID", "ALL" or no
                        // profile types.
                        topMenuChanges = presenter().fetchTopMenu()?.filter { menu ->
                            menu.isMenuEnabled == true && menu.userTypes.isValid(
                                    presenter().isLoginUser(),
                                    userAvailability
                                ) && menu.id != "BOLD" && ((menu.profileTypes?.contains(
                                        profileType(
                                            subscriberData?.subscriberId,
                                            subscriberData?.profileId,
                                            subscriberData?.kidsMode
                                        )
                                    ) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                        "ALL"
                                    ) == true))
                        }
                        // Unlike the top menu, side entries here are not checked against
                        // userTypes. Null entries drop out because isMenuEnabled == true fails on
                        // them.
                        sideMenuChanges = list?.filter { menu ->
                            menu?.id != "BOLD" && menu?.isMenuEnabled == true && ((menu.profileTypes?.contains(
                                    profileType(
                                        subscriberData?.subscriberId,
                                        subscriberData?.profileId,
                                        subscriberData?.kidsMode
                                    )
                                ) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                    "ALL"
                                ) == true))
                        }

                    }else{
                        // Computed once and shared by both filters below.
                        val menuProfileTypes =
                            profileType(
                                subscriberData?.subscriberId,
                                subscriberData?.profileId,
                                subscriberData?.kidsMode
                            )
                        topMenuChanges = presenter().fetchTopMenu()?.filter { menu ->
                            if (menu.isMenuEnabled == true && menu.userTypes.isValid(
                                    presenter().isLoginUser(),
                                    userAvailability
                                )
                            ) {
                                // Decking is already on in this branch, so this only renames "KID"
                                // to "KIDS" before matching. For example, a kids profile matches
                                // an entry whose profileTypes is ["KIDS"] but not one whose
                                // profileTypes is ["KID"].
                                val profile =
                                    if (
                                            prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true &&
                                        menuProfileTypes == "KID")
                                        "KIDS"
                                    else
                                        menuProfileTypes
                                (menu.profileTypes?.contains(profile) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                        "ALL"
                                    ) == true)
                            } else {
                                false
                            }

                        }
                        sideMenuChanges = list?.filter { menu ->
                            if (menu?.isMenuEnabled == true) {
                                val profile =
                                    if (
                                            prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true &&
                                        menuProfileTypes == "KID")
                                        "KIDS"
                                    else
                                        menuProfileTypes
                                ((menu.profileTypes?.contains(profile) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                    "ALL"
                                ) == true)) && menu.userTypes.isValid(
                                    presenter().isLoginUser(),
                                    userAvailability
                                )
                            } else {
                                false
                            }
                        }
                    }


                } else {
                    // A profile at or above presenter().age gets the same filtering as the branch
                    // without "BOLD". So enabled and allowed "BOLD" entries are kept.
                    val menuProfileTypes =
                        profileType(
                            subscriberData?.subscriberId,
                            subscriberData?.profileId,
                            subscriberData?.kidsMode
                        )
                    topMenuChanges = presenter().fetchTopMenu()?.filter { menu ->
                        if (menu.isMenuEnabled == true && menu.userTypes.isValid(
                                presenter().isLoginUser(),
                                userAvailability
                            )
                        ) {
                            val profile =
                                if (
                                        prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true &&
                                    menuProfileTypes == "KID")
                                    "KIDS"
                                else
                                    menuProfileTypes
                            (menu.profileTypes?.contains(profile) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                    "ALL"
                                ) == true)
                        } else {
                            false
                        }

                    }
                    sideMenuChanges = list?.filter { menu ->
                        if (menu?.isMenuEnabled == true) {
                            val profile =
                                if (
                                        prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled == true &&
                                    menuProfileTypes == "KID")
                                    "KIDS"
                                else
                                    menuProfileTypes
                            ((menu.profileTypes?.contains(profile) == true) || menu.profileTypes.isNull() || (menu.profileTypes?.contains(
                                "ALL"
                            ) == true)) && menu.userTypes.isValid(
                                presenter().isLoginUser(),
                                userAvailability
                            )
                        } else {
                            false
                        }
                    }
                }

            } else {
                // With decking off, the top menu comes from appConfig.topMenu rather than
                // presenter().fetchTopMenu(). userTypes are not checked, and "ALL" does not match;
                // only the exact profile type or null profileTypes pass.
                val ageRestriction =
                    presenter().profileList?.firstOrNull { it?.profileId == subscriberData?.profileId }?.age ?: 0
                if (ageRestriction < presenter().age && list?.firstOrNull { it?.id == "BOLD" }.isNotNull()) {
                    // For a restricted profile with "BOLD" present, only top entries whose
                    // isRequiredLogin is true remain, besides dropping "BOLD". The side list has
                    // no such check.
                    topMenuChanges = prefManager.appConfig?.topMenu?.filter { menu ->
                        menu.isMenuEnabled == true && menu.isRequiredLogin == true && menu.id != "BOLD" && ((menu.profileTypes?.contains(
                                profileType(
                                    subscriberData?.subscriberId,
                                    subscriberData?.profileId,
                                    subscriberData?.kidsMode
                                )
                            ) == true) || menu.profileTypes.isNull())
                    }
                    sideMenuChanges = list?.filter { menu ->
                        menu?.id != "BOLD" && menu?.isMenuEnabled == true && ((menu.profileTypes?.contains(
                                profileType(
                                    subscriberData?.subscriberId,
                                    subscriberData?.profileId,
                                    subscriberData?.kidsMode
                                )
                            ) == true) || menu.profileTypes.isNull())
                    }
                } else {
                    topMenuChanges = prefManager.appConfig?.topMenu?.filter { menu ->
                        menu.isMenuEnabled == true && ((menu.profileTypes?.contains(
                                profileType(
                                    subscriberData?.subscriberId,
                                    subscriberData?.profileId,
                                    subscriberData?.kidsMode
                                )
                            ) == true) || menu.profileTypes.isNull())
                    }
                    sideMenuChanges = list?.filter { menu ->
                        menu?.isMenuEnabled == true && ((menu.profileTypes?.contains(
                                profileType(
                                    subscriberData?.subscriberId,
                                    subscriberData?.profileId,
                                    subscriberData?.kidsMode
                                )
                            ) == true) || menu.profileTypes.isNull())
                    }
                }
            }

        } else {
            // When logged out, the profile type is not considered; the filters use only the
            // enabled flag and userTypes.
            if(!prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled.isNull() && prefManager.appConfig?.featureEnabled?.isDeckingConfigEnabled != false){
                topMenuChanges = presenter().fetchTopMenu()?.filter { menu ->
                    menu.isMenuEnabled == true && menu.userTypes.isValid(
                            presenter().isLoginUser(),
                            userAvailability
                        )

                }
                sideMenuChanges = list?.filter { menu ->
                    menu?.isMenuEnabled == true && menu.userTypes.isValid(
                            presenter().isLoginUser(),
                            userAvailability
                        )
                }
            }else{
                // isRequiredLogin must be exactly false, so an entry with a null value is hidden.
                topMenuChanges = prefManager.appConfig?.topMenu?.filter { menu ->
                    menu.isMenuEnabled == true && menu.isRequiredLogin == false

                }
                sideMenuChanges = list?.filter { menu ->
                    menu?.isMenuEnabled == true && menu.isRequiredLogin == false

                }
            }

        }



        // A new adapter is built on every call, so the click listener has to be copied in each
        // time. A null list gives the adapter a null sideMenuChanges, and a null appConfig or
        // fetchTopMenu result leaves topMenuChanges null.
        menuAdapter =
            MenuAdapter(sideMenuChanges, prefManager, isBottomMenu).apply {
                menuClickListener = this@BaseMainActivity.menuClickListener
            }

        initializeTopMenuRecyclerView(topMenuChanges)
        initializeSideMenuRecyclerView(view)
    }



}
