/*
 * Callbacks that the verification screen's host must provide, used by VerificationViewModel and
 * VerificationFragment.
 */
package app.profile.ui;

import app.ui.base.Marker;

public interface VerificationView extends Marker {

    void next();

    void goBack();

    void showMessage(String message);

    void showLoading();
}
