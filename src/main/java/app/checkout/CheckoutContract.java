package app.checkout;

/**
 * Declares no members. It only binds the generic types to CheckoutFragment.
 */
public interface CheckoutContract extends g.b.a<CheckoutFragment> {
    interface Callback extends g.b.a.a_2<CheckoutFragment> {

    }
}
