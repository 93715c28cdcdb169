package model

/**
 * The buy tile at the head of a credit carousel: the credit type it adds and the flag the tile
 * binds as enabled.
 */
data class BuyCreditData(val type: String, val enabled: Boolean)
