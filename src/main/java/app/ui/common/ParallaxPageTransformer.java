/*
 * Gives pages a parallax effect by shifting each direct child of a page sideways at half the
 * page's offset.
 */
package app.ui.common;

import android.view.View;
import android.view.ViewGroup;

public class ParallaxPageTransformer extends BasePageTransformer {

    public void transformPage(View view, float position) {

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                // Pages at -1, 1 or beyond keep their last translation, and views that are not
                // ViewGroups are never moved. Example: position 0.5 with a 1080 px wide child
                // gives translationX -270.
                if (position > -1 && position < 1) {
                    float w = ((ViewGroup) view).getChildAt(i).getWidth();
                    ((ViewGroup) view).getChildAt(i).setTranslationX(-(position * w * 0.5f));
                }
            }
        }
    }
}
