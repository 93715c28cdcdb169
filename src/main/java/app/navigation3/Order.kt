package app.navigation3

/**
 * The home screen as its layout's variable.
 */
interface Order
