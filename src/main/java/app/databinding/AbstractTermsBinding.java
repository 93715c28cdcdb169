/*
 * Abstract binding for a terms form. It exposes four included TextInputFieldBinding sections, a
 * ToolbarBaseBinding header, an action button and an agreement text view as public final fields.
 * It declares four abstract setters whose nullable values match the protected checkedFlag,
 * enabledFlag, clickListener and text fields. The constructor takes every view the layout maps,
 * including two Barrier views and an extra TextView, and assigns the seven public fields before
 * any subclass code runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractTermsBinding extends ViewDataBinding {

	@NonNull
	public final TextInputFieldBinding bodyBinding;
	@NonNull
	public final TextInputFieldBinding agreementBinding;
	@NonNull
	public final TextInputFieldBinding titleBinding;
	@NonNull
	public final TextInputFieldBinding actionBinding;
	@NonNull
	public final ToolbarBaseBinding headerBinding;
	@NonNull
	public final MaterialButton actionButton;
	@NonNull
	public final TextView agreementText;
	/**
	 * The Boolean is boxed, so null stays distinct from false.
	 */
	@Nullable
	protected Boolean checkedFlag;
	@Nullable
	protected Boolean enabledFlag;
	@Nullable
	protected View.OnClickListener clickListener;
	@Nullable
	protected String text;

	protected AbstractTermsBinding(Object bindingComponent
			, View root
			, int localFieldCount
			, ToolbarBaseBinding headerBinding
			, Barrier barrier
			, TextInputFieldBinding titleBinding
			, TextInputFieldBinding bodyBinding
			, TextInputFieldBinding actionBinding
			, TextInputFieldBinding agreementBinding
			, MaterialButton actionButton
			, TextView agreementText
			, TextView extraText
			, Barrier barrier2) {
		super(bindingComponent, root, localFieldCount);
		this.headerBinding = headerBinding;
		this.titleBinding = titleBinding;
		this.bodyBinding = bodyBinding;
		this.actionBinding = actionBinding;
		this.agreementBinding = agreementBinding;
		this.actionButton = actionButton;
		this.agreementText = agreementText;
	}

	public abstract void setChecked(@Nullable Boolean checked);

	public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

	public abstract void setEnabled(@Nullable Boolean enabled);

	public abstract void setText(@Nullable String text);
}
