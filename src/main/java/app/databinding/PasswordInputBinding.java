/*
 * Two-way binds an InputField view model onto a text input made of a title, an edit text, a
 * show/hide toggle, an error message and an error icon. setViewModel registers the model as
 * observed local field 0, so its property changes reach onFieldChange, which maps each field id to
 * a dirty bit; the setters and invalidateAll (0x200) set bits too. executeBindings snapshots and
 * clears the bits, reads from the model only the values whose masks hit, then writes only the
 * affected views. Typing flows the other way: the inverse listener writes the edit text's string
 * back through setText.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmeren.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindings.ViewVisibility;
import app.selection.InputField;

public class PasswordInputBinding extends TextInputFieldBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the TextInputLayout is found by id (slot 6); slots 0 to 5 hold the views read in the
    // constructor.
    sViewsWithIds.put(R.id.textInput, 6);
  }
  private final ConstraintLayout textInput;
  private final TextInputEditText textInput2;
  private final ImageView passwordToggle;
  private InputFieldClickListener clickDelegate;
      // Pushes text typed into the field back into the view model
      private InverseBindingListener textInputandroidTextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
              // Runs on each text change of textInput2 once the watcher is installed; with a null
              // view model the typed text is not stored anywhere.
              String textInputandroidTextString = TextViewBindingAdapter.getTextString(textInput2);
              InputField mViewModel = PasswordInputBinding.this.mViewModel;
              if (mViewModel != null) {
                  mViewModel.setText(textInputandroidTextString);
              }
          }
      };

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1L;

    public PasswordInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit; every view mask below contains it, and it alone
                // installs the text watcher.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Maps an observed property id to its dirty bit: 0, data binding's id for a change to all
     * properties, to 0x1; 45 to 0x4 (alpha); 46 to 0x8 (label); 38 to 0x10 (error); 47 to 0x20
     * (hint); 53 to 0x40 (input type); 51 to 0x80 (text); 77 to 0x100 (active). Unknown ids return
     * false, so no rebind is requested.
     */
    private boolean onChangeViewModel(InputField mViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        if (fieldId == 45) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        if (fieldId == 46) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        if (fieldId == 38) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        if (fieldId == 47) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
                    return true;
            }
        }
        if (fieldId == 53) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
                    return true;
            }
        }
        if (fieldId == 51) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
                    return true;
            }
        }
        if (fieldId == 77) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one observable is registered, at local field 0; anything else is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((InputField) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 76 sets the toggle's click handler and 26 the view model; other ids return false.
            if (76 == variableId) {
                setClickHandler((View.OnClickListener) variable);
            }
            else if (26 == variableId) {
                setViewModel((InputField) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(InputField mViewModel) {
        // Moves the observer registration from the previous model to this one; passing null only
        // unregisters.
        updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(View.OnClickListener mClickHandler) {
        this.mClickHandler = mClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a change arriving during the rest of the pass
            // marks its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener mClickHandler = this.mClickHandler;
        float viewModelAlpha = 0.0F;
        InputField mViewModel = this.mViewModel;
        InputFieldClickListener clickHandlerListener;
        // 0x202 covers a new click handler or a full rebind; a null handler leaves
        // clickHandlerListener null, so the toggle's listener is cleared.
        if ((dirtyFlags & 0x202L) != 0 && mClickHandler != null) {
            InputFieldClickListener delegate = clickDelegate;
            if (delegate == null) {
                delegate = new InputFieldClickListener();
                clickDelegate = delegate;
            }
            clickHandlerListener = delegate.wrap(mClickHandler);
        } else {
            clickHandlerListener = null;
        }
        boolean hasError = false;
        String viewModelText;
        int viewModelLabelRes;
        Drawable passwordToggleDrawable;
        int viewModelHintRes;
        int viewModelIndex;
        boolean isPasswordInput;
        String viewModelError;
        Drawable inputBackground;
        // 0x3fd is every view-model bit plus 0x200, that is all bits except the click handler's
        // 0x2; a click-only change skips reading the model and takes the defaults in the else
        // branch.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Each getter is skipped for a null model, which gives null text, alpha 0, resource
            // ids 0, index 0 and no error.
            viewModelText = (dirtyFlags & 0x281L) != 0 && mViewModel != null ? mViewModel.getText() : null;
            if ((dirtyFlags & 0x205L) != 0 && mViewModel != null) {
                viewModelAlpha = mViewModel.getAlpha();
            }
            viewModelLabelRes = (dirtyFlags & 0x209L) != 0 && mViewModel != null ? mViewModel.getLabelRes() : 0;
            long activatedFlags = dirtyFlags & 0x301L;
            if (activatedFlags != 0) {
                boolean viewModelActivated;
                if (mViewModel != null) {
                    viewModelActivated = mViewModel.getActive();
                } else {
                    viewModelActivated = false;
                }
                if (activatedFlags != 0) {
                    dirtyFlags |= viewModelActivated ? 0x800L : 0x400L;
                }
                // An active model shows ic_password_hidden, otherwise ic_password_visible; the
                // drawable is resolved from the toggle's own context.
                passwordToggleDrawable = viewModelActivated
                        ? AppCompatResources.getDrawable(passwordToggle.getContext(), R.drawable.ic_password_hidden)
                        : AppCompatResources.getDrawable(passwordToggle.getContext(), R.drawable.ic_password_visible);
            } else {
                passwordToggleDrawable = null;
            }
            viewModelHintRes = (dirtyFlags & 0x221L) != 0 && mViewModel != null ? mViewModel.getHintRes() : 0;
            if ((dirtyFlags & 0x241L) != 0) {
                if (mViewModel != null) {
                    // The same index is later passed to setInputType; for example 129 sets
                    // isPasswordInput true, while any other value, such as 1, passes false to the
                    // toggle's visibility.
                    viewModelIndex = mViewModel.getIndex();
                } else {
                    viewModelIndex = 0;
                }
                // 129 is a text password input type
                isPasswordInput = viewModelIndex == 129;
            } else {
                isPasswordInput = false;
                viewModelIndex = 0;
            }
            long errorFlags = dirtyFlags & 0x211L;
            if (errorFlags != 0) {
                if (mViewModel != null) {
                    viewModelError = mViewModel.getError();
                } else {
                    viewModelError = null;
                }
                // Any non-null error, even an empty string, counts as an error and selects the
                // error gradient background.
                if (viewModelError != null) {
                    hasError = true;
                }
                if (errorFlags != 0) {
                    dirtyFlags |= hasError ? 0x2000L : 0x1000L;
                }
                inputBackground = AppCompatResources.getDrawable(textInput2.getContext(),
                        hasError ? R.drawable.edittext_error_gradient_light : R.drawable.edittext_primary_gradient_light);
            } else {
                viewModelError = null;
                inputBackground = null;
            }
        } else {
            viewModelError = null;
            isPasswordInput = false;
            inputBackground = null;
            viewModelText = null;
            viewModelLabelRes = 0;
            passwordToggleDrawable = null;
            viewModelHintRes = 0;
            viewModelIndex = 0;
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // The error bits update four views together: the edit text background, the message
            // text, and the visibility of both the message and the error icon.
            ViewBindingAdapter.setBackground(this.textInput2, inputBackground);
            TextViewBindingAdapter.setText(this.messageView, viewModelError);
            this.messageView.setVisibility(ViewVisibility.toVisibility(hasError));
            this.icon.setVisibility(ViewVisibility.toVisibility(hasError));
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Uses the setHint(int) overload, so the value is treated as a resource id.
            this.textInput2.setHint(viewModelHintRes);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The input type and the toggle's visibility both derive from the index, so both are
            // updated under the same bit 0x40.
            if (getBuildSdkInt() >= 3) {
                this.textInput2.setInputType(viewModelIndex);
            }
            this.passwordToggle.setVisibility(ViewVisibility.toVisibility(isPasswordInput));
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.textInput2, viewModelText);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Installed only on a full rebind, since the listener object never changes.
            TextViewBindingAdapter.setTextWatcher(this.textInput2, null, null, null, textInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.passwordToggle.setOnClickListener(clickHandlerListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.passwordToggle, passwordToggleDrawable);
        }
        // Title alpha and label text come from separate bits, 0x4 and 0x8, so one can change
        // without rewriting the other.
        if ((dirtyFlags & 0x205L) != 0 && getBuildSdkInt() >= 11) {
            this.globalTitle.setAlpha(viewModelAlpha);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.globalTitle.setText(viewModelLabelRes);
        }
    }

    private PasswordInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the single observed view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (TextInputLayout) bindings[6]
            );
        this.textInput = (ConstraintLayout) bindings[0];
        this.textInput.setTag(null);
        this.textInput2 = (TextInputEditText) bindings[2];
        this.textInput2.setTag(null);
        this.passwordToggle = (ImageView) bindings[3];
        this.passwordToggle.setTag(null);
        this.messageView.setTag(null);
        this.icon.setTag(null);
        this.globalTitle.setTag(null);
        setRootTag(root);
        // Sets 0x200, so the first executeBindings reads every model value and installs the
        // watcher and listeners.
        invalidateAll();
    }

      /**
       * One wrapper per binding, created lazily and reused so rebinds only swap the wrapped
       * handler; wrap returns null for a null handler, so the toggle gets no listener rather than
       * a delegate with nothing to call.
       */
      public static class InputFieldClickListener implements View.OnClickListener{
          private View.OnClickListener listener;

          public InputFieldClickListener wrap(View.OnClickListener listener) {
              this.listener = listener;
              return listener == null ? null : this;
          }

          @Override
          public void onClick(View arg0) {
              this.listener.onClick(arg0);
          }
      }
}
