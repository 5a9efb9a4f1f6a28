/*
 * Hands each send press to a new PasswordSubmitListener and passes the text view as the clicked
 * view, so the submit logic lives in one place for both the button and the keyboard.
 */
package app.createpassword.coroutines;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

/**
 * Keyboard "send" on the confirmation field submits the new password like its button.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CreatePasswordFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CreatePasswordFragment fragment = this.fragment;
        // True only for IME_ACTION_SEND, which tells the text view the action was handled; every
        // other action returns false and keeps its default behaviour.
        boolean actionConsume = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            new PasswordSubmitListener(fragment).onClick(v);
            actionConsume = true;
        }
        return actionConsume;
    }

    public EditorActionListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }
}
