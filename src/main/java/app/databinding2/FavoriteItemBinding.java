/*
 * Binds one favorites-list row to an ItemViewModel: executeBindings copies the view model's title,
 * total, expanded and selected observables into two text views and a floating action button, and
 * three click listeners send row, action-button and header-icon taps back to the view model.
 * Pending work is kept as bits in mDirtyFlags. setViewModel, invalidateAll and the
 * onChangeModelField methods set bits under the object lock, and executeBindings takes and clears
 * them in one step, then refreshes only the views whose bits were set. The observables are watched
 * through updateRegistration slots 0 to 3, and their change callbacks come back into onFieldChange
 * under the same slot numbers.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import java.util.List;

import app.bag.model.Product2;
import app.home.ui.ItemViewModel;
import app.ui.click.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import core.util.CollectionUtils;

public class FavoriteItemBinding extends CollectionHolderBindingBase implements ItemClickListener.ItemClickCallback{
  
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // listeners
  @NonNull
  public final View.OnClickListener mOnClickTwo;
  @NonNull
  public final View.OnClickListener mOnClickThree;
  @NonNull
  public final View.OnClickListener mOnClickOne;
  
  /**
   * mapBindings walks the inflated root and collects its 6 tagged views into an array indexed
   * 0..5, which the private constructor casts into fields.
   */
  public FavoriteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FavoriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots this binding watches (0 isExpanded, 1 isSelected, 2
    // total, 3 title), and each array index must match that view's tag in the layout.
    super(bindingComponent, root, 4
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // The tags were only needed to locate views during mapBindings, so each is cleared once its
    // view is captured.
    this.headerButtonIcon.setTag(null);
    this.titleTextView.setTag(null);
    this.descriptionTextView.setTag(null);
    this.actionButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    // Storing this binding on the root under the data-binding id lets the library look the binding
    // up again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mOnClickTwo = new ItemClickListener(this, 2);
    // Each listener carries the source id that onItemClick switches on: 1 for the row, 2 for the
    // action button and 3 for the header icon.
    mOnClickThree = new ItemClickListener(this, 3);
    mOnClickOne = new ItemClickListener(this, 1);
    // invalidateAll replaces the all-ones initial flag value with just 0x20, which every group
    // mask below contains, so the first executeBindings reads every field and attaches the click
    // listeners.
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    // The flags are read and zeroed inside one synchronized block, so a change flagged while the
    // views are being updated stays in mDirtyFlags for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    app.home.ui.ItemViewModel viewModel = mViewModel;
    // These locals carry values from the read phase to the view updates at the end; each group's
    // else branch supplies a default, so all of them are assigned on every path.
    java.lang.Boolean itemViewModelIsExpandedGet;
    Drawable favoriteButtonDrawable;
    int rvIdToIntVisibleView;
    java.lang.String itemViewModelTotalGet;
    java.lang.String itemViewModelTitleGet;

    // 0x3f covers the four field bits plus viewModel (0x10) and initial bind (0x20); when none of
    // them is set, nothing is read and every local takes its default.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 = isExpanded (0x1) | viewModel (0x10) | initial bind (0x20), so the expanded field
        // is read again when it fires, when the view model is replaced or on the first pass.
        if ((dirtyFlags & 0x31L) != 0) {

                // read itemViewModel.isExpanded
                ObservableField<Boolean> itemViewModelIsExpanded = null;
            if (viewModel != null) {
                // read itemViewModel.isExpanded
                itemViewModelIsExpanded = viewModel.expanded;
            }
            // updateRegistration points slot 0 at the current observable, so a replaced view
            // model's field stops driving this row; passing null leaves the slot watching nothing.
            updateRegistration(0, itemViewModelIsExpanded);


            if (itemViewModelIsExpanded != null) {
                // read itemViewModel.isExpanded.get()
                itemViewModelIsExpandedGet = itemViewModelIsExpanded.get();
            } else {
                itemViewModelIsExpandedGet = null;
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel.isExpanded.get())
                boolean isExpanded = ViewDataBinding.safeUnbox(itemViewModelIsExpandedGet);
            if((dirtyFlags & 0x31L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // safeUnbox turns a null Boolean into false, so with no view model or an unset
                // field the button shows favorite_accent; true picks favorite_filled.
                favoriteButtonDrawable = getDrawableFromResource(actionButton, isExpanded ? R.drawable.favorite_filled : R.drawable.favorite_accent);
        } else {
            itemViewModelIsExpandedGet = null;
            favoriteButtonDrawable = null;
        }
        // 0x32 swaps isSelected (0x2) in for isExpanded. A selected row yields 0 (View.VISIBLE)
        // and anything else, including a null view model, yields 8 (View.GONE) for the action
        // button.
        if ((dirtyFlags & 0x32L) != 0) {

                // read itemViewModel.isSelected
                ObservableField<Boolean> itemViewModelIsSelected = null;
            if (viewModel != null) {
                // read itemViewModel.isSelected
                itemViewModelIsSelected = viewModel.selected;
            }
            updateRegistration(1, itemViewModelIsSelected);


                // read androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel.isSelected.get())
                boolean isSelected = ViewDataBinding.safeUnbox(itemViewModelIsSelected != null ? itemViewModelIsSelected.get() : null);
            if((dirtyFlags & 0x32L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read isSelected ? View.VISIBLE : View.GONE
                rvIdToIntVisibleView = isSelected ? 0 : 8;
        } else {
            rvIdToIntVisibleView = 0;
        }
        // 0x34 ties the description text to total (0x4); the title group below uses 0x38 in the
        // same way for title (0x8).
        if ((dirtyFlags & 0x34L) != 0) {

                // read itemViewModel.total
                ObservableField<String> itemViewModelTotal1 = null;
            if (viewModel != null) {
                // read itemViewModel.total
                itemViewModelTotal1 = viewModel.total;
            }
            updateRegistration(2, itemViewModelTotal1);


            if (itemViewModelTotal1 != null) {
                // read itemViewModel.total.get()
                itemViewModelTotalGet = itemViewModelTotal1.get();
            } else {
                itemViewModelTotalGet = null;
            }
        } else {
            itemViewModelTotalGet = null;
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // read itemViewModel.title
                ObservableField<String> itemViewModelTitle1 = null;
            if (viewModel != null) {
                // read itemViewModel.title
                itemViewModelTitle1 = viewModel.title;
            }
            updateRegistration(3, itemViewModelTitle1);


            if (itemViewModelTitle1 != null) {
                // read itemViewModel.title.get()
                itemViewModelTitleGet = itemViewModelTitle1.get();
            } else {
                itemViewModelTitleGet = null;
            }
        } else {
            itemViewModelTitleGet = null;
        }
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {

                // read itemViewModel.tags
                List<Product2> itemViewModelTags = viewModel.tags;
        }
    } else {
        // None of these defaults reaches a view, because every update step below is guarded by a
        // mask contained in 0x3f.
        itemViewModelTitleGet = null;
        itemViewModelIsExpandedGet = null;
        favoriteButtonDrawable = null;
        rvIdToIntVisibleView = 0;
        itemViewModelTotalGet = null;
    }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the initial-bind bit attaches the listeners. Clicks read mViewModel when they
            // happen, so replacing the view model needs no new listeners.
            this.headerButtonIcon.setOnClickListener(mOnClickThree);
            this.actionButton.setOnClickListener(mOnClickTwo);
            this.mboundView0.setOnClickListener(mOnClickOne);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The title goes through the stock TextView adapter, while the total is written
            // through CollectionUtils.setText.
            TextViewBindingAdapter.setText(this.titleTextView, itemViewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CollectionUtils.setText(this.descriptionTextView, itemViewModelTotalGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The drawable and the selected state both follow isExpanded; setSelected gets the raw
            // Boolean, which may be null, not the unboxed value.
            this.actionButton.setImageDrawable(favoriteButtonDrawable);
            CollectionUtils.setSelected(this.actionButton, itemViewModelIsExpandedGet);
           }
        if ((dirtyFlags & 0x32L) != 0) {
            // Visibility follows isSelected, so the button's icon and whether it shows come from
            // different fields and refresh under different masks.
            this.actionButton.setVisibility(rvIdToIntVisibleView);
        }
    }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number the constructor gave each ItemClickListener: 3 header icon, 2
        // action button, 1 row. Each case reads mViewModel once and drops the click when no view
        // model is bound.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                final ItemViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.onOpen();

                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                final ItemViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    // This call updates no view itself; any change to the button's icon appears
                    // only if the expanded observable fires and a later pass runs.
                    viewModel.onToggle();

                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                final ItemViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    viewModel.onSelect();

                }
                break;
            }
        }
    }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): viewModel.isExpanded
  flag 1 (0x2L): viewModel.isSelected
  flag 2 (0x4L): viewModel.total
  flag 3 (0x8L): viewModel.title
  flag 4 (0x10L): viewModel
  flag 5 (0x20L): null
  flag 6 (0x40L), flag 7 (0x80L): isSelected false / true
  flag 8 (0x100L), flag 9 (0x200L): isExpanded false / true
    flag mapping end*/
  
  @Override
  public void setViewModel(@Nullable app.home.ui.ItemViewModel ViewModel) {
    // Only the viewModel bit (0x10) is set, and every group mask contains it, so the next pass
    // reads and registers all four fields of the new model. notifyPropertyChanged(24) reports the
    // variable change, and requestRebind schedules that pass.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 24 is accepted; any other id returns false so the caller knows it was not
    // consumed, and a value of another type fails the cast.
    boolean variableSet = true;
    // 24 is the id of the viewModel variable
    if (24 == variableId) {
      setViewModel((app.home.ui.ItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the updateRegistration slot whose observable fired; any other slot reports
    // no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelField0(fieldId);
      case 1 :
        return onChangeModelField1(fieldId);
      case 2 :
        return onChangeModelField2(fieldId);
      case 3 :
        return onChangeModelField3(fieldId);
    }
    return false;
  }
  public final boolean onChangeModelField0(int fieldId) {
    // fieldId 0 means the whole observable changed, which is how ObservableField reports a new
    // value. Returning true makes the library schedule a rebind, and bit 0x1 limits it to the icon
    // and selected state.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField1(int fieldId) {
    // Slot 1 (isSelected) sets 0x2, which refreshes only the action button's visibility.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField2(int fieldId) {
    // Slot 2 (total) sets 0x4, which refreshes only the description text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField3(int fieldId) {
    // Slot 3 (title) sets 0x8, which refreshes only the title text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the 0x20 left by invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // This assigns rather than ORs, dropping earlier bits, because 0x20 alone already selects
        // every group.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

}
