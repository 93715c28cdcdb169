// Stand-in for the Beagle debug menu's module contract (see com.pandulapeter.beagle.Beagle).
package com.pandulapeter.beagle.common.contracts.module

interface Module
