package com.xiaofeng.flowlayoutmanager

/** Stand-in for the flow layout manager library's (com.xiaofeng.android:flowlayoutmanager, not served) row alignment. */
enum class Alignment {
    LEFT,
    RIGHT
}
