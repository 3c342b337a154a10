// Stand-in for the Checkout.com Frames SDK: the gateway environment.
package com.checkout.android_sdk.Utils

enum class Environment { SANDBOX, LIVE }
