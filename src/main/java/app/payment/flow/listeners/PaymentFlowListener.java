/*
 * Host-side callbacks through which a payment flow drives its screens: swapping fragments,
 * reporting results, status or errors, and cancelling.
 */
package app.payment.flow.listeners;

import androidx.fragment.app.Fragment;

import com.payumoney.sdkui.ui.utils.ResultModel;

public interface PaymentFlowListener {
    void showFragment(Fragment fragment, int flowId);

    void showResult(ResultModel resultModel, boolean isNativePostData);

    void showStatus(boolean isBankListEnabled, String pref);

    void showError(String msg);

    void onCancel();
}
