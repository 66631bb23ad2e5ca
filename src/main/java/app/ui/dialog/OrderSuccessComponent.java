package app.ui.dialog;

/**
 * Component and its Builder are both typed to OrderSuccessDialog.
 */
public interface OrderSuccessComponent extends g.b.a<OrderSuccessDialog> {

    public interface Builder extends g.b.a.a_2<OrderSuccessDialog> {
    }
}
