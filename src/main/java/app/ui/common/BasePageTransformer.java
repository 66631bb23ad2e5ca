/*
 * Empty abstract base, so every page transformer here shares one ViewPager.PageTransformer
 * supertype.
 */
package app.ui.common;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
}
