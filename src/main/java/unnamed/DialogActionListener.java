package unnamed;

/**
 * The three ways out of a wallpaper dialog: close, confirm and the alternative choice.
 */
public interface DialogActionListener {
    void onClose();

    void onConfirm();

    void onAlternative();
}
