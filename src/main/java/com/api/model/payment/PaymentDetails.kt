/*
 * PaymentDetails holds a credit balance and currency, a list of plan details, a subscriber id and
 * a total amount. It is open, so it supplies its own equals, hashCode and toString over all five
 * properties. Because every property is a var, its hash changes after mutation.
 */
package com.api.model.payment

import com.google.gson.annotations.SerializedName

open class PaymentDetails(
    @SerializedName("creditbalance") var creditbalance: String? = null,
    @SerializedName("creditcurrency") var creditcurrency: String? = null,
    @SerializedName("plandetails") var plandetails: List<Plandetail>? = null,
    @SerializedName("subscriberid") var subscriberid: String? = null,
    @SerializedName("totalamount") var totalamount: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also accepts subclasses, and comparison covers only these five properties.
        if (other !is PaymentDetails) return false
        if (creditbalance != other.creditbalance) return false
        if (creditcurrency != other.creditcurrency) return false
        // List equality compares elements in order using Plandetail's own equals.
        if (plandetails != other.plandetails) return false
        if (subscriberid != other.subscriberid) return false
        if (totalamount != other.totalamount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = creditbalance?.hashCode() ?: 0
        result = result * 31 + (creditcurrency?.hashCode() ?: 0)
        result = result * 31 + (plandetails?.hashCode() ?: 0)
        result = result * 31 + (subscriberid?.hashCode() ?: 0)
        // A null total counts as 0, so an instance with every property null hashes to 0.
        result = result * 31 + (totalamount ?: 0)
        return result
    }

    override fun toString(): String =
        "PaymentDetails(creditbalance=$creditbalance, creditcurrency=$creditcurrency, plandetails=$plandetails, subscriberid=$subscriberid, totalamount=$totalamount)"
}
