/*
 * Plain enums; PriceClassDetail parcels PriceClassType by its name.
 */
package com.api.model

enum class Choice { YES, NO }

enum class LoginType { NONE, EMAIL_PASSWORD, MOBILE_PASSWORD, MOBILE_OTP, GOOGLE, FACEBOOK }

enum class LookUpType { EMAIL, MOBILE, NONE }

enum class PriceClassType { GENERAL }
