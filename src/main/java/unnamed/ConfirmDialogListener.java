package unnamed;

/**
 * Answer of a confirm dialog.
 */
public interface ConfirmDialogListener {
    void onConfirm();

    void onCancel();

    void onDismiss();
}
