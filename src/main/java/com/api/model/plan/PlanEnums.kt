/*
 * Fixed value sets that describe plans and payment results; the plan filters send the enum names
 * as query values.
 */
package com.api.model.plan

enum class PlanType { REGULAR, TRIAL, FREE }

enum class PlanCategory { SUBSCRIPTION, BUNDLE, ADDON }

enum class PlanInterval { DAY, WEEK, MONTH, QUARTER, HALFYEAR, YEAR }

enum class PlanStatus { NEW, ACTIVE, ONTRIAL, PENDING, SUSPENDED, CANCELLED }

enum class PaidStatus { PAID, FAILED, PENDING }
