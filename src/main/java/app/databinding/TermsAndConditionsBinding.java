/*
 * Binds a terms-and-conditions screen made of five included part_text_input layouts, a title view,
 * an action button and an agreement container inside a frame. A HeaderModel is observed as local
 * field 5, and its loading state drives the button's enabled state and the agreement container. A
 * ContentModel is held without observation and receives the back and submit clicks. Pending
 * checks, invalidation, the lifecycle owner and execution are all forwarded from here to the five
 * included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.velmeren.R;

import bindings.ViewVisibility;
import callback.ActionClickHandler;
import app.navigation2.ContentModel;
import app.navigation2.HeaderModel;
import viewstate.ViewStateAdapter;

public class TermsAndConditionsBinding extends ProgressButtonBinding implements ActionClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_IDS;
    @NonNull
    private final LinearLayout agreementContainer;
    /**
     * Both listeners are created in the constructor and attached to views only on the full-rebind
     * pass.
     */
    @NonNull
    private final View.OnClickListener actionClickListener;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final View.OnClickListener titleClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TermsAndConditionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots: 0 is the frame, 1 the root linear layout, 2 the title, 3 the
        // action button, 4 the agreement container, 5 to 9 the included inputs, and 10 the view
        // with id terms_and_conditions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, SPARSE_IDS));
    }

    private TermsAndConditionsBinding(@NonNull DataBindingComponent bindingComponent,
                                      @NonNull View root, @NonNull Object[] bindings) {
        // Six observed local fields, matching the six cases in onFieldChange; the header model
        // uses id 5.
        super(bindingComponent, root, 6
                , (TextInputFieldBinding) bindings[9]
                , (TextInputFieldBinding) bindings[7]
                , (TextInputFieldBinding) bindings[5]
                , (TextInputFieldBinding) bindings[6]
                , (FrameLayout) bindings[0]
                , (TextInputFieldBinding) bindings[8]
                , (TextView) bindings[10]
        );

        // Contained bindings pass their rebind requests up to this binding, so one executeBindings
        // pass refreshes the whole tree.
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.titleBinding);
        this.setContainedBinding(this.bodyBinding);
        this.setContainedBinding(this.actionBinding);
        this.frameContainer.setTag(null);

        this.layoutRoot = (LinearLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.actionButton = (MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        this.agreementContainer = (LinearLayout) bindings[4];
        this.agreementContainer.setTag(null);

        this.setContainedBinding(this.agreementBinding);

        this.setRootTag(root);

        // Ids 1 and 2 are the positions onClick switches on: 1 for the title view and 2 for the
        // action button.
        this.titleClickListener = new ActionClickHandler(this, 1);
        this.actionClickListener = new ActionClickHandler(this, 2);
        this.invalidateAll();
    }

    /**
     * Dirty bits: the include handlers set 1, 2, 4, 8 and 16 (header, body, title, agreement,
     * action); the header model sets 32 and 128, the content model 64, and a full rebind 256. The
     * include bits select no branch in executeBindings, which hands every include to
     * executeBindingsOn on each pass.
     */
    private boolean onChangeIncludeAgreement(TextInputFieldBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change (field 0) sets bit 32, and field 64 sets bit 128. Both are in mask 416, so either
     * one makes executeBindings re-read isLoading.
     */
    private boolean onChangeTermsModel(HeaderModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        if (fieldId == 64) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeTitle(TextInputFieldBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeAction(TextInputFieldBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeBody(TextInputFieldBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeHeader(TextInputFieldBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock first; the includes are asked only when this
            // binding has nothing pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (this.actionBinding.hasPendingBindings()) {
            return true;
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.agreementBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 alone selects the branch that applies the view state and attaches the
            // listeners. It is also in mask 416, so the loading state is recomputed.
            this.mDirtyFlags = 256;
        }
        // The includes are invalidated as well, so a full rebind refreshes every included input.
        this.bodyBinding.invalidateAll();
        this.actionBinding.invalidateAll();
        this.titleBinding.invalidateAll();
        this.agreementBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _localObject, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeHeader((TextInputFieldBinding) _localObject, fieldId);
            case 1:
                return this.onChangeIncludeBody((TextInputFieldBinding) _localObject, fieldId);
            case 2:
                return this.onChangeIncludeTitle((TextInputFieldBinding) _localObject, fieldId);
            case 3:
                return this.onChangeIncludeAgreement((TextInputFieldBinding) _localObject, fieldId);
            case 4:
                return this.onChangeIncludeAction((TextInputFieldBinding) _localObject, fieldId);
            case 5:
                return this.onChangeTermsModel((HeaderModel) _localObject, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bodyBinding.setLifecycleOwner(lifecycleOwner);
        this.actionBinding.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
        this.agreementBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type for id 42 or 26 throws
        // ClassCastException.
        if (42 == variableId) {
            this.setContentModel((ContentModel) variable);
        } else {
            if (26 != variableId) {
                return false;
            }
            this.setHeaderModel((HeaderModel) variable);
        }
        return true;
    }

    @Override
    public void setHeaderModel(@Nullable HeaderModel headerModel) {
        // Registering before assigning stops the old model's changes from reaching onFieldChange,
        // and the new model's changes arrive as local field 5.
        this.updateRegistration(5, headerModel);
        this.headerModel = headerModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setContentModel(@Nullable ContentModel contentModel) {
        // The content model is not observed and is read only at click time, so its bit 64 causes a
        // rebind pass that updates no view.
        this.contentModel = contentModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void onClick(int position, View view) {
        boolean state;
        // A null content model makes both clicks do nothing; other positions are ignored.
        switch (position) {
            case 2:
                state = this.contentModel != null;
                if (state) {
                    this.contentModel.onSubmit();
                    break;
                }
                break;
            case 1:
                state = this.contentModel != null;
                if (state) {
                    this.contentModel.navigateBack();
                    break;
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are updated
            // sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean clickable = false;
        boolean enable = false;

        HeaderModel termsModel = this.headerModel;
        // 416 = 256 | 128 | 32, meaning a full rebind or a header-model change. For example,
        // isLoading true gives clickable true and enable false; a null model gives clickable false
        // and enable true.
        if ((dirtyFlags & 416) != 0) {
            clickable = termsModel != null && termsModel.isLoading();
            enable = !clickable;
        }

        // Only a full rebind reaches this branch: the frame's view state is applied with fixed
        // arguments, and the two final listeners are attached once.
        if ((dirtyFlags & 256) != 0) {
            // api calls
            ViewStateAdapter.apply(this.frameContainer, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            // listeners
            this.titleView.setOnClickListener(this.titleClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 416) != 0) {
            // api calls
            this.actionButton.setEnabled(enable);
            // While loading, the button is disabled and the agreement container is clickable and
            // focusable, with its visibility taken from ViewVisibility.toVisibility(clickable);
            // all of these flip when loading ends.
            this.agreementContainer.setClickable(clickable);
            this.agreementContainer.setFocusable(clickable);
            this.agreementContainer.setVisibility(ViewVisibility.toVisibility(clickable));
        }
        // Every pass asks each include to run its own pending bindings, after this binding's views
        // have been updated.
        executeBindingsOn(this.bodyBinding);
        executeBindingsOn(this.actionBinding);
        executeBindingsOn(this.titleBinding);
        executeBindingsOn(this.agreementBinding);
        executeBindingsOn(this.headerBinding);
    }

    static {
        // The eleven slots match mapBindings; the five part_text_input includes sit inside slot 1,
        // the root linear layout, and take slots 5 to 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1,
                new String[]{"part_text_input", "part_text_input", "part_text_input", "part_text_input", "part_text_input"},
                new int[]{5, 6, 7, 8, 9},
                new int[]{R.layout.part_text_input,
                        R.layout.part_text_input,
                        R.layout.part_text_input,
                        R.layout.part_text_input,
                        R.layout.part_text_input});
        SPARSE_IDS = new SparseIntArray();
        // The terms_and_conditions view is found by its id and lands in slot 10.
        SPARSE_IDS.put(R.id.terms_and_conditions, 10);
    }

}
