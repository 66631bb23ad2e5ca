package app.ui.base;

import com.daldavik.stylieapp.R;

import d.k.m_2;
import d.p.v;

public class ErrorViewModel extends v {

    public m_2<Integer> messageRes , iconRes;

    /**
     * A zero resource id falls back to the no_data string or icon.
     */
    public ErrorViewModel(int iconResId, int messageResId) {
        messageRes = new m_2<>(messageResId == 0 ? R.string.no_data: messageResId);
        iconRes = new m_2<>(iconResId == 0 ? R.drawable.no_data : iconResId);
    }
}
