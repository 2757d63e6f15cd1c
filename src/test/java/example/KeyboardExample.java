/*
 * Runs the full key path once: events made from a virtual keyboard map go through the view's
 * dispatchKeyEvent into the editable of the open text input connection, then a query on the
 * engine's keyboard channel reports which keys are still held.
 */
package example;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.IBinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import flutterembedding.FlutterView;
import fluttermessaging.StandardMethodCodec;
import io.flutter.embedding.engine.EngineMessenger;
import io.flutter.plugin.editing.InputConnectionAdaptor;

/**
 * Types keys into a FlutterView on the engine stand-in, then prints the edited text and what
 * getKeyboardState answers over flutter/keyboard. Run: mvn test -Dtest=KeyboardExample
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardExample {
    @ForType(InputMethodManager.class)
    interface Imm {
        @Direct
        boolean startInputInner(int reason, IBinder focusWindow, int flags, int mode, int windowFlags);
    }

    @Test
    public void typeIntoAFlutterView() {
        EngineMessenger engine = new EngineMessenger();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class);
        FlutterView view = new FlutterView(activity.get(), engine);
        activity.get().setContentView(view);
        // setup() takes the activity through to resumed and visible, and the focus change then
        // puts the content view in a focused window.
        activity.setup().windowFocusChanged(true);
        // Robolectric's input method manager skips the framework's start of input: run it for the
        // focused view, which opens its text input connection.
        reflector(Imm.class, view.textInputPlugin.mImm).startInputInner(0, null, 0, 0, 0);

        // getEvents expands each character into down and up events, adding modifier key events
        // where a character needs them, such as the capital H.
        KeyCharacterMap keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (KeyEvent event : keys.getEvents("Hello world".toCharArray())) {
            view.dispatchKeyEvent(event);
        }
        // This is the connection that the direct start of input opened; the cast reaches its
        // editable.
        InputConnectionAdaptor input = (InputConnectionAdaptor) view.textInputPlugin.lastInputConnection;
        System.out.println("Edited text: " + input.mEditable);

        // Only a down event is sent, so shift is still held when the engine is queried.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        engine.send("flutter/keyboard", codec.encodeMethodCall("getKeyboardState", null),
                reply -> System.out.println("getKeyboardState with shift held (physical=logical): "
                        + codec.readValue(reply.position(1))));
    }
}
