/*
 * Abstract binding that keeps the app bar, action button, logo, coordinator, tab layout, toolbar
 * and view pager of a tabbed screen as public final fields. Subclasses implement setOrder, with
 * the protected order field alongside; the error container is accepted by the constructor but not
 * kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import app.navigation3.Order;

public abstract class MainActivityBinding3 extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.ImageView logoView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final com.velmeren.widget.GradientTabLayout tabLayout;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected MainActivityBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, com.velmeren.widget.ErrorBottomBarView errorContainer
            , MaterialButton actionButton, android.widget.ImageView logoView
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
            , com.velmeren.widget.GradientTabLayout tabLayout
            , com.google.android.material.appbar.MaterialToolbar toolbar
            , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.actionButton = actionButton;
        this.logoView = logoView;
        this.coordinator = coordinator;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * HomeTabsBinding implements this by writing only the order field, without requesting a
     * rebind.
     */
    public abstract void setOrder(Order order);

    protected Order order;
}
