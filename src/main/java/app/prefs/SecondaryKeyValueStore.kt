/*
 * Reuses the SharedPreferences store but points it at a separate preferences file during
 * construction.
 */
package app.prefs

import android.content.Context

class SecondaryKeyValueStore(context: Context) : SharedPrefsKeyValueStore(context), KochavaStore {

  init {
    prefs = context.getSharedPreferences("kosp", Context.MODE_PRIVATE)
  }
}
