/*
 * Shows engine output in a focusable view and routes input two ways: key events go first to a
 * keyboard manager built around this view, and input connections come from a text input plugin
 * that shares the view's messenger.
 */
package flutterembedding;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.holder.DataHolder;
import fluttermessaging.BinaryMessenger;
import io.flutter.plugin.editing.TextInputPlugin;

/**
 * The view that shows the engine's output and hands it key events, through its keyboard manager,
 * and text input, through its text input plugin.
 */
public class FlutterView extends View implements ViewDelegate {
    public final TextInputPlugin textInputPlugin;
    private final BinaryMessenger messenger;
    private final DataHolder keyboardManager;

    public FlutterView(Context context, BinaryMessenger messenger) {
        super(context);
        this.messenger = messenger;
        this.textInputPlugin = new TextInputPlugin(this, messenger);
        this.keyboardManager = new DataHolder(this);
        // The view must be focusable to receive key events and input connections at all.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The default View dispatch runs only when the keyboard manager reports the event as not
        // handled.
        return keyboardManager.handleKeyEventWithPlugins(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return textInputPlugin.createInputConnection(outAttrs);
    }
}
