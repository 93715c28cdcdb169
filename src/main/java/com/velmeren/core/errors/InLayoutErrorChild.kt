package com.velmeren.core.errors

/**
 * Marks a fragment whose inline errors show in its parent fragment's error bar; the parent is an
 * InLayoutErrorContainer (app.common.ActionListener).
 */
interface InLayoutErrorChild
