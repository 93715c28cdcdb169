/*
 * Wraps a context in a ContextThemeWrapper for the materialThemeOverlay resolved from the
 * attributes, the default style attribute and the default style. It then re-applies any theme set
 * in the attributes themselves, so that theme still wins over the overlay.
 */
package theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlays {
	/**
	 * Order matters: index 0, the platform theme attribute, is tried before index 1, the Material
	 * library one.
	 */
	private static final int [] themeAttrs = {
		android.R.attr.theme,
		R.attr.theme
	};

	private static final int [] overlayAttrs = {
		R.attr.materialThemeOverlay
	};

	private static int resolveThemeId(Context context, AttributeSet attrs) {

		int themeId;
		TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
		{
			themeId = ta.getResourceId(0, 0);

			if (themeId == 0) {
				themeId = ta.getResourceId(1, 0);
			}
		}
		ta.recycle();

		return themeId;
	}

	private static int resolveStyleId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

		TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
		// 0 means no overlay was found in the attributes or the defaults.
		int overlayId = a.getResourceId(0, 0);
		a.recycle();

		return overlayId;
	}

	/**
	 * The context is returned unchanged when no overlay is set. It is also returned unchanged when
	 * it is already a ContextThemeWrapper for that overlay, so wrapping twice adds no extra layer.
	 */
	public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

		int overlayId = resolveStyleId(context, attrs, defStyleAttr, defStyleRes);
		boolean needThemeWrapper = overlayId != 0 && !(
			context instanceof ContextThemeWrapper &&
			((ContextThemeWrapper) context).getThemeResId() == overlayId
		);

		if (needThemeWrapper) {

			Context overlayContext = new ContextThemeWrapper(
				context, overlayId
			);

			int themeId = resolveThemeId(context, attrs);
			if (themeId != 0) {

				// Passing force as true lets the attributes' own theme override values the overlay
				// set.
				overlayContext.getTheme()
					.applyStyle(themeId, true);
			}

			context = overlayContext;
		}

		return context;
	}
}
