/*
 * Tests FlutterView key handling against an in-process EngineMessenger. Each key event is offered
 * to the engine on "flutter/keyevent" and "flutter/keydata". Only when no answer reports it
 * handled does the event reach the text input connection or come back through the view tree. setUp
 * opens the input connection and records redispatched events. answer() installs a handler on a
 * channel that sends a fixed reply and collects every message it receives.
 */
package flutterembedding;

import static android.view.KeyEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.IBinder;
import android.text.InputType;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import fluttermessaging.StandardMethodCodec;
import io.flutter.embedding.engine.EngineMessenger;
import io.flutter.plugin.editing.InputConnectionAdaptor;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    // Robolectric's InputMethodManager shadow skips the framework's start of input, which opens the
    // focused view's input connection; setUp runs it directly.
    @ForType(InputMethodManager.class)
    interface Imm {
        @Direct
        boolean startInputInner(int reason, IBinder focusWindow, int flags, int mode, int windowFlags);
    }

    private static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    private final EngineMessenger engine = new EngineMessenger();
    /**
     * Filled by the OnKeyListener set in setUp; tests clear it when they need a fresh count.
     */
    private final List<KeyEvent> redispatched = new ArrayList<>();
    private FlutterView view;
    private InputConnectionAdaptor input;

    @Before
    public void setUp() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class);
        view = new FlutterView(activity.get(), engine);
        activity.get().setContentView(view);
        activity.setup().windowFocusChanged(true);
        reflector(Imm.class, view.textInputPlugin.mImm).startInputInner(0, null, 0, 0, 0);
        input = (InputConnectionAdaptor) view.textInputPlugin.lastInputConnection;
        // Records what comes back through the view tree to the view's own key handling.
        view.setOnKeyListener((v, code, event) -> !redispatched.add(event));
    }

    /**
     * Replaces any earlier handler on the channel. The returned list is live and fills as messages
     * arrive. A null reply is sent as a null buffer.
     */
    private List<ByteBuffer> answer(String channel, byte[] reply) {
        List<ByteBuffer> messages = new ArrayList<>();
        engine.setMessageHandler(channel, (message, r) -> {
            messages.add(message);
            r.reply(reply == null ? null : ByteBuffer.wrap(reply));
        });
        return messages;
    }

    /**
     * Sends a down and an up with the same meta state for each code, so no key stays pressed
     * afterwards.
     */
    private void type(int meta, int... codes) {
        for (int code : codes) {
            view.dispatchKeyEvent(new KeyEvent(0, 0, ACTION_DOWN, code, 0, meta));
            view.dispatchKeyEvent(new KeyEvent(0, 0, ACTION_UP, code, 0, meta));
        }
    }

    private String text() {
        return input.mEditable.toString();
    }

    @Test
    public void keysNoResponderHandlesLandInTheTextInput() {
        List<ByteBuffer> keyEvents = answer("flutter/keyevent", null);
        List<ByteBuffer> keyData = answer("flutter/keydata", null);
        type(0, KEYCODE_H, KEYCODE_I);
        assertEquals("hi", text());
        // Four messages on each channel: a down and an up for each of the two keys.
        assertEquals(4, keyEvents.size());
        assertEquals(4, keyData.size());
    }

    @Test
    public void typingReplacesTheSelectionAndEnterActsOnlyOnSingleLineFields() {
        type(0, KEYCODE_A, KEYCODE_B, KEYCODE_C);
        type(META_SHIFT_ON, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT);
        assertEquals(3, Selection.getSelectionStart(input.mEditable));
        // The anchor stays at 3 after "abc" while shift+left moves the other end to 1, selecting
        // "bc".
        assertEquals(1, Selection.getSelectionEnd(input.mEditable));
        type(0, KEYCODE_X);
        // Typing over the selection replaces "bc" with x and leaves the cursor collapsed at 2.
        assertEquals("ax", text());
        assertEquals(2, Selection.getSelectionStart(input.mEditable));
        assertEquals(2, Selection.getSelectionEnd(input.mEditable));

        List<ByteBuffer> actions = answer("flutter/textinput", null);
        type(0, KEYCODE_ENTER);
        assertEquals("ax", text());
        assertEquals("TextInputClient.performAction", CODEC.readValue(actions.get(0)));
        // Reads continue from where the previous readValue on the same buffer stopped: the first
        // call gives the method name and this one gives the next encoded value.
        assertEquals(6, CODEC.readValue(actions.get(0)));
        input.mEditorInfo.inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        type(0, KEYCODE_ENTER);
        assertEquals("ax\n", text());
        // With the multi-line flag, Enter inserts a newline and sends no second action.
        assertEquals(1, actions.size());
    }

    @Test
    public void theEchoPassesAndOneHandledAnswerStopsTheImePath() {
        List<ByteBuffer> keyData = answer("flutter/keydata", null);
        KeyEvent f1 = new KeyEvent(ACTION_DOWN, KEYCODE_F1);
        // The view claims the event at once. The handler's null reply means not handled, so the
        // event comes back through the view tree exactly once.
        assertTrue(view.dispatchKeyEvent(f1));
        assertEquals(1, keyData.size());
        assertEquals(List.of(f1), redispatched);

        redispatched.clear();
        answer("flutter/keyevent", "{\"handled\":true}".getBytes(StandardCharsets.UTF_8));
        type(0, KEYCODE_A);
        answer("flutter/keyevent", null);
        // B's keyevent answer is null, but a reply of {1} on keydata alone is enough to stop it.
        answer("flutter/keydata", new byte[] {1});
        type(0, KEYCODE_B);
        // A was stopped by a handled keyevent reply and B by the keydata reply, so neither reached
        // the editable or was redispatched.
        assertEquals("", text());
        assertTrue(redispatched.isEmpty());
    }

    @Test
    public void getKeyboardStateAnswersTheKeysDown() {
        view.dispatchKeyEvent(new KeyEvent(0, 0, ACTION_DOWN, KEYCODE_A, 0, 0, 0, 30));
        type(0, KEYCODE_SHIFT_LEFT);
        ByteBuffer[] reply = new ByteBuffer[1];
        engine.send("flutter/keyboard", CODEC.encodeMethodCall("getKeyboardState", null), r -> reply[0] = r);
        assertEquals(0, reply[0].get());
        // After the leading success byte, the map links scan code 30 to KEYCODE_A (29); shift was
        // pressed and released, so it is absent.
        assertEquals(Map.of(30L, 29L), CODEC.readValue(reply[0]));
    }
}
