/*
 * Binds a toolbar holding an icon and a title to an observed AuthState item and a Clearable
 * handler. setItem registers the item at local field 0, so its later property changes arrive
 * through onFieldChange and onItemChanged, which turn field ids into dirty bits. executeBindings
 * reads the item's text and logged-in state and updates only the views whose bits are set. Clicks
 * on the icon go through an ActionClickHandler back to onClick, which calls the handler's refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmeren.R;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.navigation3.AuthState;
import app.selection.Clearable;
import callback.ActionClickHandler;

public class ImageTextBinding extends AppBarVisitBinding implements ActionClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray viewIdMap;

    private final View.OnClickListener clickListener;
    private final ImageView iconView;
    private final TextView titleView;

    /**
     * Dirty bits: 1 for item replaced or all its properties changed, 2 for handler, 4 for item
     * field 21, 8 for item field 93, 16 for a full rebind. Bits 32 to 256 are set only on the
     * local copy during executeBindings.
     */
    private long pendingFlags;

    static {
        viewIdMap = null;
    }

    public ImageTextBinding(DataBindingComponent divComponent, View view) {
        this(divComponent, view, ViewDataBinding.mapBindings(divComponent, view, 3, includeBindings, viewIdMap));
    }

    private boolean onItemChanged(AuthState event, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }

        // Fields 21 and 93 mark separate bits, so a change to one property refreshes only the
        // views that depend on it; see the masks in executeBindings.
        if (fieldId == 21) {
            synchronized (this) {
                pendingFlags |= 4L;
            }
            return true;
        }

        if (fieldId == 93) {
            synchronized (this) {
                pendingFlags |= 8L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemChanged((AuthState) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (42 == variableId) {
            setHandler((Clearable) value);
        } else if (26 == variableId) {
            setItem((AuthState) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(AuthState item) {
        // Registering before storing moves the observer from any previous item to this one under
        // local field id 0, the only id onFieldChange accepts.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            pendingFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setHandler(Clearable refresher) {
        this.handler = refresher;
        synchronized (this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceViewId, View view) {
        // The handler is read at click time, so the handler bit needs no view update. A null
        // handler makes the click do nothing.
        Clearable handler = this.handler;
        boolean hasHandler = handler != null;
        if (hasHandler) {
            handler.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = ImageTextBinding.this.pendingFlags;
            ImageTextBinding.this.pendingFlags = 0;
        }

        String title = null;
        AuthState item = this.item;
        int iconVisible = 0;
        int textColor = 0;
        // Mask 29 is bits 1, 4, 8 and 16, every bit that affects the text, the tint or the
        // visibility. For example, a change to field 93 sets bit 8, which matches mask 25 and
        // updates the title text. It does not match mask 21, so the tint and visibility stay as
        // they were.
        long flag = 29L & pendingFlags;

        if (flag != 0) {
            if ((pendingFlags & 25L) != 0 && item != null) {
                title = item.getText();
            }

            long cond = 21 & pendingFlags;

            if (cond != 0) {
                // A null item counts as logged out.
                boolean loggedIn = item != null ? item.isLoggedIn() : false;

                if (cond != 0) {
                    // Record which side of the conditional bindings was taken.
                    if (loggedIn) {
                        pendingFlags |= 64;
                    } else {
                        pendingFlags |= 32;
                    }

                    if (loggedIn) {
                        pendingFlags |= 256L;
                    } else {
                        pendingFlags |= 128L;
                    }
                }

                // Logged in gives a visible title and a colorPrimary icon tint. Logged out hides
                // the title with INVISIBLE, which keeps its space in the layout, and tints the
                // icon white.
                iconVisible = loggedIn ? View.VISIBLE : View.INVISIBLE;
                if (loggedIn) {
                    textColor = ViewDataBinding.getColorFromResource(this.iconView, R.color.colorPrimary);
                } else {
                    textColor = ViewDataBinding.getColorFromResource(this.iconView, R.color.white);
                }
            }
        }

        if ((pendingFlags & 16L) != 0) {
            this.iconView.setOnClickListener(clickListener);
        }

        if ((pendingFlags & 21L) != 0) {
            // setImageTintList exists only from API 21, so older builds skip the tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(textColor));
            }

            this.titleView.setVisibility(iconVisible);
        }

        if ((pendingFlags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    private ImageTextBinding(DataBindingComponent divComponent, View view,
                             Object[] object) {
        super(divComponent, view, 1, (Toolbar) object[0]);
        this.pendingFlags = -1L;

        this.iconView = (ImageView) object[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) object[2];
        this.titleView.setTag(null);
        this.toolbar.setTag(null);

        this.setRootTag(view);
        // Source id 1 is passed back to onClick. The handler is created before invalidateAll so
        // that the first pass, which attaches it under bit 16, has a listener to install.
        this.clickListener = new ActionClickHandler(this, 1);
        invalidateAll();
    }
}
