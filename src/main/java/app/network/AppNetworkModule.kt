/*
 * Adds nothing to NetworkModule, so the client hook and base URL keep their defaults.
 */
package app.network

class AppNetworkModule : NetworkModule()
