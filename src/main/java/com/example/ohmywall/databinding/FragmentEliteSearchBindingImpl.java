/*
 * Implements the elite search binding for a layout with no variables or binding expressions. A
 * static table maps eight child view IDs to slots in the array that mapBindings fills. The
 * constructor hands those slots to the base class as typed fields. The dirty-flag methods only
 * track whether a rebind is pending, and executeBindings has nothing to do but clear them.
 */
package com.example.ohmywall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ohmywall.R;

public class FragmentEliteSearchBindingImpl extends FragmentEliteSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are slot indices; slot 0 is left for the root, which the
        // constructor reads as mainSearchFragment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topGuideline, 1);
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.bottomGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.topGuideline2, 5);
        sViewsWithIds.put(R.id.cross, 6);
        sViewsWithIds.put(R.id.search_edt, 7);
        sViewsWithIds.put(R.id.SearchWallpapersRV, 8);
    }

    public FragmentEliteSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEliteSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[8]
            , (Guideline) bindings[3]
            , (ImageView) bindings[6]
            , (Guideline) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatEditText) bindings[7]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Guideline) bindings[5]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root so later bind
        // calls on that view can find it.
        this.mainSearchFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write of mDirtyFlags happens under this lock; bit 0x1 is the only
                // flag this layout uses.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero there are no observed fields, so no field change ever
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so a binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
