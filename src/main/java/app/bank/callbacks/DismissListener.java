/*
 * A single no-argument callback that tells whoever registered it that a dismissal happened.
 */
package app.bank.callbacks;

public interface DismissListener {
    void onDismiss();
}
