/*
 * Stand-in for the phone's billing service (paid content is bought through the operator), which
 * is not rebuilt here: every request is answered as unpaid.
 */
package billing;

public class BillingService {
    // Asks the phone to charge for offer id; true only when the payment went through.
    public boolean pay(int offerId) {
        return false;
    }
}
