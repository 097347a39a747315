/*
 * Drives the app the way a TV remote would, inside Robolectric. run() launches the launcher
 * activity, then reads one command per line from standard input, hands it to key, text, pass, shot
 * or jump, and prints a report of the screen after it. The activity stack is a deque of
 * controllers whose head is the visible activity: start pushes onto it, and pump removes finished
 * ones, resumes the newly exposed top and launches the intents the app queued. settle and pass
 * advance real time and the main looper's clock together and pump after each step, so key, text,
 * wait and jump end with the app's started and finished activities applied. Reading stops at end
 * of input or once the stack is empty.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of the start command: launches the manifest's launcher activity through its
 * intent, then plays remote-control commands from standard input (up, down, left, right, ok, back,
 * menu, wait MS, shot FILE.png, text WORDS, jump [URI]) and prints what a viewer would see after
 * each. Activities that the app starts are launched in turn, finished ones are destroyed, and the
 * looper and clock run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
public class TvSession {
    /**
     * Class name of the app's activity for outside requests. jump names it directly, so if the
     * class cannot be loaded, start prints the error and nothing else happens.
     */
    private static final String JUMP_PROXY = "com.ixvavel.movie.mi.model.navigation.JumpProxyActivity";
    /**
     * Controllers of the running activities, head first; the head gets the keys and is what
     * reports and shots show. Each entry was set up when pushed, and the ones below it are paused
     * and stopped.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    /**
     * How many entries of the application's shown-toast list report has already printed; report
     * prints only those past this index, so each toast appears once.
     */
    private int toastsSeen;
    /**
     * The last URL each WebView was announced as loaded at. finishPageLoads fires the client
     * callbacks only when a view's URL differs from this, and the weak keys let views of destroyed
     * activities drop out.
     */
    private final Map<WebView, String> pagesLoaded = new WeakHashMap<>();

    @Test
    public void run() throws Exception {
        // launcherIntent, start, pump and report all use app, so it must be set first.
        app = RuntimeEnvironment.getApplication();
        // A TV is never in touch mode: windows give focus to their first focusable view.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // If the launch fails, start prints the error and leaves the stack empty, so the loop
        // never runs and the closing line reports that the app has closed.
        start(launcherIntent());
        settle();
        report("(start)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // readLine runs before the stack check, so after the last activity finishes, one more line
        // is read and dropped before the loop ends.
        while ((line = in.readLine()) != null && !stack.isEmpty()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Splits into at most two parts, so the argument of text keeps its inner spaces. A
            // bare "wait" leaves words with one entry, and words[1] then throws, which is caught
            // and printed below.
            String[] words = line.split("\\s+", 2);
            try {
                switch (words[0]) {
                    case "up": key(KeyEvent.KEYCODE_DPAD_UP); break;
                    case "down": key(KeyEvent.KEYCODE_DPAD_DOWN); break;
                    case "left": key(KeyEvent.KEYCODE_DPAD_LEFT); break;
                    case "right": key(KeyEvent.KEYCODE_DPAD_RIGHT); break;
                    case "ok": key(KeyEvent.KEYCODE_DPAD_CENTER); break;
                    case "back": key(KeyEvent.KEYCODE_BACK); break;
                    case "menu": key(KeyEvent.KEYCODE_MENU); break;
                    case "wait": pass(Long.parseLong(words[1])); break;
                    case "shot": shot(new File(words[1])); break;
                    case "text": text(words.length > 1 ? words[1] : ""); break;
                    case "jump": jump(words.length > 1 ? words[1] : null); break;
                    default: System.out.println("unknown command: " + line);
                }
            } catch (Exception | Error e) {
                System.out.println("error: " + e);
            }
            // Runs after unknown and failed commands too, so each input line gets its own report
            // block.
            report(line);
        }
        System.out.println(stack.isEmpty() ? "the app has closed" : "end of input");
    }

    /** ACTION_MAIN with the TV launcher category (else the plain one), resolved by the package manager. */
    private Intent launcherIntent() {
        // The TV category is tried first, so an app that declares both categories opens its TV
        // entry. The first match of the first category with any match wins.
        for (String category : new String[]{Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER}) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (!found.isEmpty()) {
                ActivityInfo info = found.get(0).activityInfo;
                // An explicit component lets start skip resolution; NEW_TASK matches how a
                // launcher starts an app.
                return intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        throw new IllegalStateException("the manifest names no launcher activity");
    }

    private void start(Intent intent) {
        // Implicit intents are resolved to a single component here. If none resolves, the stack is
        // left as it was.
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("no activity for " + intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        // The current top is paused before the new activity is set up and stopped after it, which
        // is the order Android uses when one activity covers another.
        ActivityController<? extends Activity> below = stack.peek();
        try {
            // A class that is not an Activity fails asSubclass with ClassCastException, a
            // RuntimeException that is caught below.
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            if (below != null) {
                below.pause();
            }
            // Robolectric's setup() creates, starts, post-creates, resumes and shows the activity.
            // The push happens only if all of that returns normally.
            stack.push(Robolectric.buildActivity(type, intent).setup());
            if (below != null) {
                below.stop();
            }
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("error starting " + component.getShortClassName() + ": " + e);
            // The old top is still the head only when setup threw before the push; it was already
            // paused, so it is resumed again. If stop() throws after the push, the head is the new
            // activity and nothing is resumed.
            if (below != null && stack.peek() == below) {
                below.resume();
            }
        }
    }

    /** What an outside app does to open a page: JumpProxyActivity by explicit intent, with the configUri extra if given. */
    private void jump(String uri) {
        Intent intent = new Intent().setClassName(app.getPackageName(), JUMP_PROXY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (uri != null) {
            intent.putExtra("configUri", uri);
        }
        start(intent);
        settle();
    }

    /** Runs what is due on the main looper, starts what the app started, destroys what finished. */
    private void pump() {
        // Runs at most 10 rounds, because each start or finish can post more work. It returns at
        // the first round with no change, and the cap ends a chain of activities that keep
        // starting one another.
        for (int round = 0; round < 10; round++) {
            try {
                // Exceptions thrown by the app's posted work are printed here, so the rest of the
                // round still runs.
                ShadowLooper.idleMainLooper();
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            // Only the head activity's window gets its WebView loads completed.
            finishPageLoads(stack.isEmpty() ? null : stack.peek().get().getWindow().getDecorView());
            boolean changed = false;
            Intent next;
            // Robolectric records startActivity calls instead of launching them. Each one is
            // drained and started in order, so the last intent started ends up on top.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
            }
            // Taken after the new starts, so a change of head below can only come from removing
            // finished activities.
            ActivityController<? extends Activity> top = stack.peek();
            // Finished activities are removed wherever they sit in the stack, not only at the
            // head, and each one is taken through pause, stop and destroy.
            for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> controller = it.next();
                if (controller.get().isFinishing()) {
                    it.remove();
                    controller.pause().stop().destroy();
                    changed = true;
                }
            }
            // When the head was removed, the activity now exposed was stopped earlier by start, so
            // it needs restart before resume. An empty stack is left alone.
            if (stack.peek() != top && stack.peek() != null) {
                stack.peek().restart().resume();
            }
            if (!changed) {
                return;
            }
        }
    }

    /**
     * The host's stand-in for the web engine, which Robolectric lacks: a page that a WebView was
     * asked to load counts as loaded (nothing is fetched or drawn), and its client hears so.
     */
    private void finishPageLoads(View view) {
        // Walks the whole view tree, so WebViews nested at any depth are found.
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            WebViewClient client = shadowOf(web).getWebViewClient();
            // put returns the previous URL, so the check passes only when the URL changed. Loading
            // "a", "a", then "b" announces twice. Because of short-circuiting, put runs only once
            // a client exists, and javascript: URLs are scripts, not pages, so they are never
            // announced.
            if (url != null && !url.startsWith("javascript:") && client != null && !url.equals(pagesLoaded.put(web, url))) {
                client.onPageStarted(web, url, null);
                client.onPageFinished(web, url);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPageLoads(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Lets the app's own threads answer while the clock moves on a little. */
    private void settle() {
        // Five rounds of 20 ms give about 100 ms of both real and looper time. Pumping after each
        // round lets results that background threads posted to the main looper run and take
        // effect.
        for (int i = 0; i < 5; i++) {
            sleepReal(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            pump();
        }
    }

    /** wait MS: real time and the looper's clock pass together, so timers on either side fire. */
    private void pass(long millis) {
        // The deadline is in real time, and each step moves the looper clock 10 ms. Sleeping and
        // pumping take longer than 10 ms, so the looper clock ends a little behind: "wait 100"
        // gives at most 10 steps. A value of zero or less runs no step and pumps nothing.
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
        while (System.nanoTime() < end) {
            sleepReal(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            pump();
        }
    }

    private static void sleepReal(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; after that, later sleeps return at once.
            Thread.currentThread().interrupt();
        }
    }

    /** The dialogs open over the top activity (those of activities below it stay with them), oldest first. */
    private List<Dialog> topDialogs() {
        List<Dialog> open = new ArrayList<>();
        Activity top = stack.isEmpty() ? null : stack.peek().get();
        // ShadowDialog keeps every dialog shown during the run, dismissed ones included, so
        // isShowing filters out the closed ones below.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // Unwraps context wrappers, such as a themed context, down to the activity. A dialog
            // built on the application context never equals top, so it is left out.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == top) {
                open.add(dialog);
            }
        }
        return open;
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = topDialogs();
        // The last dialog in the list is the most recently shown, so it is taken as the one in
        // front.
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /** The window that has the remote's keys: the open dialog, else the top activity. */
    private View focusedRoot() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return stack.isEmpty() ? null : stack.peek().get().getWindow().getDecorView();
    }

    /** Sends a key press to the focused window; an arrow that no view takes moves focus, as the framework does. */
    private void key(int code) {
        // With no activity left, the key is dropped.
        View root = focusedRoot();
        if (root == null) {
            return;
        }
        // Down and up share one time stamp, because changeAction keeps the code and the times.
        long now = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0);
        if (!root.dispatchKeyEvent(down)) {
            moveFocus(root, code);
        }
        // Pumping between down and up lets anything the down started exist before the up. The up
        // still goes to the root captured above, not to a window that has just opened.
        pump();
        root.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        settle();
    }

    /** What the on-screen keyboard commits: the text goes into the focused text field. */
    private void text(String text) {
        View root = focusedRoot();
        // onCheckIsTextEditor separates editable fields from plain labels, which are also
        // TextViews.
        View focused = root == null ? null : root.findFocus();
        if (focused instanceof TextView && ((TextView) focused).onCheckIsTextEditor()) {
            ((TextView) focused).append(text);
        } else {
            System.out.println("no text field has focus");
        }
        settle();
    }

    /**
     * Only the four arrows move focus; the OK, back and menu keys leave it where it is.
     */
    private static void moveFocus(View root, int code) {
        int direction;
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
            default: return;
        }
        View focused = root.findFocus();
        // A window with no focus gets its default or first focusable view, and the arrow is used
        // up by that.
        if (focused == null) {
            root.restoreDefaultFocus();
            return;
        }
        // focusSearch goes through the parents, so explicit next-focus ids and containers with
        // their own search rules are respected.
        View next = focused.focusSearch(direction);
        if (next != null && next != focused && root instanceof ViewGroup) {
            // The focused view's rect is moved into root coordinates and then into next's own
            // coordinates, so next can give focus to the child nearest the old focus, for example
            // in a list.
            Rect rect = new Rect();
            focused.getFocusedRect(rect);
            ((ViewGroup) root).offsetDescendantRectToMyCoords(focused, rect);
            ((ViewGroup) root).offsetRectIntoDescendantCoords(next, rect);
            if (next.requestFocus(direction, rect)) {
                return;
            }
        }
        // Reached when no view was found or the one found refused focus; containers such as
        // scrolling ones get a chance to handle the edge move.
        root.dispatchUnhandledMove(focused, direction);
    }

    /** Draws the top activity's window, then each open dialog over it (centred, dimmed behind), into a PNG. */
    private void shot(File file) throws Exception {
        View decor = stack.peek().get().getWindow().getDecorView();
        // Math.max(1, …) is there because createBitmap rejects a width or height of zero, which is
        // what a window that has not been laid out reports.
        Bitmap screen = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        decor.draw(canvas);
        for (Dialog dialog : topDialogs()) {
            View window = dialog.getWindow().getDecorView();
            if ((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // dimAmount runs from 0 to 1 and is scaled to an alpha value: 0.6 gives 153. The
                // black wash covers everything drawn so far, including earlier dialogs.
                canvas.drawColor(Color.argb((int) (255 * dialog.getWindow().getAttributes().dimAmount), 0, 0, 0));
            }
            canvas.save();
            // Each dialog is drawn centred, whatever gravity its window attributes give.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    private void report(String command) {
        System.out.println("> " + command);
        // The head activity's simple class name, or "-" once the app has closed.
        System.out.println("  activity: " + (stack.isEmpty() ? "-" : stack.peek().get().getClass().getSimpleName()));
        Dialog dialog = topDialog();
        System.out.println("  dialog: " + (dialog == null ? "-" : dialog.getClass().getSimpleName()));
        View root = focusedRoot();
        System.out.println("  focus: " + describe(root == null ? null : root.findFocus()));
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("  texts: " + String.join(" | ", texts));
        // The list keeps growing over the run, which is why toastsSeen is an index into it.
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            List<String> words = new ArrayList<>();
            collectTexts(toasts.get(toastsSeen).getView(), words);
            // A toast whose view holds no visible text falls back to the text of the latest toast.
            String text = words.isEmpty() ? ShadowToast.getTextOfLatestToast() : String.join(" ", words);
            System.out.println("  toast: " + text);
        }
    }

    private String describe(View view) {
        if (view == null) {
            return "-";
        }
        String name = view.getClass().getSimpleName();
        // Ids set from resources show their entry name in place of the class name.
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts.isEmpty() ? name : name + " \"" + String.join(" ", texts) + "\"";
    }

    private static void collectTexts(View view, List<String> into) {
        // Views that are hidden or gone, and everything inside them, are skipped, so only text on
        // screen is listed.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Trimmed, with line breaks turned into spaces, so each text stays on the report's
                // single line.
                into.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), into);
            }
        }
    }
}
