/*
 * Abstract binding for a row with a title TextView, an icon ImageView and a ConstraintLayout
 * container. It holds nullable label and subtitle strings that subclasses assign through the two
 * abstract setters and read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledContentBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView titleView;
	/**
	 * Both strings stay null until a setter runs.
	 */
	@Nullable
	protected String label;
	@Nullable
	protected String subtitle;

	protected LabeledContentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ConstraintLayout contentLayout, ImageView iconView) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.contentLayout = contentLayout;
		this.iconView = iconView;
	}

	public abstract void setLabel(@Nullable String label);

	public abstract void setSubtitle(@Nullable String subtitle);
}
