/*
 * Declares the onboarding layout's bound views: the pager, page indicator, logo, the two buttons
 * and the constraint group named lastPage. Callers drive paging and button handling through these
 * fields because the binding has no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

public abstract class OnboardingFragmentBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final PageIndicatorView indicator;

  public final Group lastPage;

  public final MaterialButton link;

  public final ImageView logoImage;

  public final ViewPager viewPager;

  /**
   * Views arrive in this parameter order; the space view is accepted but not stored.
   */
  protected OnboardingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, PageIndicatorView indicator, Group lastPage, MaterialButton link,
      ImageView logoImage, View space, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.indicator = indicator;
    this.lastPage = lastPage;
    this.link = link;
    this.logoImage = logoImage;
    this.viewPager = viewPager;
  }
}
