// Stand-in for Flutter's text input plugin: gives the view a plain single-line text field's
// input connection and keeps the last one it made.
package io.flutter.plugin.editing;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import fluttermessaging.BinaryMessenger;

public class TextInputPlugin {
    public final InputMethodManager mImm;
    public InputConnection lastInputConnection;
    private final View view;
    private final BinaryMessenger messenger;

    public TextInputPlugin(View view, BinaryMessenger messenger) {
        this.view = view;
        this.messenger = messenger;
        this.mImm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public InputConnection createInputConnection(EditorInfo outAttrs) {
        // The type and action are fixed, where Flutter takes them from the field's configuration
        // and returns null when there is no client.
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        lastInputConnection = new InputConnectionAdaptor(view, messenger, outAttrs);
        return lastInputConnection;
    }
}
