package app.navigation2;

import android.os.Bundle;

/**
 * Reads a required, non-null Parcelable or Serializable argument the way the Args classes'
 * fromBundle does: a missing key or a null value is an IllegalArgumentException.
 */
public final class NavArguments {
  private NavArguments() {
  }

  public static <T> T require(Bundle bundle, String name, Class<T> type) {
    bundle.setClassLoader(type.getClassLoader());
    if (!bundle.containsKey(name)) {
      throw new IllegalArgumentException("Required argument \"" + name + "\" is missing and does not have an android:defaultValue");
    }
    T value = type.cast(bundle.get(name));
    if (value == null) {
      throw new IllegalArgumentException("Argument \"" + name + "\" is marked as non-null but was passed a null value.");
    }
    return value;
  }
}
