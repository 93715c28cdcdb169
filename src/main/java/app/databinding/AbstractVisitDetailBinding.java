/*
 * Base binding for the visit detail screen. It stores the app bar, the collapsing toolbar, the
 * cover image, the list, the coordinator, two text views, the tag container and the action button.
 * It also stores a nested AppBarVisitBinding for the included toolbar layout, and declares six
 * nullable variables. In VisitDetailBinding each of the six setters stores its value, sets its own
 * dirty bit and requests a rebind; rebinding then turns those values into texts, visibilities and
 * progress. Because toolbar is a binding rather than a view, the subclass has to forward
 * invalidation, pending-state checks, lifecycle owner and execution to it.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.attraction2.AttractionListItem;
import app.visit.VisitDetailListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AbstractVisitDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    /**
     * This holds the included layout's own binding, not a view; its handler and item variables are
     * set through this reference.
     */
    public final AppBarVisitBinding toolbar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView coverImage;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    @NonNull
    public final android.widget.LinearLayout tagsContainer;

    /**
     * The two progress flags and buttonVisible are boxed Booleans and may be null. The subclass
     * unboxes them with safeUnbox, so null behaves as false.
     */
    protected Boolean secondProgressVisible;

    protected Integer progress;

    protected AttractionListItem item;

    protected Boolean buttonVisible;

    protected Boolean firstProgressVisible;

    /**
     * This field is read when a click happens, not during rebinding.
     */
    protected VisitDetailListener listener;

    /**
     * The parameter order differs from the field order. Callers must follow it exactly, because
     * types alone do not tell the two AppCompatTextView arguments apart.
     */
    protected AbstractVisitDetailBinding(Object _bindingComponent, android.view.View _root,
                                         int _localFieldCount, AppBarLayout appBar,
                                         AppBarVisitBinding toolbar,
                                         CollapsingToolbarLayout collapsingToolbar,
                                         androidx.appcompat.widget.AppCompatTextView titleText,
                                         androidx.appcompat.widget.AppCompatImageView coverImage,
                                         androidx.recyclerview.widget.RecyclerView recyclerView,
                                         androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
                                         androidx.appcompat.widget.AppCompatTextView nameText,
                                         android.widget.LinearLayout tagsContainer,
                                         com.google.android.material.button.MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.nameText = nameText;
        this.tagsContainer = tagsContainer;
        this.actionButton = actionButton;
    }

    public abstract void setItem(@Nullable AttractionListItem item);

    public abstract void setProgress(@Nullable Integer progress);

    public abstract void setListener(@Nullable VisitDetailListener listener);

    public abstract void setSecondProgressVisible(@Nullable Boolean secondProgressVisible);

    public abstract void setButtonVisible(@Nullable Boolean buttonVisible);

    public abstract void setFirstProgressVisible(@Nullable Boolean firstProgressVisible);
}
