package model

import cart.CreditItemInfo

/**
 * One credit carousel's content: its credit type ("credit_adult" or "credit_child") and the credits
 * of that type in the cart. The purchase screen hands a carousel new credits through this.
 */
class CreditGroup(val type: String, var items: List<CreditItemInfo>)
