/*
 * Abstract base for an info row binding. It exposes a view, a MaterialButton, an ImageView and a
 * TextView as public final fields. It declares setters for an active flag, a description, a
 * subtitle, a code and a title, and provides protected fields that a subclass can keep those
 * values in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InfoBaseBinding extends ViewDataBinding {

    public final View rootView;
    public final MaterialButton actionButton;
    public final ImageView logoImage;
    public final TextView titleText;
    protected String mCode;
    protected String mDescription;
    protected String mSubtitle;
    protected boolean mActive;

    /**
     * rootView holds the spacerView argument, not the root passed to super. SpacerBinding toggles
     * its visibility separately from the layout root.
     */
    protected InfoBaseBinding(Object obj, View view, int i2, View spacerView, MaterialButton spacerActionView, ImageView spacerImageView, TextView spacerTitleView, Space space) {
        super(obj, view, i2);
        this.rootView = spacerView;
        this.actionButton = spacerActionView;
        this.logoImage = spacerImageView;
        this.titleText = spacerTitleView;
    }
    public abstract void setActive(boolean active);
    public abstract void setDescription(String description);
    public abstract void setSubtitle(String subtitle);
    public abstract void setCode(String code);
    public abstract void setTitle(String title);
}
