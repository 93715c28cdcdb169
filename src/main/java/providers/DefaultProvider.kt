/*
 * Supplies a singleton Provider that adds no members of its own.
 */
package providers

import common.Provider

object DefaultProvider : Provider
