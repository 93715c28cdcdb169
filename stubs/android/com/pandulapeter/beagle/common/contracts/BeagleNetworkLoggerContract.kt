// Stand-in for the Beagle debug menu's network-logger contract (see com.pandulapeter.beagle.Beagle).
package com.pandulapeter.beagle.common.contracts

interface BeagleNetworkLoggerContract
