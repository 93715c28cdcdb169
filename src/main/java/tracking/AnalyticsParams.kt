package tracking

/**
 * The properties of one event sent to the analytics client (Analytics.track): property names to
 * values, with setters for the standard e-commerce properties. A value may itself be a list of
 * AnalyticsParams (the cart's "products").
 */
class AnalyticsParams : LinkedHashMap<String, Any?>() {

    fun putName(name: String) = apply { put("name", name) }

    fun putType(type: String) = apply { put("type", type) }

    fun putItemId(id: String) = apply { put("item_id", id) }

    fun putProductId(id: String) = apply { put("id", id) }

    fun putPrice(price: Double) = apply { put("price", price) }

    fun putValue(value: Number) = apply { put("value", value) }

    fun putTotal(total: Number) = apply { put("total", total) }

    fun putDiscount(discount: Number) = apply { put("discount", discount) }

    fun putCurrency(currency: String) = apply { put("currency", currency) }
}
