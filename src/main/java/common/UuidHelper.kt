@file:JvmName("UuidHelper")

package common

import java.util.UUID

/**
 * Generates random uuid.
 *
 * @return Generated uuid
 */
fun randomUuid(): String = UUID.randomUUID().toString()
