/*
 * Binds the main screen to a MainViewModel presenter. executeBindings gives the tab layout the
 * presenter's tab listener and gives the bottom navigation a NavItemListener that forwards to the
 * presenter. It also gives the right button a click callback that calls onRetry. setPresenter and
 * invalidateAll set dirty bits and request a rebind; executeBindings takes and clears the bits
 * under the lock and rewires only what they cover. The click callback reads the presenter at click
 * time, so it follows later presenter changes without a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.custom.CircularTextView;

import app.ui.click.ItemClickListener;
import app.ui.home.MainViewModel;

public class MainBinding extends MainScreenBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to indices 4 to 9. Indices 0 to 3 hold the root and the three views
        // this binding updates.
        sViewsWithIds.put(R.id.my_toolbar, 4);
        sViewsWithIds.put(R.id.brand_name_textView, 5);
        sViewsWithIds.put(R.id.limico_logo, 6);
        sViewsWithIds.put(R.id.ic_basket, 7);
        sViewsWithIds.put(R.id.bag_count, 8);
        sViewsWithIds.put(R.id.fragment_layout, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View.OnClickListener callback;
    /**
     * Cached between passes, so the bottom navigation keeps one listener object whose viewModel is
     * updated to the current presenter.
     */
    @Nullable
    public NavItemListener oldListener;

    // 0x1: presenter changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public MainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total: the six views mapped by id plus the root, the right button, the
        // bottom navigation and the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the array order. For
        // example, index 8 is the bag_count view and index 1 is the right button.
        super(bindingComponent, root, 0
                , (CircularTextView) bindings[8]
                , (BottomNavigationView) bindings[2]
                , (TextView) bindings[5]
                , (CoordinatorLayout) bindings[9]
                , (TabLayout) bindings[3]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[6]
                , (Toolbar) bindings[4]
                );
        this.bottomNavigation.setTag(null);
        this.tabLayout.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is passed back to onItemClick, which ignores it.
        this.callback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel presenter = this.mPresenter;
        TabLayout.OnTabSelectedListener fieldPresenterOnTabSelectedListener = null;
        NavItemListener aViewModelAndroidAppUiHomeMainViewModelMPresenter = null;
        // Mask 3 covers a new presenter (0x1) and a full rebind (0x2). With a null presenter both
        // listener locals stay null, so both views lose their listeners.
        if ((dirtyFlags & 3L) != 0) {
            if (presenter != null) {
                // read presenter.onTabSelectedListener
                fieldPresenterOnTabSelectedListener = presenter.onTabSelectedListener;

                // reuse the cached navigation listener
                aViewModelAndroidAppUiHomeMainViewModelMPresenter = oldListener;
                if ((aViewModelAndroidAppUiHomeMainViewModelMPresenter == null)) {
                    aViewModelAndroidAppUiHomeMainViewModelMPresenter = new NavItemListener();
                    oldListener = aViewModelAndroidAppUiHomeMainViewModelMPresenter;
                }
                // Reassigned on every pass, so the cached listener forwards to the presenter that
                // was current at the last pass.
                aViewModelAndroidAppUiHomeMainViewModelMPresenter.viewModel = presenter;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.bottomNavigation.setOnNavigationItemSelectedListener(aViewModelAndroidAppUiHomeMainViewModelMPresenter);
            this.tabLayout.setOnTabSelectedListener(fieldPresenterOnTabSelectedListener);
        }
        // The click callback is fixed, so it is attached only on a full rebind. For example, dirty
        // 0x1 from setPresenter updates the two listeners and skips this step.
        if ((dirtyFlags & 2) != 0) {
            this.rightButton.setOnClickListener(callback);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View data) {
        MainViewModel presenter = this.mPresenter;
        boolean javaLangObjectNull = (presenter) != (null);

        if (javaLangObjectNull) {
            presenter.onRetry();
        }
    }

    public void setPresenter(@Nullable MainViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the same id that setVariable accepts for the presenter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setPresenter((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never marks anything dirty.
     */
    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Forwards bottom navigation selections to viewModel and returns its result. viewModel must be
     * set before a selection arrives; executeBindings sets it before attaching the listener.
     */
    public static class NavItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        public MainViewModel viewModel;

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            return this.viewModel.onNavigationItemSelected(item);
        }
    }
}
