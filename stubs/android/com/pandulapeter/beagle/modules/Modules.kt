// Stand-ins for the Beagle debug menu's modules that the app puts in the menu (see
// com.pandulapeter.beagle.Beagle): each only names its entry; none is shown.
package com.pandulapeter.beagle.modules

import com.pandulapeter.beagle.common.contracts.module.Module

class HeaderModule(val title: CharSequence, val subtitle: CharSequence?, val text: CharSequence?) : Module
class AnimationDurationSwitchModule : Module
class AppInfoButtonModule : Module
class BugReportButtonModule : Module
class DeveloperOptionsButtonModule : Module
class DeviceInfoModule : Module
class DividerModule : Module
class KeylineOverlaySwitchModule : Module
class LifecycleLogListModule : Module
class LogListModule : Module
class NetworkLogListModule : Module
