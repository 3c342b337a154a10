// Stand-in for the CleverTap SDK: an in-app message (none is ever shown here).
package com.clevertap.android.sdk.inapp

class CTInAppNotification private constructor()
