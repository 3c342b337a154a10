/*
 * Classifies a transaction as new, renewal or subscription in three constants.
 */
package com.api.model.payment

enum class TransactionType {
	NEW,
	RENEW,
	SUBSCRIPTION
}
