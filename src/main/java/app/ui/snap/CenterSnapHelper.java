/*
 * Chooses a target view, and the offsets to reach it, for a LinearLayoutManager aligned to one
 * edge picked by gravity. It reports the resulting position through SnapListener once scrolling
 * goes idle. The RecyclerView overload of a records the layout direction and adds scrollListener.
 * The layout-manager overload of a picks the view through findSnapViewFromEnd or
 * findSnapViewFromStart. The two-argument overload turns that view into offsets through
 * distanceToEnd or distanceToStart. isRtl swaps the roles in every ratio and distance.
 */
package app.ui.snap;

import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.u.d.m_2;
import d.u.d.o_2;
import d.u.d.p_2;
import d.u.d.q_2;

public class CenterSnapHelper extends m_2 {
    public int gravity;

    /**
     * Each helper is created lazily by the first method that needs it and reused afterwards.
     */
    public q_2 horizontalHelper;
    public q_2 verticalHelper;
    public boolean isRtl;

    /** Flag to determine if scroll view is currently scrolling or not */
    public boolean isScrolling;

    /** This listener checks for movement of recycler view */
    public RecyclerView.t scrollListener = new RecyclerView.t() {
        @Override
        public void a(RecyclerView recyclerView, int newState) {
            // SETTLING only clears isScrolling. IDLE reports a position, and only when a callback
            // exists and getSnapPosition finds one.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                isScrolling = false;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && callback != null) {
                int position = getSnapPosition(recyclerView);
                if (position != RecyclerView.NO_POSITION) {
                    callback.onSnapped(position);
                }
                isScrolling = false;
            }
        }
    };

    /**
     * Listener interface to receive the position of the current snapped view when both scrolling
     * has stopped and a view has been snapped.
     */
    public interface SnapListener {
        /**
         * Called with the position of current snapped view.
         *
         * @param position an int value representing the position of snapped view
         */
        void onSnapped(int position);
    }

    /** Instance of {@link SnapListener} */
    public SnapListener callback;

    public CenterSnapHelper(int gravity, SnapListener callback) {
        // Any other value throws, such as Gravity.CENTER or a combination like START | TOP.
        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.BOTTOM
                && gravity != Gravity.TOP) {
            throw new IllegalArgumentException(
                    "Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
        this.gravity = gravity;
        this.callback = callback;
    }

    @Override
    public void a(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // isRtl stays false unless gravity is START or END, the API level is 17 or higher, and
            // the layout direction is RTL when this runs.
            if (gravity == Gravity.START || gravity == Gravity.END) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isRtl = recyclerView.getContext().getResources()
                            .getConfiguration()
                            .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                }
            }

            // The listener is added only if callback is non-null at this point; assigning callback
            // later does not add it.
            if (callback != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }

        // The base call runs even for a null RecyclerView.
        super.a(recyclerView);
    }

    @Override
    public int[] a(RecyclerView.o_2 layoutManager, View targetView) {
        int[] out = new int[2];
        // Each slot gets an offset only when the matching query, a() for out[0] and b() for
        // out[1], is true; otherwise it gets 0. out[0] uses distanceToEnd only for START and
        // distanceToStart for any other gravity. out[1] uses distanceToEnd only for TOP.
        if (layoutManager.a()) {
            if (gravity == Gravity.START) {
                if (verticalHelper == null) {
                    verticalHelper = new o_2(layoutManager);
                }
                out[0] = distanceToEnd(targetView, verticalHelper, false);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = new o_2(layoutManager);
                }
                out[0] = distanceToStart(targetView, verticalHelper, false);
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.b()) {
            if (gravity == Gravity.TOP) {
                if (horizontalHelper == null) {
                    horizontalHelper = new p_2(layoutManager);
                }
                out[1] = distanceToEnd(targetView, horizontalHelper, false);
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = new p_2(layoutManager);
                }
                out[1] = distanceToStart(targetView, horizontalHelper, false);
            }
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View a(RecyclerView.o_2 layoutManager) {
        // Any layout manager that is not a LinearLayoutManager gets null. START and TOP search
        // from the end, while END and BOTTOM search from the start, each with its own cached
        // helper.
        if (layoutManager instanceof LinearLayoutManager) {
            switch (gravity) {
                case Gravity.START:
                    if (verticalHelper == null) {
                        verticalHelper = new o_2(layoutManager);
                    }
                    return findSnapViewFromEnd(layoutManager, verticalHelper);

                case Gravity.END:
                    if (verticalHelper == null) {
                        verticalHelper = new o_2(layoutManager);
                    }

                    return findSnapViewFromStart(layoutManager, verticalHelper);

                case Gravity.TOP:
                    if (horizontalHelper == null) {
                        horizontalHelper = new p_2(layoutManager);
                    }
                    return findSnapViewFromEnd(layoutManager, horizontalHelper);

                case Gravity.BOTTOM:
                    if (horizontalHelper == null) {
                        horizontalHelper = new p_2(layoutManager);
                    }
                    return findSnapViewFromStart(layoutManager, horizontalHelper);
            }
        }
        return null;
    }

    public final View findSnapViewFromEnd(RecyclerView.o_2 layoutManager, q_2 helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int pos = ((LinearLayoutManager) layoutManager).R();
            if (pos == RecyclerView.NO_POSITION) {
                return null;
            }

            View lastView = layoutManager.d(pos);
            // Worked example: with isRtl false, a(lastView) of 60 over b(lastView) of 100 gives
            // 0.6.
            float visibleRatio =
                    (float) (isRtl
                            ? helper.g() - helper.d(lastView)
                            : helper.a(lastView))
                            / (float) helper.b(lastView);
            boolean lastBigEnough = false;
            // True only when S() equals j() minus 1; for example, 9 when j() is 10.
            if (((LinearLayoutManager) layoutManager).S() == layoutManager.j() - 1) {
                lastBigEnough = true;
            }

            // With a ratio of 0.6 and no final index, lastView is returned. With a ratio of 0.3,
            // the view after it, d(pos + 1), is returned. Whenever S() is the final index, the
            // result is null.
            boolean lastScrolledToFar = visibleRatio > 0.5f && !lastBigEnough;
            if (lastScrolledToFar) {
                return lastView;
            } else if (lastBigEnough) {
                return null;
            } else {
                return layoutManager.d(pos + 1);
            }

        }
        return null;
    }

    public final View findSnapViewFromStart(RecyclerView.o_2 layoutManager, q_2 helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int pos = ((LinearLayoutManager) layoutManager).U();
            if (pos == RecyclerView.NO_POSITION) {
                return null;
            }

            View firstView = layoutManager.d(pos);
            // Mirrors findSnapViewFromEnd: in RTL the numerator is a(firstView), otherwise g()
            // minus d(firstView), and both are divided by b(firstView).
            float visibleRatio =
                    (float) (isRtl
                            ? helper.a(firstView)
                            : helper.g() - helper.d(firstView))
                            / (float) helper.b(firstView);

            boolean firstBigEnough = false;
            if (((LinearLayoutManager) layoutManager).P() == 0) {
                firstBigEnough = true;
            }

            // When P() is 0 the result is null. Otherwise a ratio above 0.5 returns firstView, and
            // any other ratio returns the view before it, d(pos - 1).
            boolean firstScrolledToFar = visibleRatio > 0.5f && !firstBigEnough;
            if (firstScrolledToFar) {
                return firstView;
            } else if (firstBigEnough) {
                return null;
            } else {
                return layoutManager.d(pos - 1);
            }

        }
        return null;
    }

    public final int distanceToEnd(View targetView, q_2 helper, boolean alwaysNext) {
        // In RTL with alwaysNext false, this hands off to distanceToStart with alwaysNext true,
        // which returns directly, so the two methods recurse at most one level.
        if (isRtl && !alwaysNext) {
            return distanceToStart(targetView, helper, true);
        }
        // Otherwise the offset is d(targetView) minus f(); for example, 250 and 200 give 50.
        return helper.d(targetView)
                - helper.f();
    }

    public final int getSnapPosition(RecyclerView recyclerView) {
        RecyclerView.o_2 layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // START and TOP report P(), while END and BOTTOM report S(); layout managers that are
            // not linear give NO_POSITION.
            switch (gravity) {
                case Gravity.START:
                case Gravity.TOP:
                    return ((LinearLayoutManager) layoutManager).P();
                case Gravity.END:
                case Gravity.BOTTOM:
                    return ((LinearLayoutManager) layoutManager).S();
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public final int distanceToStart(View targetView, q_2 helper, boolean alwaysNext) {
        // Example: with isRtl true, distanceToStart(v, h, false) calls distanceToEnd(v, h, true),
        // which returns h.d(v) - h.f().
        if (isRtl && !alwaysNext) {
            return distanceToEnd(targetView, helper, true);
        }
        // When not RTL, or when alwaysNext is true, the offset is a(targetView) minus b().
        return helper.a(targetView)
                - helper.b();
    }
}
