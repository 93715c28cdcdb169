// Stand-in for the Beagle debug menu's OkHttp network logger (see com.pandulapeter.beagle.Beagle):
// it is only handed to the menu's behaviour and logs nothing.
package com.pandulapeter.beagle.logOkHttp

import com.pandulapeter.beagle.common.contracts.BeagleNetworkLoggerContract

object BeagleOkHttpLogger : BeagleNetworkLoggerContract
