/*
 * Abstract data binding for a price selection screen. Its constructor takes every mapped view but
 * keeps only five of them as public fields; the guidelines, dividers, icons and labels are not
 * stored.
 */
package app.analytics2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class PriceSelectionBinding extends ViewDataBinding {

	/**
	 * PriceSelectionBindingImpl fills this from the kredits_add view, ticketLabel from
	 * kredits_value and kreditsButton from people_add.
	 */
	public final MaterialButton ticketButton;
	public final TextView ticketLabel;
	public final MaterialButton kreditsButton;
	public final TextView peopleValue;
	public final MaterialToolbar appBar;

	protected PriceSelectionBinding(
		Object bindingComponent, View root, int fieldCount,
		AppBarLayout appBarLayout, 
		View dividerLeft,
		View dividerRight,
		Guideline guideEnd,
		Guideline guideEndSecond,
		Guideline guideStart, 
		Guideline guideStartSecond,
		MaterialButton ticketButton,
		ImageView kreditsIcon,
		TextView kreditsLabel,
		TextView ticketLabel,
		TextView orLabel,
		MaterialButton kreditsButton,
		ImageView peopleIcon,
		TextView peopleLabel, 
		TextView peopleValue, 
		MaterialToolbar appBar) {

		// The subclass passes a fieldCount of 0, since nothing here is observed.
		super(bindingComponent, root, fieldCount);

		this.ticketButton = ticketButton;
		this.ticketLabel = ticketLabel;
		this.kreditsButton = kreditsButton;
		this.peopleValue = peopleValue;
		this.appBar = appBar;
	}
}
