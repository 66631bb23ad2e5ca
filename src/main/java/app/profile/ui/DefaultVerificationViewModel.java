/*
 * A BaseViewModel typed to VerificationView that adds no members of its own.
 */
package app.profile.ui;

import app.ui.base.BaseViewModel;

public class DefaultVerificationViewModel extends BaseViewModel<VerificationView> {}
