package core.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daldavik.stylieapp.StylieApp;

import java.util.List;

import app.bag.model.ColorOption;
import app.bag.model.ProductSize;
import app.bag.ui.ColorAdapter;
import app.bag.ui.SizeAdapter;

/**
 * The app's shared static helpers: collections, fragments, locale, and the binding adapters of the layouts.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Loads the image at the given address into the view; a null address clears it. */
    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** The amount followed by the currency of the app language. */
    public static String formatPrice(String amount) {
        StylieApp app = StylieApp.instance;
        boolean isArabic = app != null && "ar".equalsIgnoreCase(app.getLanguage());
        return (amount == null ? "" : amount).concat(isArabic ? " \u0644.\u0633" : " SP");
    }

    /** Sets a price held as text, e.g. "15.0", with the currency; text that is no number is kept as it is. */
    public static void setPrice(TextView view, String price) {
        if (price == null) {
            view.setText(null);
            return;
        }
        try {
            setPrice(view, Float.parseFloat(price));
        } catch (NumberFormatException e) {
            view.setText(formatPrice(price));
        }
    }

    public static void setPrice(TextView view, float price) {
        view.setText(formatPrice(price == (long) price ? String.valueOf((long) price) : String.valueOf(price)));
    }

    public static void setPrice(TextView view, long price) {
        view.setText(formatPrice(String.valueOf(price)));
    }

    /** The price setter under the name the price texts of the layouts use. */
    public static void setText(TextView view, String price) {
        setPrice(view, price);
    }

    /** A null state counts as not selected. */
    public static void setSelected(View view, Boolean selected) {
        view.setSelected(selected != null && selected);
    }

    /** Hands the colours to the spinner's ColorAdapter, if it has one. */
    public static void setColors(Spinner spinner, List<ColorOption> colors) {
        if (spinner.getAdapter() instanceof ColorAdapter) {
            ((ColorAdapter) spinner.getAdapter()).setItems(colors);
        }
    }

    /** Hands the sizes to the spinner's SizeAdapter, if it has one. */
    public static void setSizes(Spinner spinner, List<ProductSize> sizes) {
        if (spinner.getAdapter() instanceof SizeAdapter) {
            ((SizeAdapter) spinner.getAdapter()).setItems(sizes);
        }
    }

    /** Greys the order-state icon out for a cancelled or finished (status 2) order, as the order list does. */
    public static void setOrderState(ImageView view, app.bag.model.Order order) {
        if (order == null) {
            return;
        }
        if (order.getCancel() == 1 || order.getStatusId() == 2) {
            view.setColorFilter(androidx.core.content.ContextCompat.getColor(view.getContext(), com.daldavik.stylieapp.R.color.gray));
        } else {
            view.clearColorFilter();
        }
    }

    /** Shows text that may carry HTML markup; null clears the view. */
    public static void setHtmlText(TextView view, String html) {
        view.setText(html == null ? null : androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * True when the collection is null or holds no element.
     */
    public static boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Puts the fragment into the container, tagged with its class's simple name. Animation 1 fades,
     * 2 slides in from the end; with addToBackStack, back returns to the fragment before.
     */
    public static void replaceFragment(androidx.fragment.app.FragmentActivity activity, androidx.fragment.app.Fragment fragment,
                                       int containerId, boolean addToBackStack, int animation) {
        String tag = fragment.getClass().getSimpleName();
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animation == 1) {
            transaction.setCustomAnimations(com.daldavik.stylieapp.R.anim.fade_in, com.daldavik.stylieapp.R.anim.fade_out);
        } else if (animation == 2) {
            transaction.setCustomAnimations(com.daldavik.stylieapp.R.anim.slide_in_right, com.daldavik.stylieapp.R.anim.slide_out_left,
                    com.daldavik.stylieapp.R.anim.slide_in_left, com.daldavik.stylieapp.R.anim.slide_out_right);
        }
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * The app language the user picked, or the given default when none was saved.
     */
    public static String getLanguage(android.content.Context context, String defaultLanguage) {
        return context.getSharedPreferences("LIMICO_APP_PREFS", android.content.Context.MODE_PRIVATE)
                .getString("PREF_KEY_APPLICATION_LANGUAGE", defaultLanguage);
    }

    /**
     * The app language the user picked, or the device language when none was saved.
     */
    public static String getLanguage(android.content.Context context) {
        return getLanguage(context, java.util.Locale.getDefault().getLanguage());
    }

    /**
     * Makes the language the default locale and applies it to the context's resources; returns a
     * context configured for it, for attachBaseContext.
     */
    @SuppressWarnings("deprecation")
    public static android.content.Context setLocale(android.content.Context context, String language) {
        java.util.Locale locale = new java.util.Locale(language);
        java.util.Locale.setDefault(locale);
        android.content.res.Configuration config = new android.content.res.Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        // The configuration context may share the resources of an earlier one that a later call changed to
        // another language (as the language switch does to the screen's), so they take this locale again.
        android.content.Context configured = context.createConfigurationContext(config);
        configured.getResources().updateConfiguration(config, configured.getResources().getDisplayMetrics());
        return configured;
    }

    /**
     * Date label for a picked day; month is zero-based, as Calendar.MONTH gives it.
     */
    public static String formatDate(int year, int month, int dayOfMonth) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * Position of the item whose id is id, or -1 when none has it.
     */
    public static int indexOfId(long id, List<? extends app.livedata.ListResponse> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).getTotal() == id)
                return i;
        }
        return -1;
    }

    public static int getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Starts the app again from its launcher activity in a new task and closes the current one.
     */
    public static void restartApp(android.app.Activity activity) {
        android.content.Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.startActivity(android.content.Intent.makeRestartActivityTask(launch.getComponent()));
        activity.finishAffinity();
    }
}
