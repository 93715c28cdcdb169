/*
 * Abstract data binding that exposes exactly two buttons, an extended floating action button and a
 * material button, which a subclass constructor supplies once the base ViewDataBinding is set up.
 */
package app.analytics2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class AuthButtonsBinding extends ViewDataBinding {

	public final ExtendedFloatingActionButton loginButton;
	public final MaterialButton signUpButton;

	protected AuthButtonsBinding(Object bindingComponent,
								 View root, int index, ExtendedFloatingActionButton login, MaterialButton signUp) {

		super(bindingComponent, root, index);

		this.loginButton = login;
		this.signUpButton = signUp;
	}
}
