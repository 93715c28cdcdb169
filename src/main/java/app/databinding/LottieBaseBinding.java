/*
 * Abstract data-binding base for a layout with a Lottie animation view plus title and body texts,
 * holding an AnimationViewModel that subclasses receive through setViewModel and apply when
 * bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.animation.AnimationViewModel;

public abstract class LottieBaseBinding extends ViewDataBinding {
  public final LottieAnimationView animation;

  public final TextView body;

  public final TextView title;

  protected AnimationViewModel viewModel;

  protected LottieBaseBinding(Object bindingComponent, View root, int localFieldCount,
      TextView title, LottieAnimationView animation, TextView body) {
    super((Object) bindingComponent, root, localFieldCount);
    this.title = title;
    this.animation = animation;
    this.body = body;
  }

  public abstract void setViewModel(AnimationViewModel viewModel);
}
