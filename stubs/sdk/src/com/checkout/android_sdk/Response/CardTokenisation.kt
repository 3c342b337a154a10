// Stand-in for the Checkout.com Frames SDK: card tokenisation results.
package com.checkout.android_sdk.Response

class CardTokenisationResponse(val token: String?)

class CardTokenisationFail(val errorCode: String?)
