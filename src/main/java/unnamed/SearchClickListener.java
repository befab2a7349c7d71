/*
 * Click handler for the replace-song dialog's search action: it hides the keyboard for the search
 * field, disables the confirm button and dims it to half opacity, scrolls the results back to the
 * top, then loads songs similar to the typed text.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

public final class SearchClickListener implements View.OnClickListener {
    public final ReplaceSongDialog dialog;

    public SearchClickListener(ReplaceSongDialog replaceSongDialog) {
        this.dialog = replaceSongDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReplaceSongDialog replaceSongDialog = this.dialog;
        ((MainPage) replaceSongDialog.context).hideKeyboard(replaceSongDialog.searchField);
        replaceSongDialog.yesButton.setEnabled(false);
        replaceSongDialog.yesButton.setAlpha(0.5f);
        replaceSongDialog.listView.setSelection(0);
        replaceSongDialog.loadSimilarSongs(replaceSongDialog.searchField.getText().toString());
    }
}
