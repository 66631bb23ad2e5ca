/*
 * View model for BagHost owners that adds nothing to BaseViewModel.
 */
package app.bag;

import app.ui.base.BaseViewModel;

public class BagPresenter extends BaseViewModel<BagHost> {

}
