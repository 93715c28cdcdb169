/*
 * Builds an Android Bundle from key-value pairs, picking the put method that matches each value's
 * runtime type. Object arrays are routed by their element type, and Serializable is a late
 * fallback. Binder and size values are accepted only on newer API levels, and any other type
 * throws IllegalArgumentException naming the key.
 */
package app.util

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    return Bundle(pairs.size).apply {
        for (pair in pairs) {
            val theKey = pair.first
            val theValue = pair.second
            // Branch order matters: Bundle is Parcelable, so it is tested before Parcelable. A
            // String is both CharSequence and Serializable, so it reaches putCharSequence, never
            // putSerializable.
            when (theValue) {
                // Null has no type to dispatch on, so it is stored under the key as a null String.
                null -> putString(theKey, null)
                is Boolean -> putBoolean(theKey, theValue)
                is Byte -> putByte(theKey, theValue)
                is Char -> putChar(theKey, theValue)
                is Double -> putDouble(theKey, theValue)
                is Float -> putFloat(theKey, theValue)
                is Int -> putInt(theKey, theValue)
                is Long -> putLong(theKey, theValue)
                is Short -> putShort(theKey, theValue)
                is Bundle -> putBundle(theKey, theValue)
                is CharSequence -> putCharSequence(theKey, theValue)
                is Parcelable -> putParcelable(theKey, theValue)
                is BooleanArray -> putBooleanArray(theKey, theValue)
                is ByteArray -> putByteArray(theKey, theValue)
                is CharArray -> putCharArray(theKey, theValue)
                is DoubleArray -> putDoubleArray(theKey, theValue)
                is FloatArray -> putFloatArray(theKey, theValue)
                is IntArray -> putIntArray(theKey, theValue)
                is LongArray -> putLongArray(theKey, theValue)
                is ShortArray -> putShortArray(theKey, theValue)
                is Array<*> -> {
                    // Array<*> hides the element type at compile time, so the JVM component type
                    // decides; for example, arrayOf("a") has component String and goes to
                    // putStringArray.
                    val valueType = theValue.javaClass.componentType!!
                    when {
                        Parcelable::class.java.isAssignableFrom(valueType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putParcelableArray(theKey, theValue as Array<Parcelable>)
                        }
                        // String is tested before CharSequence because String implements
                        // CharSequence and would otherwise get the more general array put.
                        String::class.java.isAssignableFrom(valueType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putStringArray(theKey, theValue as Array<String?>)
                        }
                        CharSequence::class.java.isAssignableFrom(valueType) -> {
                            @Suppress("UNCHECKED_CAST")
                            putCharSequenceArray(theKey, theValue as Array<CharSequence?>)
                        }
                        // Arrays with other serializable element types, such as Array<Int>, are
                        // stored whole as one Serializable value.
                        Serializable::class.java.isAssignableFrom(valueType) -> {
                            putSerializable(theKey, theValue)
                        }
                        else -> {
                            val componentType = valueType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $componentType for key \"$theKey\"")
                        }
                    }
                }
                is Serializable -> putSerializable(theKey, theValue)
                else -> {
                    // Binders need API 18 and Size or SizeF need API 21; on older devices these
                    // values fall through to the exception.
                    if (Build.VERSION.SDK_INT >= 18 && theValue is IBinder) {
                        putBinder(theKey, theValue)
                    } else if (Build.VERSION.SDK_INT >= 21 && theValue is Size) {
                        putSize(theKey, theValue)
                    } else if (Build.VERSION.SDK_INT >= 21 && theValue is SizeF) {
                        putSizeF(theKey, theValue)
                    } else {
                        val valueType = theValue.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$theKey\"")
                    }
                }
            }
        }
    }
}
