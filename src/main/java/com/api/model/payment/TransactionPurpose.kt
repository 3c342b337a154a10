/*
 * Lists the purposes a payment transaction can carry, from subscription through confirmation.
 */
package com.api.model.payment

enum class TransactionPurpose {
	SUBSCRIPTION,
	RENEW,
	UPGRADE,
	PURCHASE,
	VERIFY,
	CONFIRM_PAYMENT
}
