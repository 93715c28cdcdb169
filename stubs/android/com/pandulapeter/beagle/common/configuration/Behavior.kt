// Stand-in for the Beagle debug menu's behaviour settings (see com.pandulapeter.beagle.Beagle):
// only the network-log settings the app passes.
package com.pandulapeter.beagle.common.configuration

import com.pandulapeter.beagle.common.contracts.BeagleNetworkLoggerContract

class Behavior(val networkLogBehavior: NetworkLogBehavior = NetworkLogBehavior()) {

    class NetworkLogBehavior(
        val networkLoggers: List<BeagleNetworkLoggerContract> = emptyList(),
        val baseUrl: String = "",
    )
}
