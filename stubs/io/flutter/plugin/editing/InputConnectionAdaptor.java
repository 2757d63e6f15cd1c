// Stand-in for Flutter's InputConnectionAdaptor: the editing state is a local editable, and the
// editor action is sent to the engine on flutter/textinput.
package io.flutter.plugin.editing;

import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

import fluttermessaging.BinaryMessenger;
import fluttermessaging.StandardMethodCodec;

public class InputConnectionAdaptor extends BaseInputConnection {
    public final SpannableStringBuilder mEditable = new SpannableStringBuilder();
    public final EditorInfo mEditorInfo;
    private final BinaryMessenger messenger;

    public InputConnectionAdaptor(View view, BinaryMessenger messenger, EditorInfo editorInfo) {
        super(view, true);
        this.messenger = messenger;
        this.mEditorInfo = editorInfo;
        Selection.setSelection(mEditable, 0);
    }

    @Override
    public Editable getEditable() {
        return mEditable;
    }

    public boolean handleHorizontalMovement(boolean left, boolean shift) {
        int end = Selection.getSelectionEnd(mEditable);
        // Moves one char, where Flutter's adaptor steps over a whole grapheme cluster.
        int target = left ? Math.max(end - 1, 0) : Math.min(end + 1, mEditable.length());
        return end >= 0 && moveTo(target, shift);
    }

    /** Moves to the same column of the line above or below, or to the text's start or end. */
    public boolean handleVerticalMovement(boolean up, boolean shift) {
        int end = Selection.getSelectionEnd(mEditable);
        if (end < 0) {
            return false;
        }
        String text = mEditable.toString();
        // Lines split at '\n' only, where Flutter's adaptor moves by the text layout, so wrapped
        // lines count there.
        int lineStart = text.lastIndexOf('\n', end - 1) + 1;
        int column = end - lineStart;
        int target;
        if (up) {
            target = lineStart == 0 ? 0
                    : Math.min(text.lastIndexOf('\n', lineStart - 2) + 1 + column, lineStart - 1);
        } else {
            int next = text.indexOf('\n', end) + 1;
            int nextEnd = text.indexOf('\n', next);
            target = next == 0 ? text.length()
                    : Math.min(next + column, nextEnd < 0 ? text.length() : nextEnd);
        }
        return moveTo(target, shift);
    }

    private boolean moveTo(int target, boolean shift) {
        return setSelection(shift ? Selection.getSelectionStart(mEditable) : target, target);
    }

    @Override
    public boolean performEditorAction(int action) {
        // Sends the raw action int with no client id, where Flutter sends the client id and an
        // action name such as "TextInputAction.done".
        messenger.send("flutter/textinput", StandardMethodCodec.INSTANCE
                .encodeMethodCall("TextInputClient.performAction", action), null);
        return true;
    }
}
