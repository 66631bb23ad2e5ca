/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding object
 * for this app's layouts. A static SparseIntArray maps each R.layout id to a dense local index
 * from 1 to 82. The single-view getDataBinder switches on that index, checks the root view's tag
 * against the one tag string expected for that layout, and builds exactly one binding class. An id
 * that is not in the table gives null, and collectDependencies supplies two further mappers for
 * ids this class does not list. getLayoutId goes the other way: it parses a tag string, finds the
 * layout id through reflection on R.layout, and accepts only ids the same table holds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import androidx.databinding.DataBindingComponent;

import app.databinding2.BadgeBindingImpl;
import app.databinding2.BagDetailsBinding;
import app.databinding2.BagListItemBindingImpl;
import app.databinding2.BrandCircularItemBinding;
import app.databinding2.BrandItemBindingImpl;
import app.databinding2.BrandItemLoadingBindingImpl;
import app.databinding2.CategoryListBindingImpl;
import app.databinding2.CircularItemLoadingBindingImpl;
import app.databinding2.CloseDialogBinding;
import app.databinding2.CollectionItemBinding;
import app.databinding2.CollectionScreenBinding;
import app.databinding2.ColorCodeBinding;
import app.databinding2.ColorItemBinding;
import app.databinding2.CouponBinding;
import app.databinding2.DetailsBinding;
import app.databinding2.FormInputBindingImpl;
import app.databinding2.FragmentBagBinding;
import app.databinding2.FragmentBrandsBinding;
import app.databinding2.FragmentFavoriteBinding;
import app.databinding2.FragmentOrdersBinding;
import app.databinding2.FragmentProfileBinding;
import app.databinding2.ImageBindingImpl;
import app.databinding2.ImageCardBinding;
import app.databinding2.ImageLayoutBinding;
import app.databinding2.ItemSizeBinding;
import app.databinding2.LoginFormBinding;
import app.databinding2.MainBinding;
import app.databinding2.OfferCardBinding;
import app.databinding2.OfferItemLoadingBinding;
import app.databinding2.OrderDetailBinding;
import app.databinding2.ProductCardBinding3;
import app.databinding2.ProductCardBindingImpl;
import app.databinding2.ProductDetailBinding;
import app.databinding2.ProductDetailBinding2;
import app.databinding2.ProductListItemBindingImpl;
import app.databinding2.ProductsBinding;
import app.databinding2.ProductsListBinding;
import app.databinding2.RequestItemBinding;
import app.databinding2.GenderSelectionBindingImpl;
import app.databinding2.SearchBarBindingImpl;
import app.databinding2.ShimmerBinding;
import app.databinding2.CircularBadgeBinding2;
import app.databinding2.SizeItemBinding2;
import app.databinding2.CircularTextBinding;
import app.databinding2.SizeLoadingBinding;
import app.databinding2.SizeItemLoadingBinding;
import app.databinding2.SwipeRefreshListBindingImpl;
import app.databinding2.ToggleButtonBinding;
import app.databinding2.ToolbarBindingImpl;
import app.databinding2.ToolbarFragmentBinding;
import app.databinding2.TwoButtonCardBindingImpl;
import app.databinding2.IconTextBinding;
import app.databinding2.CategoryItemBindingImpl;
import app.databinding2.FavoriteItemBinding;
import app.databinding2.CollectionProductBindingImpl;
import app.databinding2.ViewholderCollectionProductBinding;
import app.databinding2.ImageItemBinding2;
import app.databinding2.CollectionItemBinding2;
import app.databinding2.ContainerBinding;
import app.databinding2.FavoriteProductItemBindingImpl;
import app.databinding2.FavoriteCardBinding;
import app.databinding2.HighlightItemBinding;
import app.databinding2.ImageItemBinding;
import app.databinding2.ViewholderLoadingCollectionBinding;
import app.databinding2.ProductImageBinding;
import app.databinding2.LoadingHighlightBindingImpl;
import app.databinding2.ShimmerProductItemBinding;
import app.databinding2.ShimmerProductItemBindingImpl;
import app.databinding2.ViewholderLoadingSectionBinding;
import app.databinding2.ConstraintItemBinding;
import app.databinding2.IconTextBinding2;
import app.databinding2.OrderItemBinding;
import app.databinding2.OrderProductItemBindingImpl;
import app.databinding2.ColorSwatchBinding;
import app.databinding2.ProductItemBinding;
import app.databinding2.SectionProductsBinding;
import app.databinding2.ViewholderSectionProductBinding;
import app.databinding2.VoucherItemBinding;
import app.databinding2.VouchersBinding;
import app.databinding2.ActivityLoginBinding;
import app.databinding2.ActivitySplashBinding;
import app.databinding2.ActivityTermsBinding;

import java.util.ArrayList;
import java.util.List;

import omari.hamza.storyview.DataBinderMapperImpl;

/**
 * Subclass of the data-binding library's abstract mapper. Its only state is the static lookup
 * table, which is filled once when the class is initialized and only read after that, so no
 * instance holds state of its own. Keep four places in step for each layout: a LAYOUT_ constant, a
 * put in the static block, a case in the single-view getDataBinder, and the tag string inside that
 * case. Keep the R.layout field name in step as well, because getLayoutId uses it.
 */
public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold. The value 0 therefore means "not one of this mapper's layouts", and both getDataBinder
     * overloads test for it with "> 0". Giving a real layout the index 0 would make it look
     * unknown, and getDataBinder would return null for it without any error.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;
    private static final int LAYOUT_ACTIVITYBAG = 2;
    private static final int LAYOUT_ACTIVITYLOGIN = 3;
    private static final int LAYOUT_ACTIVITYMAIN = 4;
    private static final int LAYOUT_ACTIVITYORDERDETAILS = 5;
    private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 6;
    private static final int LAYOUT_ACTIVITYSEARCH = 7;
    private static final int LAYOUT_ACTIVITYSPLASH = 8;
    private static final int LAYOUT_ACTIVITYTERMS = 9;
    private static final int LAYOUT_BAGLISTITEM = 10;
    private static final int LAYOUT_BRANDCIRCULARITEM = 11;
    private static final int LAYOUT_BRANDCIRCULARITEMLOADING = 12;
    private static final int LAYOUT_BRANDITEM = 13;
    private static final int LAYOUT_BRANDITEMLOADING = 14;
    private static final int LAYOUT_COLLECTIONBOTTOMSHEET = 15;
    private static final int LAYOUT_COLORITEMCIRCULAR = 16;
    private static final int LAYOUT_COLORITEMCIRCULARLOADING = 17;
    private static final int LAYOUT_COLORITEMSPINNER = 18;
    private static final int LAYOUT_DIALOGCOLLECTIONITEMS = 19;
    private static final int LAYOUT_DIALOGORDERSUCCESS = 20;
    private static final int LAYOUT_DIALOGFRAGMENTCHANGELANGUAGE = 21;
    private static final int LAYOUT_FRAGMENTBAG = 22;
    private static final int LAYOUT_FRAGMENTBOTTOMSHEETCOUPONS = 23;
    private static final int LAYOUT_FRAGMENTBRANDS = 24;
    private static final int LAYOUT_FRAGMENTCANCELORDER = 25;
    private static final int LAYOUT_FRAGMENTCATEGORY = 26;
    private static final int LAYOUT_FRAGMENTCHECKOUT = 27;
    private static final int LAYOUT_FRAGMENTDIALOGNOTIFICATION = 28;
    private static final int LAYOUT_FRAGMENTFAVORITE = 29;
    private static final int LAYOUT_FRAGMENTHOME = 30;
    private static final int LAYOUT_FRAGMENTLOADING = 31;
    private static final int LAYOUT_FRAGMENTLOGOUT = 32;
    private static final int LAYOUT_FRAGMENTMYPROFILE = 33;
    private static final int LAYOUT_FRAGMENTOFFERS = 34;
    private static final int LAYOUT_FRAGMENTORDERS = 35;
    private static final int LAYOUT_FRAGMENTPRODUCTS = 36;
    private static final int LAYOUT_FRAGMENTPROFILE = 37;
    private static final int LAYOUT_FRAGMENTREGISTER = 38;
    private static final int LAYOUT_FRAGMENTVERIFICATION = 39;
    private static final int LAYOUT_FRAGMENTVOUCHERS = 40;
    private static final int LAYOUT_OFFERITEM = 41;
    private static final int LAYOUT_OFFERITEMLOADING = 42;
    private static final int LAYOUT_PAGERLAYOUT = 43;
    private static final int LAYOUT_PAGERSTORYLAYOUT = 44;
    private static final int LAYOUT_PRODCUTLISTITEMNEWDESIGN = 45;
    private static final int LAYOUT_PRODUCTLISTITEM = 46;
    private static final int LAYOUT_PRODUCTLISTITEMLOADING = 47;
    private static final int LAYOUT_REQUESTITEM = 48;
    private static final int LAYOUT_REQUESTITEMLOADING = 49;
    private static final int LAYOUT_REQUESTTIMEITEM = 50;
    private static final int LAYOUT_REQUESTTIMEITEMLOADING = 51;
    private static final int LAYOUT_SIZEITEM = 52;
    private static final int LAYOUT_SIZEITEMCIRCULAR = 53;
    private static final int LAYOUT_SIZEITEMCIRCULARLOADING = 54;
    private static final int LAYOUT_SIZEITEMLOADING = 55;
    private static final int LAYOUT_VIEWHOLDERMESSAGENEW = 56;
    private static final int LAYOUT_VIEWHOLDERCATEGORY = 57;
    private static final int LAYOUT_VIEWHOLDERCOLLECTION = 58;
    private static final int LAYOUT_VIEWHOLDERCOLLECTIONDIALOGITEM = 59;
    private static final int LAYOUT_VIEWHOLDERCOLLECTIONPRODUCT = 60;
    private static final int LAYOUT_VIEWHOLDERCOLLECTIONSSINGLEPRODUCT = 61;
    private static final int LAYOUT_VIEWHOLDERFAVORITECOLLECTION = 62;
    private static final int LAYOUT_VIEWHOLDERFAVORITELOADINGCOLLECTION = 63;
    private static final int LAYOUT_VIEWHOLDERFAVORITELOADINGPRODUCT = 64;
    private static final int LAYOUT_VIEWHOLDERFAVORITEPRODUCT = 65;
    private static final int LAYOUT_VIEWHOLDERHIGHLIGHT = 66;
    private static final int LAYOUT_VIEWHOLDERLOADINGCATEGORY = 67;
    private static final int LAYOUT_VIEWHOLDERLOADINGCOLLECTION = 68;
    private static final int LAYOUT_VIEWHOLDERLOADINGCOLLECTIONPRODUCT = 69;
    private static final int LAYOUT_VIEWHOLDERLOADINGHIGHLIGHT = 70;
    private static final int LAYOUT_VIEWHOLDERLOADINGORDERPRODUCT = 71;
    private static final int LAYOUT_VIEWHOLDERLOADINGSEARCH = 72;
    private static final int LAYOUT_VIEWHOLDERLOADINGSECTION = 73;
    private static final int LAYOUT_VIEWHOLDERLOADINGVOUCHER = 74;
    private static final int LAYOUT_VIEWHOLDERMESSAGE = 75;
    private static final int LAYOUT_VIEWHOLDERORDER = 76;
    private static final int LAYOUT_VIEWHOLDERORDERLOADING = 77;
    private static final int LAYOUT_VIEWHOLDERORDERPRODUCT = 78;
    private static final int LAYOUT_VIEWHOLDERSEARCH = 79;
    private static final int LAYOUT_VIEWHOLDERSECTION = 80;
    private static final int LAYOUT_VIEWHOLDERSECTIONPRODUCT = 81;
    /**
     * The highest index, 82, equals the initial capacity passed to the lookup table below. That
     * capacity is only a sizing hint, so adding an 83rd layout makes the array grow instead of
     * failing. It is still worth raising the number to match, so the array does not have to be
     * reallocated.
     */
    private static final int LAYOUT_VIEWHOLDERVOUCHER = 82;

    // Maps layout resource ids to the local layout indices above
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

    static {
        // Each put pairs one resource id with one index. The 82 layout names are all different and
        // each index from 1 to 82 is used exactly once, so the mapping is one-to-one in both
        // directions. Java runs this block once, the first time the class is used, so the table is
        // full before any method can read it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bag, LAYOUT_ACTIVITYBAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bag_list_item, LAYOUT_BAGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_circular_item, LAYOUT_BRANDCIRCULARITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_circular_item_loading, LAYOUT_BRANDCIRCULARITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_item, LAYOUT_BRANDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_item_loading, LAYOUT_BRANDITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_bottom_sheet, LAYOUT_COLLECTIONBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_item_circular, LAYOUT_COLORITEMCIRCULAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_item_circular_loading, LAYOUT_COLORITEMCIRCULARLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_item_spinner, LAYOUT_COLORITEMSPINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_collection_items, LAYOUT_DIALOGCOLLECTIONITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_success, LAYOUT_DIALOGORDERSUCCESS);
        // The order of the puts does not matter. SparseIntArray keeps its keys sorted by resource
        // id and finds them by binary search, so a new layout can be put anywhere in this block as
        // long as its index is unique.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_change_language, LAYOUT_DIALOGFRAGMENTCHANGELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bag, LAYOUT_FRAGMENTBAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottomsheet_coupons, LAYOUT_FRAGMENTBOTTOMSHEETCOUPONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands, LAYOUT_FRAGMENTBRANDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_order, LAYOUT_FRAGMENTCANCELORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_notification, LAYOUT_FRAGMENTDIALOGNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout, LAYOUT_FRAGMENTLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification, LAYOUT_FRAGMENTVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vouchers, LAYOUT_FRAGMENTVOUCHERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_item, LAYOUT_OFFERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_item_loading, LAYOUT_OFFERITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_layout, LAYOUT_PAGERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_story_layout, LAYOUT_PAGERSTORYLAYOUT);
        // The field name must be written exactly as the resource is named, spelling included. The
        // same text appears in the tag string inside the matching case, and getLayoutId rebuilds
        // this field name from the tag. If the three copies differ, that layout fails in one place
        // or the other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prodcut_list_item_new_design, LAYOUT_PRODCUTLISTITEMNEWDESIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_item, LAYOUT_PRODUCTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_item_loading, LAYOUT_PRODUCTLISTITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_item, LAYOUT_REQUESTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_item_loading, LAYOUT_REQUESTITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_time_item, LAYOUT_REQUESTTIMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_time_item_loading, LAYOUT_REQUESTTIMEITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.size_item, LAYOUT_SIZEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.size_item_circular, LAYOUT_SIZEITEMCIRCULAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.size_item_circular_loading, LAYOUT_SIZEITEMCIRCULARLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.size_item_loading, LAYOUT_SIZEITEMLOADING);
        // This layout name does not follow the "viewholder_" prefix of its neighbours, but the
        // lookup goes only by resource id, so the table treats it like any other entry. Its tag
        // string in the switch has to use the same spelling.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_message_new, LAYOUT_VIEWHOLDERMESSAGENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_category, LAYOUT_VIEWHOLDERCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_collection, LAYOUT_VIEWHOLDERCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_collection_dialog_item, LAYOUT_VIEWHOLDERCOLLECTIONDIALOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_collection_product, LAYOUT_VIEWHOLDERCOLLECTIONPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_collections_single_product, LAYOUT_VIEWHOLDERCOLLECTIONSSINGLEPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_favorite_collection, LAYOUT_VIEWHOLDERFAVORITECOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_favorite_loading_collection, LAYOUT_VIEWHOLDERFAVORITELOADINGCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_favorite_loading_product, LAYOUT_VIEWHOLDERFAVORITELOADINGPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_favorite_product, LAYOUT_VIEWHOLDERFAVORITEPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_highlight, LAYOUT_VIEWHOLDERHIGHLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_loading_category, LAYOUT_VIEWHOLDERLOADINGCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_loading_collection, LAYOUT_VIEWHOLDERLOADINGCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_loading_collection_product, LAYOUT_VIEWHOLDERLOADINGCOLLECTIONPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_loading_highlight, LAYOUT_VIEWHOLDERLOADINGHIGHLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_loading_order_product, LAYOUT_VIEWHOLDERLOADINGORDERPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_loading_search, LAYOUT_VIEWHOLDERLOADINGSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_loading_section, LAYOUT_VIEWHOLDERLOADINGSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_loading_voucher, LAYOUT_VIEWHOLDERLOADINGVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_message, LAYOUT_VIEWHOLDERMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_order, LAYOUT_VIEWHOLDERORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_order_loading, LAYOUT_VIEWHOLDERORDERLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_order_product, LAYOUT_VIEWHOLDERORDERPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search, LAYOUT_VIEWHOLDERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_section, LAYOUT_VIEWHOLDERSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_section_product, LAYOUT_VIEWHOLDERSECTIONPRODUCT);
        // This is the last entry. Compare the count of puts with the count of LAYOUT_ constants
        // and switch cases after any edit. A constant that has no put can never be reached, and a
        // put whose index has no case falls through to return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_voucher, LAYOUT_VIEWHOLDERVOUCHER);
    }

    /**
     * Builds the binding for a layout with a single root view. The result depends on the path
     * taken: null when layoutId is not in the table; RuntimeException when the root has no tag;
     * IllegalArgumentException when the tag differs from the expected string; otherwise a new
     * binding built from the given component and view. A new object is created on each call, and
     * nothing is cached here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from outside this app's table, such as one a dependency's layout uses, gives 0.
        // That skips the whole block and returns null, which leaves the id to the mappers returned
        // by collectDependencies.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to be in the table. So a view with no tag
            // from some other layout never reaches the tag check and never throws here.
            final Object tag = view.getTag();
            if (tag == null) {
                // A missing tag throws RuntimeException, not IllegalArgumentException. A caller
                // that catches only the IllegalArgumentException thrown for a wrong tag will not
                // catch this case.
                throw new RuntimeException("view must have a tag");
            }
            // Every case ends in either return or throw, so no case falls through to the next. The
            // switch has a case for each of the 82 indices, which means the code after the switch
            // runs only when the id was not in the table.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYABOUTUS: {
                    // equals is called on the string literal, so the tag's runtime type does not
                    // matter to the comparison. A tag that is not a String, or is a different
                    // string, fails the test and reaches the throw. Only the "_0" form is accepted
                    // for any layout.
                    if ("layout/activity_about_us_0".equals(tag)) {
                        // The switch alone fixes which binding class each layout gets. Here
                        // activity_about_us builds a ToolbarBindingImpl, so look up the case
                        // instead of working out a class from a layout's name.
                        return new ToolbarBindingImpl(component, view);
                    }
                    // This throw runs when the id belongs to this table but the root carries some
                    // other tag, for example a view inflated from a different layout but passed in
                    // with this id. The message includes the tag that was received, to help find
                    // which layout produced it.
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBAG: {
                    if ("layout/activity_bag_0".equals(tag)) {
                        // Some classes end in Impl and some do not, but every class in this switch
                        // is built with the same two arguments, the component and then the root
                        // view.
                        return new ToolbarFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bag is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        // The activity layouts use the same one-tag, one-class pattern as the
                        // list-item layouts. No case here needs more than one root view.
                        return new ActivityLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYORDERDETAILS: {
                    if ("layout/activity_order_details_0".equals(tag)) {
                        return new OrderDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPRODUCTDETAILS: {
                    if ("layout/activity_product_details_0".equals(tag)) {
                        return new ProductDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTERMS: {
                    if ("layout/activity_terms_0".equals(tag)) {
                        return new ActivityTermsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
                }
                case LAYOUT_BAGLISTITEM: {
                    if ("layout/bag_list_item_0".equals(tag)) {
                        return new BagListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bag_list_item is invalid. Received: " + tag);
                }
                case LAYOUT_BRANDCIRCULARITEM: {
                    if ("layout/brand_circular_item_0".equals(tag)) {
                        // The plain item layout and its loading variant on the next case build two
                        // different classes. Swapping the two cases would pair each root with the
                        // wrong binding class.
                        return new BrandCircularItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_circular_item is invalid. Received: " + tag);
                }
                case LAYOUT_BRANDCIRCULARITEMLOADING: {
                    if ("layout/brand_circular_item_loading_0".equals(tag)) {
                        return new CircularItemLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_circular_item_loading is invalid. Received: " + tag);
                }
                case LAYOUT_BRANDITEM: {
                    if ("layout/brand_item_0".equals(tag)) {
                        return new BrandItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_item is invalid. Received: " + tag);
                }
                case LAYOUT_BRANDITEMLOADING: {
                    if ("layout/brand_item_loading_0".equals(tag)) {
                        return new BrandItemLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_item_loading is invalid. Received: " + tag);
                }
                case LAYOUT_COLLECTIONBOTTOMSHEET: {
                    if ("layout/collection_bottom_sheet_0".equals(tag)) {
                        // collection_bottom_sheet builds ProductsListBinding, while
                        // fragment_products further down builds ProductsBinding. The two names are
                        // close, so check which layout a change affects.
                        return new ProductsListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for collection_bottom_sheet is invalid. Received: " + tag);
                }
                case LAYOUT_COLORITEMCIRCULAR: {
                    if ("layout/color_item_circular_0".equals(tag)) {
                        return new ColorItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_item_circular is invalid. Received: " + tag);
                }
                case LAYOUT_COLORITEMCIRCULARLOADING: {
                    if ("layout/color_item_circular_loading_0".equals(tag)) {
                        return new ColorCodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_item_circular_loading is invalid. Received: " + tag);
                }
                case LAYOUT_COLORITEMSPINNER: {
                    if ("layout/color_item_spinner_0".equals(tag)) {
                        // color_item_spinner builds BadgeBindingImpl. As everywhere in this
                        // switch, the layout name does not tell you which class is built.
                        return new BadgeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for color_item_spinner is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCOLLECTIONITEMS: {
                    if ("layout/dialog_collection_items_0".equals(tag)) {
                        return new CollectionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_collection_items is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGORDERSUCCESS: {
                    if ("layout/dialog_order_success_0".equals(tag)) {
                        return new CloseDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_order_success is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGFRAGMENTCHANGELANGUAGE: {
                    if ("layout/dialogfragment_change_language_0".equals(tag)) {
                        return new TwoButtonCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialogfragment_change_language is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBAG: {
                    if ("layout/fragment_bag_0".equals(tag)) {
                        return new FragmentBagBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bag is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBOTTOMSHEETCOUPONS: {
                    if ("layout/fragment_bottomsheet_coupons_0".equals(tag)) {
                        return new CouponBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottomsheet_coupons is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBRANDS: {
                    if ("layout/fragment_brands_0".equals(tag)) {
                        return new FragmentBrandsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_brands is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCANCELORDER: {
                    if ("layout/fragment_cancel_order_0".equals(tag)) {
                        // fragment_cancel_order builds ProductCardBinding3, and pager_story_layout
                        // builds ProductCardBindingImpl. Those are two separate classes, each with
                        // its own layout.
                        return new ProductCardBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cancel_order is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCATEGORY: {
                    if ("layout/fragment_category_0".equals(tag)) {
                        return new CategoryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCHECKOUT: {
                    if ("layout/fragment_checkout_0".equals(tag)) {
                        return new BagDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDIALOGNOTIFICATION: {
                    if ("layout/fragment_dialog_notification_0".equals(tag)) {
                        return new OfferCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_notification is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFAVORITE: {
                    if ("layout/fragment_favorite_0".equals(tag)) {
                        return new FragmentFavoriteBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new CollectionScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOADING: {
                    if ("layout/fragment_loading_0".equals(tag)) {
                        return new ImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGOUT: {
                    if ("layout/fragment_logout_0".equals(tag)) {
                        return new ItemSizeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMYPROFILE: {
                    if ("layout/fragment_my_profile_0".equals(tag)) {
                        return new DetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTOFFERS: {
                    if ("layout/fragment_offers_0".equals(tag)) {
                        return new SwipeRefreshListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTORDERS: {
                    if ("layout/fragment_orders_0".equals(tag)) {
                        return new FragmentOrdersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPRODUCTS: {
                    if ("layout/fragment_products_0".equals(tag)) {
                        return new ProductsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREGISTER: {
                    if ("layout/fragment_register_0".equals(tag)) {
                        return new FormInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVERIFICATION: {
                    if ("layout/fragment_verification_0".equals(tag)) {
                        return new LoginFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVOUCHERS: {
                    if ("layout/fragment_vouchers_0".equals(tag)) {
                        return new VouchersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vouchers is invalid. Received: " + tag);
                }
                case LAYOUT_OFFERITEM: {
                    if ("layout/offer_item_0".equals(tag)) {
                        return new ImageCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
                }
                case LAYOUT_OFFERITEMLOADING: {
                    if ("layout/offer_item_loading_0".equals(tag)) {
                        return new OfferItemLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for offer_item_loading is invalid. Received: " + tag);
                }
                case LAYOUT_PAGERLAYOUT: {
                    if ("layout/pager_layout_0".equals(tag)) {
                        return new ImageLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_layout is invalid. Received: " + tag);
                }
                case LAYOUT_PAGERSTORYLAYOUT: {
                    if ("layout/pager_story_layout_0".equals(tag)) {
                        return new ProductCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_story_layout is invalid. Received: " + tag);
                }
                case LAYOUT_PRODCUTLISTITEMNEWDESIGN: {
                    if ("layout/prodcut_list_item_new_design_0".equals(tag)) {
                        // prodcut_list_item_new_design builds ProductDetailBinding, while
                        // activity_product_details earlier builds ProductDetailBinding2. The
                        // suffix separates two classes, and each serves a different layout.
                        return new ProductDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for prodcut_list_item_new_design is invalid. Received: " + tag);
                }
                case LAYOUT_PRODUCTLISTITEM: {
                    if ("layout/product_list_item_0".equals(tag)) {
                        // product_list_item builds SizeItemBinding2, and its loading variant below
                        // builds ProductListItemBindingImpl. The two product-list layouts
                        // therefore do not share a binding class.
                        return new SizeItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
                }
                case LAYOUT_PRODUCTLISTITEMLOADING: {
                    if ("layout/product_list_item_loading_0".equals(tag)) {
                        return new ProductListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_list_item_loading is invalid. Received: " + tag);
                }
                case LAYOUT_REQUESTITEM: {
                    if ("layout/request_item_0".equals(tag)) {
                        return new RequestItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for request_item is invalid. Received: " + tag);
                }
                case LAYOUT_REQUESTITEMLOADING: {
                    if ("layout/request_item_loading_0".equals(tag)) {
                        return new ShimmerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for request_item_loading is invalid. Received: " + tag);
                }
                case LAYOUT_REQUESTTIMEITEM: {
                    if ("layout/request_time_item_0".equals(tag)) {
                        return new ToggleButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for request_time_item is invalid. Received: " + tag);
                }
                case LAYOUT_REQUESTTIMEITEMLOADING: {
                    if ("layout/request_time_item_loading_0".equals(tag)) {
                        return new GenderSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for request_time_item_loading is invalid. Received: " + tag);
                }
                case LAYOUT_SIZEITEM: {
                    if ("layout/size_item_0".equals(tag)) {
                        return new CircularBadgeBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for size_item is invalid. Received: " + tag);
                }
                case LAYOUT_SIZEITEMCIRCULAR: {
                    if ("layout/size_item_circular_0".equals(tag)) {
                        return new CircularTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for size_item_circular is invalid. Received: " + tag);
                }
                case LAYOUT_SIZEITEMCIRCULARLOADING: {
                    if ("layout/size_item_circular_loading_0".equals(tag)) {
                        return new SizeLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for size_item_circular_loading is invalid. Received: " + tag);
                }
                case LAYOUT_SIZEITEMLOADING: {
                    if ("layout/size_item_loading_0".equals(tag)) {
                        return new SizeItemLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for size_item_loading is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERMESSAGENEW: {
                    if ("layout/view_holder_message_new_0".equals(tag)) {
                        // view_holder_message_new builds IconTextBinding, while viewholder_message
                        // further down builds IconTextBinding2. These are distinct classes, one
                        // for each of the two message layouts.
                        return new IconTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_message_new is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERCATEGORY: {
                    if ("layout/viewholder_category_0".equals(tag)) {
                        return new CategoryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_category is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERCOLLECTION: {
                    if ("layout/viewholder_collection_0".equals(tag)) {
                        return new FavoriteItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_collection is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERCOLLECTIONDIALOGITEM: {
                    if ("layout/viewholder_collection_dialog_item_0".equals(tag)) {
                        return new CollectionProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_collection_dialog_item is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERCOLLECTIONPRODUCT: {
                    if ("layout/viewholder_collection_product_0".equals(tag)) {
                        return new ViewholderCollectionProductBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_collection_product is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERCOLLECTIONSSINGLEPRODUCT: {
                    if ("layout/viewholder_collections_single_product_0".equals(tag)) {
                        // viewholder_collections_single_product builds ImageItemBinding2, and
                        // viewholder_loading_category builds ImageItemBinding. The same pairing of
                        // a base name and a "2" name shows up for CollectionItemBinding, built for
                        // dialog_collection_items, and CollectionItemBinding2, built for
                        // viewholder_favorite_collection.
                        return new ImageItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_collections_single_product is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERFAVORITECOLLECTION: {
                    if ("layout/viewholder_favorite_collection_0".equals(tag)) {
                        return new CollectionItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_favorite_collection is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERFAVORITELOADINGCOLLECTION: {
                    if ("layout/viewholder_favorite_loading_collection_0".equals(tag)) {
                        return new ContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_favorite_loading_collection is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERFAVORITELOADINGPRODUCT: {
                    if ("layout/viewholder_favorite_loading_product_0".equals(tag)) {
                        return new FavoriteProductItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_favorite_loading_product is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERFAVORITEPRODUCT: {
                    if ("layout/viewholder_favorite_product_0".equals(tag)) {
                        return new FavoriteCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_favorite_product is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERHIGHLIGHT: {
                    if ("layout/viewholder_highlight_0".equals(tag)) {
                        return new HighlightItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_highlight is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERLOADINGCATEGORY: {
                    if ("layout/viewholder_loading_category_0".equals(tag)) {
                        return new ImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_loading_category is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERLOADINGCOLLECTION: {
                    if ("layout/viewholder_loading_collection_0".equals(tag)) {
                        return new ViewholderLoadingCollectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_loading_collection is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERLOADINGCOLLECTIONPRODUCT: {
                    if ("layout/viewholder_loading_collection_product_0".equals(tag)) {
                        return new ProductImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_loading_collection_product is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERLOADINGHIGHLIGHT: {
                    if ("layout/viewholder_loading_highlight_0".equals(tag)) {
                        return new LoadingHighlightBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_loading_highlight is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERLOADINGORDERPRODUCT: {
                    if ("layout/viewholder_loading_order_product_0".equals(tag)) {
                        // viewholder_loading_order_product builds ShimmerProductItemBinding, while
                        // the next case, viewholder_loading_search, builds
                        // ShimmerProductItemBindingImpl. They are two classes, so a change to one
                        // loading layout's binding does not carry over to the other.
                        return new ShimmerProductItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_loading_order_product is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERLOADINGSEARCH: {
                    if ("layout/viewholder_loading_search_0".equals(tag)) {
                        return new ShimmerProductItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_loading_search is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERLOADINGSECTION: {
                    if ("layout/viewholder_loading_section_0".equals(tag)) {
                        return new ViewholderLoadingSectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_loading_section is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERLOADINGVOUCHER: {
                    if ("layout/viewholder_loading_voucher_0".equals(tag)) {
                        return new ConstraintItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_loading_voucher is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERMESSAGE: {
                    if ("layout/viewholder_message_0".equals(tag)) {
                        return new IconTextBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_message is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERORDER: {
                    if ("layout/viewholder_order_0".equals(tag)) {
                        return new OrderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_order is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERORDERLOADING: {
                    if ("layout/viewholder_order_loading_0".equals(tag)) {
                        return new OrderProductItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_order_loading is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERORDERPRODUCT: {
                    if ("layout/viewholder_order_product_0".equals(tag)) {
                        // viewholder_order_product builds ColorSwatchBinding. The order layouts
                        // use three different classes here: OrderItemBinding,
                        // OrderProductItemBindingImpl and this one.
                        return new ColorSwatchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_order_product is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERSEARCH: {
                    if ("layout/viewholder_search_0".equals(tag)) {
                        return new ProductItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_search is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERSECTION: {
                    if ("layout/viewholder_section_0".equals(tag)) {
                        return new SectionProductsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_section is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERSECTIONPRODUCT: {
                    if ("layout/viewholder_section_product_0".equals(tag)) {
                        return new ViewholderSectionProductBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_section_product is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWHOLDERVOUCHER: {
                    if ("layout/viewholder_voucher_0".equals(tag)) {
                        // This is the last case. A new layout needs its case added to this switch;
                        // otherwise its index matches no case and the method returns null, even
                        // though the table holds the id.
                        return new VoucherItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_voucher is invalid. Received: " + tag);
                }
            }
        }
        // This line is reached only when the table lookup gave 0, that is, for a layout this
        // mapper does not list. Any id in the table either returns a binding or throws inside the
        // switch.
        return null;
    }

    /**
     * The overload for layouts with several root views. It returns null when the array is null or
     * empty. For an id in the table it requires a tag on the first root and throws
     * RuntimeException if that tag is missing. Every path that does not throw returns null,
     * because no case builds a binding from more than one root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This guard runs before views[0] is read below, so an empty array returns null instead of
        // throwing ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // The same table lookup as the single-view overload, with the same meaning for 0: an
        // unknown id skips the tag check and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is read. Views at index 1 and higher are never read, so a
            // missing tag on them causes no error.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // The exception type and message match the single-view overload, so a missing root
                // tag reports the same way through either entry point.
                throw new RuntimeException("view must have a tag");
            }
        }
        // This return is reached both for unknown ids and for known ids whose first root has a
        // tag. The result alone cannot tell those two cases apart.
        return null;
    }

    /**
     * Builds a new list on each call. A caller that adds to or removes from the returned list does
     * not change what a later call returns.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity of 2 equals the number of entries added below.
        List<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
        // The entries are added in this order, so index 0 holds the library adapters mapper and index 1
        // the story viewer's mapper. Any reader that goes by position sees this order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This unqualified DataBinderMapperImpl resolves to the class named in the import
        // statement. It is not the baseAdapters class on the line above, which is written with its
        // full package name so the two same-named classes do not clash.
        result.add(new DataBinderMapperImpl());
        // Each element is a new mapper object, so the mappers in this list are not shared with any
        // earlier call.
        return result;
    }

    /**
     * Turns a root tag of the form "layout/NAME_0" back into the layout id, or 0 when the tag names
     * no layout this mapper lists.
     */
    @Override
    public int getLayoutId(String tag) {
        // The prefix and suffix are checked as literal text. For example, "layout/fragment_bag_0"
        // passes, while "layout/fragment_bag_1", "layout-land/fragment_bag_0" and null each return
        // 0 here. Any string that passes is at least 9 characters long, because the "/" that ends
        // the prefix cannot also be part of "_0". So the substring below always has an end index
        // no smaller than its start.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // Returning 0 here matches the "not found" result of the table lookup and of the
            // reflection failure below, so a caller sees a single value for every tag it cannot
            // use.
            return 0;
        }
        // This strips the 7-character prefix and the 2-character suffix. For
        // "layout/fragment_bag_0", which has length 21, it takes indices 7 to 19 and yields
        // "fragment_bag". The edge case "layout/_0" yields an empty name, which fails the field
        // lookup below and returns 0.
        String name = tag.substring("layout/".length(), tag.length() - "_0".length());
        try {
            // This reads the public static int field of R.layout with that exact name.
            // getInt(null) works because the field is static and no instance is needed. A name
            // that is not a field of R.layout, such as an empty string or a misspelling, throws
            // NoSuchFieldException.
            int layoutId = R.layout.class.getField(name).getInt(null);
            // Finding the field is not enough: a layout that exists in R.layout but has no entry
            // in the table returns 0. This keeps getLayoutId in step with getDataBinder, which
            // would return null for that id.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Both reflection failures give 0, the same result as a malformed tag. A caller cannot
            // tell from the value whether the tag was badly formed or named an unknown layout.
            return 0;
        }
    }

    /**
     * The layouts bind their variables by number only, so there are no names to give back.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The argument is ignored, so every localId, whether 0, negative or any other value, gives
        // null.
        return null;
    }
}
