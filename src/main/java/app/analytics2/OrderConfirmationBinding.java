/*
 * Abstract data binding for an order confirmation screen that keeps references to the views a
 * subclass fills in, plus the OrderConfirmationViewModel those views read from. The constructor
 * receives every mapped view, stores the ones other code uses, and does not keep layout-only views
 * such as the guidelines and the divider.
 */
package app.analytics2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.buy.OrderConfirmationViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class OrderConfirmationBinding extends ViewDataBinding {

	/**
	 * Protected so the subclass setter can assign it; OrderConfirmationBindingImpl reads it each
	 * time it rebinds.
	 */
	protected OrderConfirmationViewModel mViewModel;
	public final TextView messageView;
	public final MaterialButton closeButton;
	public final TextView primaryLabel;
	public final ImageView secondaryLabel;
	/**
	 * OrderConfirmationBindingImpl writes the view model's order date into this view.
	 */
	public final TextView toolbar;
	public final TextView kreditsValue;
	public final TextView confirmationName;
	public final TextView confirmationNumber;
	public final TextView kreditsIcon;
	public final ImageView kreditsBadge;
	public final MaterialToolbar appBar;

	/**
	 * The app bar layout, three guidelines, divider and order kredits icon are accepted but not
	 * kept as fields.
	 */
	protected OrderConfirmationBinding(
		Object bindingComponent, View root, int fieldCount,
		AppBarLayout appBarLayout,
		TextView messageView,
		MaterialButton closeButton,
		TextView primaryLabel,
		ImageView secondaryLabel,
		Guideline guideEnd,
		Guideline guideImageEnd,
		Guideline guideStart,
		TextView toolbar,
		View divider,
		TextView kreditsValue,
		ImageView orderKreditsIcon,
		TextView confirmationName, TextView confirmationNumber, TextView kreditsIcon, ImageView kreditsBadge,
		MaterialToolbar appBar) {

		// fieldCount sizes the base class's table of observed fields; the subclass passes 1 for
		// its single LiveData.
		super(bindingComponent, root, fieldCount);

		this.messageView = messageView;
		this.closeButton = closeButton;
		this.primaryLabel = primaryLabel;
		this.secondaryLabel = secondaryLabel;
		this.toolbar = toolbar;
		this.kreditsValue = kreditsValue;
		this.confirmationName = confirmationName;
		this.confirmationNumber = confirmationNumber;
		this.kreditsIcon = kreditsIcon;
		this.kreditsBadge = kreditsBadge;
		this.appBar = appBar;
	}
}
