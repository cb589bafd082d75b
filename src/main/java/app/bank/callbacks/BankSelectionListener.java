/*
 * Callback that receives the chosen bank entity and a tag naming the list it came from.
 */
package app.bank.callbacks;

import com.payumoney.core.entity.PaymentEntity;

public interface BankSelectionListener  {

    void onBankSelected(PaymentEntity netBankingEntity, String fragmentType);
}
