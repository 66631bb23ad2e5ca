/*
 * Binds a DetailViewModel's three observable strings to a highlight card: name is loaded as an
 * image URL into the avatar, title as an image URL into the badge, and subtitle as the caption
 * text, while badge clicks call the view model's onClick. Each field has its own dirty bit (1
 * name, 2 subtitle, 4 title), setting the view model sets 8, and invalidateAll sets 0x10.
 * executeBindings snapshots and clears the flags under the lock, then updates only the views whose
 * mask overlaps that snapshot.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.ui.DetailViewModel;
import app.ui.click.ItemClickListener;

import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularImageView;

public class HighlightItemBinding extends HighlightViewHolderBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x10.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener clickCallback;
    public final ConstraintLayout rootLayout;
    /**
     * Puts the image card at index 4 of the array mapBindings returns; the constructor reads
     * indices 0 to 4 from it.
     */
    public static final SparseIntArray viewsWithIds;

    static
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewsWithIds = sparseintarray;
        sparseintarray.put(R.id.highlight_image_card, 4);
    }

    public HighlightItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view)
    {
        // Five views are mapped, indices 0 to 4, while the 3 passed to the super constructor is
        // the number of observed fields, one per string.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    // bindings holds the views of the layout, indexed as in viewsWithIds
    private HighlightItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        super(bindingComponent, view, 3, (CircularImageView)bindings[3], (ImageView)bindings[2], (CardView)bindings[4], (TextView)bindings[1]);
        avatar.setTag((Object)null);
        badge.setTag((Object)null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag((Object)null);
        caption.setTag((Object)null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        DetailViewModel viewModel = highlight;
        String titleValue = null;
        String nameValue = null;
        String subtitleValue;
        // 0x1f is the union of all five bits; if none is set, every value stays null and no slot
        // is re-registered.
        if((0x1fL & flags) != 0L)
        {
            // 0x19 is bits 1, 8 and 0x10: the name field changed, the view model was replaced, or
            // a full invalidation ran. Slot 0 is then re-registered to the current name field.
            if((flags & 0x19L) != 0L)
            {
                androidx.databinding.ObservableField nameField;
                if(viewModel != null)
                    nameField = viewModel.name;
                else
                    nameField = null;
                updateRegistration(0, nameField);
                if(nameField != null)
                    nameValue = (String)nameField.get();
                else
                    nameValue = null;
            }
            // 0x1a = 2 | 8 | 0x10, for the subtitle in slot 1.
            if((flags & 0x1aL) != 0L)
            {
                androidx.databinding.ObservableField subtitleField;
                if(viewModel != null)
                    subtitleField = viewModel.subtitle;
                else
                    subtitleField = null;
                updateRegistration(1, subtitleField);
                if(subtitleField != null)
                    subtitleValue = (String)subtitleField.get();
                else
                    subtitleValue = null;
            } else
            {
                subtitleValue = null;
            }
            // 0x1c = 4 | 8 | 0x10, for the title in slot 2. For example, a title change alone
            // gives flags 4, so only this branch and the badge update below run.
            if((flags & 0x1cL) != 0L)
            {
                androidx.databinding.ObservableField titleField;
                if(viewModel != null)
                    titleField = viewModel.title;
                else
                    titleField = null;
                updateRegistration(2, titleField);
                if(titleField != null)
                    titleValue = (String)titleField.get();
                else
                    titleValue = null;
            } else
            {
                titleValue = null;
            }
        } else
        {
            subtitleValue = null;
        }
        // The view updates reuse the same masks, so each view is touched only when its value was
        // recomputed above.
        if((flags & 0x19L) != 0L)
            core.util.CollectionUtils.setImageUrl(avatar, nameValue);
        // The badge click listener is set only on a full invalidation.
        if((flags & 0x10L) != 0L)
            badge.setOnClickListener(clickCallback);
        if((flags & 0x1cL) != 0L)
            core.util.CollectionUtils.setImageUrl(badge, titleValue);
        if((flags & 0x1aL) != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(caption, subtitleValue);
    }

    @Override
    public void setHighlight(DetailViewModel viewModel)
    {
        highlight = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        if(24 != variableId)
        {
            return false;
        } else
        {
            setHighlight((DetailViewModel)variable);
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The slot numbers match updateRegistration in executeBindings: 0 name, 1 subtitle, 2
        // title; any other slot returns false.
        switch(localFieldId)
        {
        case 1:
            {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField)object;
                return onChangeField1(fieldId);
            }

        case 2:
            {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField)object;
                return onChangeField2(fieldId);
            }

        case 0:
            {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField)object;
                return onChangeField0(fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the title bit 4; any other id returns false and leaves the flags alone.
     */
    public final boolean onChangeField2(int fieldId)
    {
        if(fieldId != 0)
        {
            return false;
        } else
        {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
    }

    /**
     * Same rule for the name field, bit 1.
     */
    public final boolean onChangeField0(int fieldId)
    {
        if(fieldId != 0)
        {
            return false;
        }
        else {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
    }

    /**
     * Same rule for the subtitle field, bit 2.
     */
    public final boolean onChangeField1(int fieldId)
    {
        if(fieldId != 0)
        {
            return false;
        } else
        {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Assignment, not OR: pending field bits are replaced by 0x10, which alone still
            // rebinds every view because each mask includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if(dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view)
    {
        boolean hasViewModel = true;
        // A click before any view model is set does nothing.
        DetailViewModel viewModel = highlight;
        if(viewModel == null)
            hasViewModel = false;
        if(hasViewModel)
            viewModel.onClick();
    }
}
