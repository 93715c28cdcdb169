/*
 * Backs a redemption screen for one activation's args. It turns the code into a spaced display
 * string and a barcode or QR image, and maps a numeric status onto labels, hints, background and
 * outline. Setting displayCode starts asynchronous rendering that later fills barcodeDrawable.
 * Setting status to a redeemed value fills activationDate from rawCode, so rawCode should be set
 * before status reaches 2 or 3.
 */
package app.redemption3

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.attraction4.nullIfDash
import app.datetime.DateFormats
import app.log.Logger
import app.util2.applyIoMainSchedulers
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.velmeren.BR
import com.velmeren.R
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs
import datetime.value
import datetime.toIsoDate

class RedemptionViewModel(
		private val context: Context,
		private val args: RedemptionActivationArgs
) : BaseObservable() {

	/*
    |-------------------------------------------------------------------------
    | Private Values
    |-------------------------------------------------------------------------
    */

	private val resources: Resources = context.resources
	/**
	 * One encoder is reused for every render this view model starts.
	 */
	private val barcodeEncoder = BarcodeEncoder()

	/*
    |-------------------------------------------------------------------------
    | Public Values
    |-------------------------------------------------------------------------
    */

	var rawCode: String = ""
	val isFluorescent = args.isAttraction
	val title = args.name
	@Bindable
	var displayCode = ""
		set(value) {
			// Only a non-empty value triggers rendering and chunking; formatCode would throw on an
			// empty string, since last() of an empty list throws.
			field = if (value.isNotEmpty()) {
				generateBarcode(value)
				formatCode(value)
			} else value

			notifyPropertyChanged(BR.displayCode)
		}

	val purchaseReference: String?
	@get:JvmName("hasPurchaseReference")
	val hasPurchaseReference: Boolean

	init {
		purchaseReference = nullIfDash(args.purchasedReference).also {
			Logger.FOREST.verbose("PurchaseReference: $it")
		}

		// The flag is derived by calling nullIfDash again, not from purchaseReference.
		hasPurchaseReference = nullIfDash(args.purchasedReference) != null

	}

	@Bindable
	var activationDate = ""
		set(value) {
			field = value
			notifyPropertyChanged(BR.activationDate)
		}

	/**
	 * amount takes childCount and count takes adultCount from args.
	 */
	val amount = args.childCount
	val count = args.adultCount

	@Bindable
	var status = 0
		set(value) {
			field = value

			// Statuses 2 and 3 count as redeemed, and only then are the activation date and
			// outline set. Neither is cleared when status later leaves those values.
			if (isRedeemedState) {
				activationDate = DateFormats.passDateFormat.print(
						rawCode.value()
						.toIsoDate()
				)

				updateOutline()
			}

			// Each of these getters reads status, so all are re-notified on every change; the
			// redeemed flags that show the code (and hide the button) read it too, so the last
			// call re-notifies every property.
			notifyPropertyChanged(BR.barcodeWidth)
			notifyPropertyChanged(BR.backgroundDrawable)
			notifyPropertyChanged(BR.statusHint)
			notifyPropertyChanged(BR.statusLabel)
			notifyPropertyChanged(BR.barcodeType)
			notifyChange()
		}

	var barcodeDrawable: Drawable? = null
		@Bindable get
		set(value) {
			field = value
			notifyPropertyChanged(BR.barcodeDrawable)
		}

	var outlineDrawable: Drawable? = null
		@Bindable get
		set(value) {
			field = value
			notifyPropertyChanged(BR.outlineDrawable)
		}

	@get:Bindable
	val isRedeemed: Boolean
		get() = isRedeemedState

	@get:Bindable
	val isBarcodeType: Boolean
		get() = !args.targetCodeFormat.isNullOrEmpty()
				&& (args.targetCodeFormat == "qrcode" || args.targetCodeFormat == "barcode")

	/**
	 * Not bindable itself; isRedeemed wraps it for binding.
	 */
	val isRedeemedState: Boolean
		get() = status == 2 || status == 3

	/**
	 * A linear barcode spans the screen width minus a keyline on each side; any other format gets
	 * the barcode_height dimension.
	 */
	@get:Bindable
	val barcodeWidth: Int
		get() = if (args.targetCodeFormat == "barcode") { resources.displayMetrics.widthPixels -
				(resources.getDimension(R.dimen.keyline_1).toInt() * 2)
		} else {
			resources.getDimension(R.dimen.barcode_height).toInt()
		}

	/**
	 * Status 0 gets a solid indigo fill; any other status gets the secondary gradient.
	 */
	@get:Bindable
	val backgroundDrawable: Drawable?
		get() =	if (status == 0) { ColorDrawable(resources.getColor(R.color.indigo))
		} else {
			ContextCompat.getDrawable(context, R.drawable.gradient_color_secondary)
		}

	/**
	 * status indexes the array directly, so a value outside its bounds throws when the label is
	 * read.
	 */
	@get:Bindable
	val statusLabel: String
		get() = resources.getStringArray(R.array.redemption_status)[status]

	@get:Bindable
	val statusHint: String
		get() {
			with(resources.getStringArray(R.array.redemption_status_hint)) {
				// Statuses 0 and 1 use fixed hints; any other status, including the redeemed ones,
				// shows the instructions from args.
				return when(status) {
					0 -> get(0)
					1 -> get(1)
					else -> args.redemptionInstructions
				}
			}
		}

	/*
    |-------------------------------------------------------------------------
    | Methods
    |-------------------------------------------------------------------------
    */

	private fun renderBarcode(
			code: String,
			dimensions: Pair<Int, Int>,
			format: BarcodeFormat
	) {
		// Rendering errors are only logged, which leaves barcodeDrawable as it was.
		BarcodeGenerator.createBarcode(
				code,
				dimensions,
				format,
				barcodeEncoder
		)
				.applyIoMainSchedulers()
				.subscribe(
						{ applyBarcodeBitmap(it) },
						{ Logger.FOREST.error(it) }
				)
	}

	private fun applyBarcodeBitmap(bitmap: Bitmap) {
		barcodeDrawable = BitmapDrawable(resources, bitmap)
	}

	private fun updateOutline() {
		// No target format means no outline. Otherwise isFluorescent, taken from
		// args.isAttraction, picks the fluorescent or the red gradient.
		outlineDrawable = if (args.targetCodeFormat.isNullOrEmpty()) {
			null
		} else {
			if (isFluorescent) {
				ContextCompat.getDrawable(context, R.drawable.gradient_flourescent_outline)
			} else {
				ContextCompat.getDrawable(context, R.drawable.gradient_red_outline)
			}
		}
	}

	private fun generateBarcode(code: String) {
		// Unknown formats render nothing, so barcodeDrawable stays null while displayCode is still
		// formatted.
		val format = when (args.targetCodeFormat) {
			"qrcode" -> BarcodeFormat.QR_CODE
			"barcode" -> BarcodeFormat.CODE_128
			else -> null
		}

		if (format != null) {
			// Height leaves space_low above and below: with barcode_height 200 px and space_low 8
			// px it is 184. CODE_128 widens to the screen width minus one keyline, while QR stays
			// 184 x 184.
			val height = (resources.getDimension(R.dimen.barcode_height) -
					(resources.getDimension(R.dimen.space_low) * 2)).toInt()

			val width = when (format) {
				BarcodeFormat.CODE_128 -> (resources.displayMetrics.widthPixels -
						resources.getDimension(R.dimen.keyline_1)).toInt()
				else -> height
			}

			renderBarcode(code, Pair(width, height), format)
		}
	}

	private fun formatCode(code: String): String {
		val codeArray = code.chunked(4)

		// Characters are grouped in fours and joined by spaces. When there are more than two
		// groups and the last is short, the last two groups are joined without a space. For
		// example, ABCDEFGHIJ gives ABCD EFGHIJ, while ABCDEF gives ABCD EF.
		return if (codeArray.last().length != 4 && codeArray.size > 2) {
			codeArray.subList(0, codeArray.size - 2).joinToString(" ") + " " +
					codeArray.subList(codeArray.size - 2, codeArray.size).joinToString("")
		} else {
			codeArray.joinToString(" ")
		}
	}
}
