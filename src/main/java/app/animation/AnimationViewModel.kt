package app.animation

import androidx.annotation.RawRes

/**
 * One onboarding page: its animation (a raw resource), title and body text.
 */
class AnimationViewModel(@RawRes val animation: Int, val title: String, val body: String)
