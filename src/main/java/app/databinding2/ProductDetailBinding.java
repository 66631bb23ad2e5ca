/*
 * Binds a product list row to a ProductItemViewModel: executeBindings copies ten observable fields
 * into text views, an image loader, a favorite button and view visibilities, and three click
 * listeners send row, card and favorite-button taps to the view model. Pending work is kept as
 * bits in mDirtyFlags, which setViewModel, invalidateAll and onChangeModelField0..9 set under the
 * object lock and executeBindings drains once per pass. The observables sit in updateRegistration
 * slots 0 to 9, and onFieldChange maps each slot back to its bit. The favorite button's visibility
 * is the one value built from two fields: isLoggedIn first, then isSelected only while logged in.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.products.list.ProductItemViewModel;
import app.ui.click.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import core.util.CollectionUtils;

public class ProductDetailBinding extends ProductListItemBindingBase implements ItemClickListener.ItemClickCallback{
  
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // These three views have ids but no binding expressions; they take indices 9 to 11, after the
    // root and the eight tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_layout, 9);
    sViewsWithIds.put(R.id.sizes_list, 10);
    sViewsWithIds.put(R.id.tv_soldout, 11);
  }
  
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // listeners
  @NonNull
  public final View.OnClickListener mOnClickOne;
  @NonNull
  public final View.OnClickListener mOnClickTwo;
  @NonNull
  public final View.OnClickListener mOnClickThree;
  
  public ProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 views are collected, indices 0..11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 10 observable slots (0..9). The views are passed in the base constructor's parameter order,
    // not index order, so each cast must match that position's type.
    super(bindingComponent, root, 10
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
    // The tags were only needed to find views during mapBindings, so they are cleared once each
    // view is captured.
    this.brandText.setTag(null);
    this.productImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cardView.setTag(null);
    this.oldPriceText.setTag(null);
    this.favoriteButton.setTag(null);
    this.nameText.setTag(null);
    this.priceText.setTag(null);
    this.stockText.setTag(null);
    // Storing the binding on the root under the data-binding id lets the library find it from the
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mOnClickTwo = new ItemClickListener(this, 2);
    // Source ids: 1 row (mboundView0), 2 favorite button, 3 card view.
    mOnClickThree = new ItemClickListener(this, 3);
    mOnClickOne = new ItemClickListener(this, 1);
    // invalidateAll sets 0x800, which every group mask below contains, so the first pass reads
    // every field and attaches the listeners.
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    // The flags are taken and zeroed in one synchronized step, so changes flagged during this pass
    // survive for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    ProductItemViewModel viewModel = mViewModel;
    // These locals carry values from the read phase to the view updates; each group's else branch
    // gives a default, so they are assigned on every path.
    String viewModelStockTextGet;
    int stockTextVisibility;
    int brandTextVisibility;
    boolean viewModelIsLoggedInGet;
    String viewModelTitleGet;
    String viewModelBrandGet;
    String viewModelCategoryGet;
    String upToQuantityText;
    Boolean viewModelIsFavoriteGet;
    Drawable favoriteButtonDrawable;
    String viewModelPriceGet;

    // 0xfff spans the ten field bits, viewModel (0x400) and initial bind (0x800); when none of
    // them is set, every local takes its default.
    if ((dirtyFlags & 0xfffL) != 0) {
        // Each group mask pairs one field bit with 0xc00. For example, 0xc01 = stockText (0x1) |
        // 0xc00, so a new view model or the first bind rereads every field.
        if ((dirtyFlags & 0xc01L) != 0) {
            // read viewModel.stockText
            ObservableField<String> viewModelStockText = null;
            if (viewModel != null) {
                viewModelStockText = viewModel.stockText;
            }
            // updateRegistration points slot 0 at the current view model's observable, or at
            // nothing when the view model is null.
            updateRegistration(0, viewModelStockText);

            if (viewModelStockText != null) {
                // read viewModel.stockText.get()
                viewModelStockTextGet = viewModelStockText.get();
            } else {
                viewModelStockTextGet = null;
            }
        } else {
            viewModelStockTextGet = null;
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // read viewModel.hasDiscount
            ObservableField<Boolean> viewModelHasDiscount = null;
            if (viewModel != null) {
                viewModelHasDiscount = viewModel.hasDiscount;
            }
            updateRegistration(2, viewModelHasDiscount);

            // safeUnbox maps null to false. With a discount, oldPriceText and stockText are both
            // set VISIBLE; without one, oldPriceText becomes INVISIBLE and keeps its space, while
            // stockText becomes GONE.
            boolean hasDiscount = ViewDataBinding.safeUnbox(viewModelHasDiscount != null ? viewModelHasDiscount.get() : null);
            if ((dirtyFlags & 0xc04L) != 0) {
                if (hasDiscount) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            stockTextVisibility = hasDiscount ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            brandTextVisibility = hasDiscount ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // These 0 defaults are never applied, because the setVisibility calls below use the
            // same 0xc04 guard.
            brandTextVisibility = 0;
            stockTextVisibility = 0;
        }
        // 0xc0a = isSelected (0x2) | isLoggedIn (0x8) | 0xc00, so a change to either field rereads
        // isLoggedIn. The logged-in branch then sets local bit 0x200000, which gates the
        // isSelected read further down.
        if ((dirtyFlags & 0xc0aL) != 0) {
            // read viewModel.isLoggedIn
            ObservableField<Boolean> viewModelIsLoggedIn = null;
            if (viewModel != null) {
                viewModelIsLoggedIn = viewModel.isLoggedIn;
            }
            updateRegistration(3, viewModelIsLoggedIn);

            viewModelIsLoggedInGet = ViewDataBinding.safeUnbox(viewModelIsLoggedIn != null ? viewModelIsLoggedIn.get() : null);
            if ((dirtyFlags & 0xc0aL) != 0) {
                if (viewModelIsLoggedInGet) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            // Logged-out is the default here; it only feeds the visibility step, which has the
            // same guard.
            viewModelIsLoggedInGet = false;
        }
        // The title value goes to CollectionUtils.setImageUrl on productImage, not to a text view.
        if ((dirtyFlags & 0xc10L) != 0) {
            // read viewModel.title
            ObservableField<String> viewModelTitle = null;
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            updateRegistration(4, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            } else {
                viewModelTitleGet = null;
            }
        } else {
            viewModelTitleGet = null;
        }
        // The brand value is written into priceText.
        if ((dirtyFlags & 0xc20L) != 0) {
            // read viewModel.brand
            ObservableField<String> viewModelBrand = null;
            if (viewModel != null) {
                viewModelBrand = viewModel.brand;
            }
            updateRegistration(5, viewModelBrand);

            if (viewModelBrand != null) {
                // read viewModel.brand.get()
                viewModelBrandGet = viewModelBrand.get();
            } else {
                viewModelBrandGet = null;
            }
        } else {
            viewModelBrandGet = null;
        }
        // The category value is written into brandText.
        if ((dirtyFlags & 0xc40L) != 0) {
            // read viewModel.category
            ObservableField<String> viewModelCategory = null;
            if (viewModel != null) {
                viewModelCategory = viewModel.category;
            }
            updateRegistration(6, viewModelCategory);

            if (viewModelCategory != null) {
                // read viewModel.category.get()
                viewModelCategoryGet = viewModelCategory.get();
            } else {
                viewModelCategoryGet = null;
            }
        } else {
            viewModelCategoryGet = null;
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // read viewModel.quantityText
            ObservableField<String> viewModelQuantityText = null;
            if (viewModel != null) {
                viewModelQuantityText = viewModel.quantityText;
            }
            updateRegistration(7, viewModelQuantityText);

            String viewModelQuantityTextGet = viewModelQuantityText != null ? viewModelQuantityText.get() : null;
            // read String.format(getString(R.string.up_to), viewModel.quantityText.get())
            upToQuantityText = java.lang.String.format(stockText.getResources().getString(R.string.up_to), viewModelQuantityTextGet);
        } else {
            upToQuantityText = null;
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // read viewModel.isFavorite
            ObservableField<Boolean> viewModelIsFavorite = null;
            if (viewModel != null) {
                viewModelIsFavorite = viewModel.isFavorite;
            }
            updateRegistration(8, viewModelIsFavorite);

            if (viewModelIsFavorite != null) {
                // read viewModel.isFavorite.get()
                viewModelIsFavoriteGet = viewModelIsFavorite.get();
            } else {
                viewModelIsFavoriteGet = null;
            }
            boolean isFavorite = ViewDataBinding.safeUnbox(viewModelIsFavoriteGet);
            if ((dirtyFlags & 0xd00L) != 0) {
                dirtyFlags |= isFavorite ? 0x80000L : 0x40000L;
            }
            // A null or false isFavorite picks favorite_accent; true picks favorite_filled.
            favoriteButtonDrawable = getDrawableFromResource(favoriteButton, isFavorite ? R.drawable.favorite_filled : R.drawable.favorite_accent);
        } else {
            viewModelIsFavoriteGet = null;
            favoriteButtonDrawable = null;
        }
        // The price value is written into nameText.
        if ((dirtyFlags & 0xe00L) != 0) {
            // read viewModel.price
            ObservableField<String> viewModelPrice = null;
            if (viewModel != null) {
                viewModelPrice = viewModel.price;
            }
            updateRegistration(9, viewModelPrice);

            if (viewModelPrice != null) {
                // read viewModel.price.get()
                viewModelPriceGet = viewModelPrice.get();
            } else {
                viewModelPriceGet = null;
            }
        } else {
            viewModelPriceGet = null;
        }
    } else {
        // Defaults for when no group bit is set; every view update below is guarded by a mask
        // inside 0xfff, so none of these values reaches a view.
        upToQuantityText = null;
        viewModelPriceGet = null;
        viewModelStockTextGet = null;
        brandTextVisibility = 0;
        viewModelCategoryGet = null;
        viewModelIsLoggedInGet = false;
        stockTextVisibility = 0;
        viewModelTitleGet = null;
        viewModelBrandGet = null;
        viewModelIsFavoriteGet = null;
        favoriteButtonDrawable = null;
    }
    boolean favoriteButtonShown;
    // 0x200000 is set only by the logged-in branch above in this same pass, so isSelected is read,
    // and slot 1 registered, only while logged in. The button then shows when not selected.
    if ((dirtyFlags & 0x200000L) != 0) {
        // read viewModel.isSelected
        ObservableField<Boolean> viewModelIsSelected = null;
        if (viewModel != null) {
            viewModelIsSelected = viewModel.isSelected;
        }
        updateRegistration(1, viewModelIsSelected);

        favoriteButtonShown = !ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.get() : null);
    } else {
        favoriteButtonShown = false;
    }
    int favoriteButtonVisibility;
    // Example: logged in and not selected gives VISIBLE; logged in and selected, or logged out,
    // gives INVISIBLE, so the button always keeps its layout space.
    if ((dirtyFlags & 0xc0aL) != 0) {
        // shown only while logged in and not selected
        if (!viewModelIsLoggedInGet) {
            favoriteButtonShown = false;
        }
        if ((dirtyFlags & 0xc0aL) != 0) {
            dirtyFlags |= favoriteButtonShown ? 0x2000L : 0x1000L;
        }
        favoriteButtonVisibility = favoriteButtonShown ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
    } else {
        favoriteButtonVisibility = 0;
    }
        // batch finished
        if ((dirtyFlags & 0xc40L) != 0) {
            // Each write below uses its group's mask, so a view is touched only when one of its
            // inputs, the view model or the initial bind changed.
            TextViewBindingAdapter.setText(this.brandText, viewModelCategoryGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            CollectionUtils.setImageUrl(this.productImage, viewModelTitleGet);
        }
        // 0x800 is set only by invalidateAll, and clicks read mViewModel when they happen, so
        // listeners are attached once and never need replacing for a new view model.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView0.setOnClickListener(mOnClickOne);
            this.cardView.setOnClickListener(mOnClickThree);
            this.favoriteButton.setOnClickListener(mOnClickTwo);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // oldPriceText gets the INVISIBLE-without-discount value and stockText the
            // GONE-without-discount value.
            this.oldPriceText.setVisibility(stockTextVisibility);
            this.stockText.setVisibility(brandTextVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // oldPriceText's text comes from stockText, separately from its discount-driven
            // visibility above.
            CollectionUtils.setText(this.oldPriceText, viewModelStockTextGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.favoriteButton.setImageDrawable(favoriteButtonDrawable);
            // The raw Boolean is passed, so a null isFavorite reaches setSelected as null rather
            // than false.
            CollectionUtils.setSelected(this.favoriteButton, viewModelIsFavoriteGet);
        }
        if ((dirtyFlags & 0xc0aL) != 0) {
            // Written under 0xc0a, so an isSelected change (0x2) or an isLoggedIn change (0x8)
            // both refresh the button's visibility.
            this.favoriteButton.setVisibility(favoriteButtonVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            CollectionUtils.setText(this.priceText, viewModelBrandGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // stockText's text follows quantityText, while its visibility follows hasDiscount, so
            // the two refresh under different masks.
            TextViewBindingAdapter.setText(this.stockText, upToQuantityText);
        }
    }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each ItemClickListener received in the constructor: 3 card, 2
        // favorite button, 1 row. Each case reads mViewModel once and ignores the click when none
        // is bound.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                final ProductItemViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {



                    // A tap on the card calls clear on the view model.
                    viewModel.clear();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                final ProductItemViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {



                    // The favorite button's icon changes only if isFavorite fires afterwards and
                    // starts a new pass.
                    viewModel.onFavoriteClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                final ProductItemViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {


                    // A tap on the row itself opens the product details.
                    viewModel.openProductDetails();

                }
                break;
            }
        }
    }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): viewModel.stockText
  flag 1 (0x2L): viewModel.isSelected
  flag 2 (0x4L): viewModel.hasDiscount
  flag 3 (0x8L): viewModel.isLoggedIn
  flag 4 (0x10L): viewModel.title
  flag 5 (0x20L): viewModel.brand
  flag 6 (0x40L): viewModel.category
  flag 7 (0x80L): viewModel.quantityText
  flag 8 (0x100L): viewModel.isFavorite
  flag 9 (0x200L): viewModel.price
  flag 10 (0x400L): viewModel
  flag 11 (0x800L): null
  flag 12 (0x1000L), flag 13 (0x2000L): favorite button hidden / shown
  flag 14 (0x4000L) to flag 17 (0x20000L): hasDiscount false / true
  flag 18 (0x40000L), flag 19 (0x80000L): isFavorite false / true
  flag 20 (0x100000L), flag 21 (0x200000L): isLoggedIn false / true
    flag mapping end*/
  
  @Override
  public void setViewModel(@Nullable app.products.list.ProductItemViewModel ViewModel) {
    // Sets the viewModel bit (0x400), which every group mask contains, so the next pass rereads
    // and registers all ten fields of the new model; notifyPropertyChanged(24) reports the
    // variable change.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 24 is accepted; other ids return false, and a value of another type fails
    // the cast.
    boolean variableSet = true;
    // 24 is the id of the viewModel variable
    if (24 == variableId) {
      setViewModel((app.products.list.ProductItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the updateRegistration slot that fired; slots 0..9 each map to a bit of the
    // same position, and anything else reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelField0(fieldId);
      case 1 :
        return onChangeModelField1(fieldId);
      case 2 :
        return onChangeModelField2(fieldId);
      case 3 :
        return onChangeModelField3(fieldId);
      case 4 :
        return onChangeModelField4(fieldId);
      case 5 :
        return onChangeModelField5(fieldId);
      case 6 :
        return onChangeModelField6(fieldId);
      case 7 :
        return onChangeModelField7(fieldId);
      case 8 :
        return onChangeModelField8(fieldId);
      case 9 :
        return onChangeModelField9(fieldId);
    }
    return false;
  }
  public final boolean onChangeModelField0(int fieldId) {
    // fieldId 0 means the whole observable changed, as ObservableField reports a new value;
    // returning true makes the library schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField1(int fieldId) {
    // Slot 1 (isSelected) sets 0x2, which reaches the favorite button only through the 0xc0a
    // group.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField2(int fieldId) {
    // Slot 2 (hasDiscount) sets 0x4, which refreshes the two discount-driven visibilities.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField3(int fieldId) {
    // Slot 3 (isLoggedIn) sets 0x8, which also rereads isSelected through the 0xc0a group.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField4(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField5(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField6(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField7(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField8(int fieldId) {
    // Slot 8 (isFavorite) sets 0x100, which refreshes the button's icon and selected state.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelField9(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the 0x800 left by invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // This assigns rather than ORs, because 0x800 alone already selects every group and the
        // listeners.
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

}
