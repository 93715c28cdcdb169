// Stand-in for the Beagle debug menu (com.pandulapeter.beagle). The served Beagle 2.9.0 needs Coil 2,
// which cannot sit beside the Coil 1 the app is built on. Only the members the app calls: it keeps
// the behaviour and the modules it is given and shows no menu.
package com.pandulapeter.beagle

import android.app.Application
import com.pandulapeter.beagle.common.configuration.Behavior
import com.pandulapeter.beagle.common.contracts.module.Module

object Beagle {

    var application: Application? = null
        private set
    var behavior = Behavior()
        private set
    var modules: List<Module> = emptyList()
        private set

    fun initialize(application: Application, behavior: Behavior = this.behavior) {
        this.application = application
        this.behavior = behavior
    }

    fun set(vararg modules: Module) {
        this.modules = modules.toList()
    }
}
