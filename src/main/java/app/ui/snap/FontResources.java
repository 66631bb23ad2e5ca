/*
 * Holds a single int constant named robotomedium, for lookup by field name.
 */
package app.ui.snap;

/**
 * Fonts list
 */

public final class FontResources {


    public static final int robotomedium = 2131230721;


}
