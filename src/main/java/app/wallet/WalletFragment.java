/*
 * Fragment bound to WalletViewModel whose onRefresh dismisses it and ignores its Void argument.
 */
package app.wallet;

import app.databinding2.ImageWithTextsBinding;
import app.ui.base.BaseFragment;

public class WalletFragment extends BaseFragment<ImageWithTextsBinding, WalletViewModel> {


    public void onRefresh(Void avoid) {
        dismiss();
    }
}
