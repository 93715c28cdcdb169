/*
 * Renders a code string into a white bitmap of the given size and returns it as a lazy Single, so
 * nothing is drawn until someone subscribes. A blank bitmap is made first. The encoded image is
 * then drawn centred onto it, and that same bitmap is returned.
 */
package app.redemption3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.drawing.ShapeBitmaps
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import io.reactivex.Single

object BarcodeGenerator {

	fun createBarcode(
			code: String,
			dimensions: Pair<Int, Int>,
			format: BarcodeFormat,
			encoder: BarcodeEncoder
	): Single<Bitmap> {

		return Single.just(dimensions)
				.map(::createBlankBitmap)
				.map { drawCodeOnBitmap(format, encoder, code, it) }
	}

	private fun createBlankBitmap(dimensions: Pair<Int, Int>): Bitmap {
		return ShapeBitmaps
				.createShapeBitmap(dimensions.first, dimensions.second, Color.WHITE, false)
	}

	private fun drawCodeOnBitmap(
			format: BarcodeFormat,
			encoder: BarcodeEncoder,
			code: String,
			outline: Bitmap
	): Bitmap {

		// Calculate sizes to add padding
		val ratio = if (format == BarcodeFormat.QR_CODE) 1.2 else 0.8

		// QR codes request 1.2x the outline size and other formats 0.8x. With a 100x100 outline, a
		// QR image of 120x120 lands at -10 and is clipped at the edges. An 80x80 image lands at 10
		// and leaves a 10 px margin.
		val bitmap = encoder.encodeBitmap(
				code,
				format,
				(outline.width * ratio).toInt(),
				(outline.height * ratio).toInt()
		)

		val canvas = Canvas(outline)
		val paint = Paint(Paint.FILTER_BITMAP_FLAG)

		// These offsets centre the image; bitmap.width / 2 is integer division, so an odd width
		// shifts it half a pixel left.
		canvas.drawBitmap(bitmap,
				outline.width / 2f - bitmap.width / 2,
				outline.height / 2f - bitmap.height / 2,
				paint
		)

		return outline
	}
}
