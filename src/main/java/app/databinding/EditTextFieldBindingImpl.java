/*
 * Binds an InputField view model to an edit-text layout in both directions. setModel registers the
 * model as observed field 0, so its property changes arrive in onFieldChange and become dirty
 * bits. executeBindings then takes and clears the bits under the instance lock and refreshes only
 * the views those bits select. Text typed by the user goes back through textWatcher, installed on
 * full rebinds, which calls model.setText. Bit 0x80 (full rebind) reaches every view binding; bit
 * 0x1 (model replaced) reaches all of them except the watcher; bits 0x2 to 0x40 each select one
 * model property.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.R;

import bindings.ViewVisibility;
import app.selection.InputField;

/**
 * The superclass supplies titleView, iconView, messageView and the model field used throughout
 * this binding.
 */
public class EditTextFieldBindingImpl extends ErrorFieldBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only textInput is found by id, in slot 6; the remaining views come from their binding
        // tags.
        sViewsWithIds.put(R.id.textInput, 6);
    }
    // views
    private final ConstraintLayout root;
    private final TextInputEditText editText;
    private final CircularProgressBar progressBar;
    // listeners
    private InverseBindingListener textWatcher;

    public EditTextFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 message, 2 edit text, 3 progress bar, 4 icon, 5 title, 6 text
        // input, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditTextFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because exactly one observable, the model in slot 0, is
        // tracked.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (TextInputLayout) bindings[6]
            );
        // Reads the edit text's current string and stores it in the model; when no model is set
        // the typed text is dropped.
        this.textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into the view model
                String callbackArg_0 = TextViewBindingAdapter.getTextString(EditTextFieldBindingImpl.this.editText);
                InputField model = EditTextFieldBindingImpl.this.model;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.setText(callbackArg_0);
                }
            }
        };
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.editText = (TextInputEditText) bindings[2];
        this.editText.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit; every mask tested in executeBindings contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model registered by updateRegistration in setModel.
                return onViewModelChanged((InputField) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(InputField ViewModel, int fieldId) {
        // fieldId 0 is the data binding catch-all id and is handled like replacing the whole
        // model. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setModel((InputField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(InputField ViewModel) {
        // updateRegistration stops observing the previous model and starts observing this one in
        // slot 0, so its later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasError = false;
        java.lang.String viewModelText;
        boolean viewModelFocused;
        Drawable editTextBackground;
        int viewModelLabelRes;
        java.lang.String viewModelError;
        int viewModelHintRes;
        float viewModelAlpha;
        InputField viewModel = model;

        // 0xff covers bits 0x1 through 0x80, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each value is read when its own bit, the model bit 0x1 or the full-rebind bit 0x80
            // is set. For example, hintRes uses 0x91 = 0x80 | 0x10 | 0x1.
            viewModelHintRes = (dirtyFlags & 0x91L) != 0 && viewModel != null ? viewModel.getHintRes() : 0;
            viewModelText = (dirtyFlags & 0xa1L) != 0 && viewModel != null ? viewModel.getText() : null;
            viewModelFocused = (dirtyFlags & 0xc1L) != 0 && viewModel != null ? viewModel.getFocused() : false;
            // 0x89 is error 0x8, model 0x1 and full rebind 0x80. Example: an error of "Required"
            // makes hasError true, which selects the error gradient background and shows the title
            // and icon with that text.
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    viewModelError = viewModel.getError();
                } else {
                    viewModelError = null;
                }
                hasError = viewModelError != null;
                if((dirtyFlags & 0x89L) != 0) {
                    if(hasError) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The drawable depends only on whether an error exists, not on its text.
                editTextBackground = AppCompatResources.getDrawable(editText.getContext(), hasError ? R.drawable.edittext_error_gradient_light : R.drawable.edittext_primary_gradient_light);
            } else {
                // These defaults are never applied, because the views they feed are updated only
                // under the same 0x89 mask.
                editTextBackground = null;
                viewModelError = null;
                hasError = false;
            }
            // 0x83 is alpha 0x2 with model and full rebind.
            viewModelAlpha = (dirtyFlags & 0x83L) != 0 && viewModel != null ? viewModel.getAlpha() : 0.0f;
            // 0x85 is labelRes 0x4 with model and full rebind.
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                viewModelLabelRes = viewModel.getLabelRes();
            } else {
                viewModelLabelRes = 0;
            }
        } else {
            viewModelText = null;
            viewModelError = null;
            editTextBackground = null;
            viewModelAlpha = 0.0f;
            viewModelHintRes = 0;
            viewModelLabelRes = 0;
            viewModelFocused = false;
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Background, error text and both visibilities change together, so the error state
            // stays consistent across the four views.
            ViewBindingAdapter.setBackground(this.editText, editTextBackground);
            TextViewBindingAdapter.setText(this.titleView, viewModelError);
            this.titleView.setVisibility(ViewVisibility.toVisibility(hasError));
            this.iconView.setVisibility(ViewVisibility.toVisibility(hasError));
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.editText.setHint(viewModelHintRes);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // TextViewBindingAdapter.setText skips text that already matches, so the watcher's
            // write-back into the model does not feed back into the field or reset the cursor.
            TextViewBindingAdapter.setText(this.editText, viewModelText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Installed only on a full rebind, so the same watcher is attached once instead of on
            // every model change.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Progress bar visibility follows the model's focused value through
            // ViewVisibility.toVisibility.
            this.progressBar.setVisibility(ViewVisibility.toVisibility(viewModelFocused));
        }
        // View.setAlpha is available from API level 11; older builds keep the default alpha.
        if ((dirtyFlags & 0x83L) != 0 && getBuildSdkInt() >= 11) {
            this.messageView.setAlpha(viewModelAlpha);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // labelRes is used as a string resource id for the message view.
            this.messageView.setText(viewModelLabelRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.alpha
        flag 2 (0x4L): viewModel.labelRes
        flag 3 (0x8L): viewModel.error
        flag 4 (0x10L): viewModel.hintRes
        flag 5 (0x20L): viewModel.text
        flag 6 (0x40L): viewModel.focused
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.error == null
        flag 9 (0x200L): viewModel.error != null
    flag mapping end*/
}
