/*
 * Abstract base binding for a card layout. It passes the binding component, root view and
 * observed-field count to ViewDataBinding, and keeps the card and its label as public final views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {

	@NonNull
	public final CardView cardView;
	@NonNull
	public final TextView labelView;

	protected AbstractCardBinding(Object bindingComponent
			, View root
			, int localFieldCount
			, CardView cardView, TextView labelView) {
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.labelView = labelView;
	}
}
