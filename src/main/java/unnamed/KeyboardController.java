/*
 * Contract with three callbacks: refresh, dismiss, and hide the keyboard.
 */
package unnamed;

public interface KeyboardController {
  void refresh();

  void dismiss();

  void hideKeyboard();
}
