/*
 * Binds a HomeViewModel to a screen made of a swipe-to-refresh container, several recycler views,
 * three linear layouts and one included layout. Five values of the view model are watched in local
 * slots 0–4. A change to any of them sets one dirty bit, and executeBindings later turns the
 * matching boolean into VISIBLE or GONE on one view each. A pull-to-refresh gesture goes through
 * mCallback1 to onRefreshAt, which calls triggerRefresh on the view model bound at that moment.
 * The dirty bits live in mDirtyFlags, guarded by the binding's own monitor, and the included
 * layout's binding is invalidated and executed together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldavik.stylieapp.R;

import java.util.List;

import app.ui.click.RefreshListener;
import app.bag.model.Brand;
import app.data.repository.Resource;
import app.home.ui.HomeViewModel;

public class CollectionScreenBinding extends BaseCollectionBinding implements RefreshListener.RefreshCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The bindings array has ten slots. Slot 0, the root, holds one include of
    // collection_bottom_sheet, and that include's binding object is placed in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
      new String[] {"collection_bottom_sheet"},
      new int[] {7},
      new int[] {R.layout.collection_bottom_sheet});
    // These views are found by id rather than by binding tag: stories_list goes to slot 8 and
    // collection_list to slot 9, matching the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stories_list, 8);
    sViewsWithIds.put(R.id.collection_list, 9);
  }

  /**
   * Pending-change bits: 0x1 to 0x10 are one per watched field, 0x20 is the view model reference
   * and 0x40 is the full refresh set by invalidateAll. The field starts at -1, so every bit counts
   * as set until the first pass clears it.
   */
  public long mDirtyFlags = -1L;

  /**
   * Binding of the included layout taken from slot 7. It is registered as a contained binding, so
   * it follows this binding's rebinds and lifecycle owner.
   */
  public final LinearRecyclerBinding mboundView5;

  public final LinearLayout mboundView2;

  public final LinearLayout mboundView3;

  public final LinearLayout mboundView4;

  /**
   * Created once in the constructor, but attached to the refresh layout only on a pass where bit
   * 0x40 is dirty.
   */
  public final SwipeRefreshLayout.OnRefreshListener mCallback1;

  public CollectionScreenBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and fills the ten-slot array, which the private
    // constructor then casts into typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CollectionScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 5 reserves local field ids 0–4 for the observables that executeBindings registers.
    // The slot order passed here must match the superclass constructor's parameter order.
    super(bindingComponent, root, 5
      , (RecyclerView) bindings[4]
      , (RecyclerView) bindings[9]
      , (CoordinatorLayout) bindings[0]
      , (RecyclerView) bindings[6]
      , (RecyclerView) bindings[8]
      , (SwipeRefreshLayout) bindings[1]
      );
    // Views captured from binding tags have those tags cleared once they are held in fields.
    this.productsRecyclerView.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.mboundView5 = (LinearRecyclerBinding) bindings[7];
    setContainedBinding(this.mboundView5);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[5];
    this.mboundView4.setTag(null);
    this.sectionRecyclerView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new RefreshListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 64 is 0x40 alone. Every section mask below (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x40,
      // so a full refresh rereads all five fields, and only this bit re-attaches the refresh
      // listener.
      mDirtyFlags = 64;
    }
    // The included binding is invalidated too, because its state is not covered by this binding's
    // bits.
    mboundView5.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so callers waiting for a settled layout
    // wait for both bindings.
    if (mboundView5.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 24 is accepted; any other id returns false, which tells the caller this
    // layout does not declare it.
    if (24 == variableId) {
      setCollectionViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCollectionViewModel(HomeViewModel CollectionViewModel) {
    this.mCollectionViewModel = CollectionViewModel;
    synchronized(this) {
      // 0x20 is part of every section mask, so a new view model makes the next pass reread and
      // re-register all five fields.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so that the included binding observes LiveData with the same owner.
    mboundView5.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
    // executeBindings. Slot n sets dirty bit 0x1 << n. Returning true asks for a rebind, and
    // unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeCollectionViewModelSelectedItems((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeCollectionViewModelProgress((ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onChangeCollectionViewModelLiveData((LiveData<Resource<List<Brand>>>) object, fieldId);
      case 3 :
        return onChangeCollectionViewModelCollectionTitle((ObservableField<Boolean>) object, fieldId);
      case 4 :
        return onChangeCollectionViewModelCollectionVisible((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeCollectionViewModelSelectedItems(ObservableField<Boolean> CollectionViewModelSelectedItems, int fieldId) {
    // Only fieldId 0, meaning the whole value changed, marks the field dirty. The pass reads only
    // the boxed value, so property-specific ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCollectionViewModelProgress(ObservableField<Boolean> CollectionViewModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCollectionViewModelLiveData(LiveData<Resource<List<Brand>>> CollectionViewModelLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCollectionViewModelCollectionTitle(ObservableField<Boolean> CollectionViewModelCollectionTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCollectionViewModelCollectionVisible(ObservableField<Boolean> CollectionViewModelCollectionVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock. A change that arrives during this pass
      // then sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeViewModel collectionViewModel = mCollectionViewModel;
    int collectionViewModelSelectedItemsVisibility;
    int collectionViewModelProgressVisibility;
    int collectionViewModelCollectionTitleVisibility;
    int collectionViewModelCollectionVisibleVisibility;

    // 0x7f covers bits 0x1 through 0x40. When none is set, the four visibilities default to 0, and
    // no view is touched below because each setter is guarded by its own mask.
    if ((dirtyFlags & 0x7fL) != 0) {

        // 0x61 is this field's bit 0x1, plus the view-model bit 0x20, plus the full-refresh bit
        // 0x40. Example: after only setCollectionViewModel, dirtyFlags is 0x20, so this block and
        // the four below all run.
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableField<Boolean> collectionViewModelSelectedItems = null;
            if (collectionViewModel != null) {
              // read CollectionViewModel.selectedItems
              collectionViewModelSelectedItems = collectionViewModel.bannersEmpty;
            }
            // Registering under slot 0 moves the change listener from any earlier field to the
            // current one, or removes it when the field is null.
            updateRegistration(0, collectionViewModelSelectedItems);

            // safeUnbox turns a null field or a null value into false, so with no view model the
            // view is hidden (GONE).
            boolean collectionViewModelSelectedItemsGet = ViewDataBinding.safeUnbox(collectionViewModelSelectedItems != null ? collectionViewModelSelectedItems.get() : null);
            if ((dirtyFlags & 0x61L) != 0) {
              dirtyFlags |= collectionViewModelSelectedItemsGet ? 0x100L : 0x80L;
            }
            collectionViewModelSelectedItemsVisibility = collectionViewModelSelectedItemsGet ? View.VISIBLE : View.GONE;
        } else {
            // 0 equals View.VISIBLE, but this value is never applied, because the setter below is
            // guarded by the same mask.
            collectionViewModelSelectedItemsVisibility = 0;
        }

        if ((dirtyFlags & 0x62L) != 0) {
            ObservableField<Boolean> collectionViewModelProgress = null;
            if (collectionViewModel != null) {
              // read CollectionViewModel.progress
              collectionViewModelProgress = collectionViewModel.categoriesEmpty;
            }
            updateRegistration(1, collectionViewModelProgress);

            boolean collectionViewModelProgressGet = ViewDataBinding.safeUnbox(collectionViewModelProgress != null ? collectionViewModelProgress.get() : null);
            if ((dirtyFlags & 0x62L) != 0) {
              dirtyFlags |= collectionViewModelProgressGet ? 0x4000L : 0x2000L;
            }
            collectionViewModelProgressVisibility = collectionViewModelProgressGet ? View.VISIBLE : View.GONE;
        } else {
            collectionViewModelProgressVisibility = 0;
        }

        if ((dirtyFlags & 0x64L) != 0) {
            LiveData<Resource<List<Brand>>> collectionViewModelLiveData = null;
            if (collectionViewModel != null) {
              // read CollectionViewModel.liveData
              collectionViewModelLiveData = collectionViewModel.categories;
            }
            // LiveData uses its own registration, so observation depends on the lifecycle owner
            // set earlier. Each emitted value sets dirty bit 0x4 through slot 2.
            updateLiveDataRegistration(2, collectionViewModelLiveData);

            if (collectionViewModelLiveData != null) {
              // read CollectionViewModel.liveData.getValue()
              collectionViewModelLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0x68L) != 0) {
            ObservableField<Boolean> collectionViewModelCollectionTitle = null;
            if (collectionViewModel != null) {
              // read CollectionViewModel.collectionTitle
              collectionViewModelCollectionTitle = collectionViewModel.productsEmpty;
            }
            updateRegistration(3, collectionViewModelCollectionTitle);

            boolean collectionViewModelCollectionTitleGet = ViewDataBinding.safeUnbox(collectionViewModelCollectionTitle != null ? collectionViewModelCollectionTitle.get() : null);
            if ((dirtyFlags & 0x68L) != 0) {
              dirtyFlags |= collectionViewModelCollectionTitleGet ? 0x1000L : 0x800L;
            }
            collectionViewModelCollectionTitleVisibility = collectionViewModelCollectionTitleGet ? View.VISIBLE : View.GONE;
        } else {
            collectionViewModelCollectionTitleVisibility = 0;
        }

        if ((dirtyFlags & 0x70L) != 0) {
            ObservableField<Boolean> collectionViewModelCollectionVisible = null;
            if (collectionViewModel != null) {
              // read CollectionViewModel.collectionVisible
              collectionViewModelCollectionVisible = collectionViewModel.sectionsEmpty;
            }
            updateRegistration(4, collectionViewModelCollectionVisible);

            boolean collectionViewModelCollectionVisibleGet = ViewDataBinding.safeUnbox(collectionViewModelCollectionVisible != null ? collectionViewModelCollectionVisible.get() : null);
            if ((dirtyFlags & 0x70L) != 0) {
              dirtyFlags |= collectionViewModelCollectionVisibleGet ? 0x400L : 0x200L;
            }
            collectionViewModelCollectionVisibleVisibility = collectionViewModelCollectionVisibleGet ? View.VISIBLE : View.GONE;
        } else {
            collectionViewModelCollectionVisibleVisibility = 0;
        }
    } else {
        collectionViewModelCollectionVisibleVisibility = 0;
        collectionViewModelSelectedItemsVisibility = 0;
        collectionViewModelCollectionTitleVisibility = 0;
        collectionViewModelProgressVisibility = 0;
    }

    // Each view mirrors one field: mboundView2 follows sectionsEmpty, mboundView3 follows
    // categoriesEmpty, mboundView4 follows productsEmpty and sectionRecyclerView follows
    // bannersEmpty.
    if ((dirtyFlags & 0x70L) != 0) {
        this.mboundView2.setVisibility(collectionViewModelCollectionVisibleVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        this.mboundView3.setVisibility(collectionViewModelProgressVisibility);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        this.mboundView4.setVisibility(collectionViewModelCollectionTitleVisibility);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        this.sectionRecyclerView.setVisibility(collectionViewModelSelectedItemsVisibility);
    }
    // The listener is set only on a full-refresh pass; later passes keep the one already attached.
    if ((dirtyFlags & 0x40L) != 0) {
        this.swipeRefreshLayout.setOnRefreshListener(mCallback1);
    }
    // Runs the included binding's pending work in the same pass, after this binding's views have
    // been updated.
    executeBindingsOn(this.mboundView5);
  }
  // callback impls
  @Override
  public final void onRefreshAt(int position) {
    // localize variables for thread safety
    // collectionViewModel
    HomeViewModel collectionViewModel = mCollectionViewModel;
    // collectionViewModel != null
    boolean androidxDatabindingViewDataBindingSafeUnboxCollectionViewModelJavaLangObjectNull = false;



    // With no view model bound, the refresh gesture does nothing.
    androidxDatabindingViewDataBindingSafeUnboxCollectionViewModelJavaLangObjectNull = (collectionViewModel) != (null);
    if (androidxDatabindingViewDataBindingSafeUnboxCollectionViewModelJavaLangObjectNull) {

      collectionViewModel.triggerRefresh();
    }
  }
}
