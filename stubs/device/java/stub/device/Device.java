// Device stand-in: runs the app under Robolectric and reads commands (screen, tap, long, type, scroll, swipe, pick, back, wait, shot, quit) from standard input.
package stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    /** A started activity and the request code its starter waits on (-1: none). */
    private record Entry(ActivityController<? extends Activity> ctl, int requestCode) {
        Activity act() { return ctl.get(); }
    }

    private interface Step { void run() throws Exception; }

    private static final Pattern NTH = Pattern.compile("(.+)#(\\d+)"); // ID#N
    private static StubServer server;
    private final ArrayDeque<Entry> stack = new ArrayDeque<>(); // first = current activity
    private int toastsSeen, dialogsSeen;
    private Entry asker; // the screen waiting on a gallery or camera outside the app, and the request it waits on
    private IntentForResult waiting;

    /** Runs before the application is created, so the app reads the stand-in server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("api.base.url") == null) {
            server = StubServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app " + app.getClass().getName() + ", api.base.url=" + System.getProperty("api.base.url"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        launcher.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        guarded(() -> { start(launcher, -1); settle(); });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            String cmd = line.trim();
            if (cmd.isEmpty() || cmd.startsWith("#")) continue;
            System.out.println("> " + cmd);
            if (cmd.equals("quit")) break;
            guarded(() -> command(cmd));
            guarded(this::settle);
        }
        if (stack.isEmpty()) System.out.println("(app closed)");
        while (!stack.isEmpty()) stack.pop().ctl().close();
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "screen" -> screen();
            case "tap" -> tap(arg);
            case "type" -> type(arg);
            case "enter" -> enter(arg);
            case "back" -> back();
            case "wait" -> waitIdle(arg);
            case "shot" -> shot(arg);
            case "swipe" -> swipe(arg);
            case "scroll" -> scroll(arg);
            case "long" -> longPress(arg);
            case "pick" -> pick(arg);
            default -> System.out.println("commands: screen | tap ID|TEXT | long ID|TEXT | type ID TEXT | enter ID | swipe [ID] | scroll [ID] | pick FILE | back | wait [SECONDS] | shot FILE.png | quit");
        }
    }

    private static void guarded(Step step) {
        try {
            step.run();
        } catch (Throwable t) {
            for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
                System.out.println((c == t ? "! " : "! caused by ") + c);
                StackTraceElement[] st = c.getStackTrace();
                for (int i = 0; i < Math.min(c == t ? 5 : 2, st.length); i++) System.out.println("!     at " + st[i]);
            }
        }
    }

    private Activity current() {
        return stack.getFirst().act();
    }

    // ---- following activities, toasts and dialogs ----

    /** Idles the main looper, follows started and finished activities, prints new toasts and dialogs. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (boolean moved = true; moved && !stack.isEmpty(); shadowOf(Looper.getMainLooper()).idle()) {
            moved = false;
            List<IntentForResult> started = new ArrayList<>();
            for (IntentForResult r; (r = shadowOf(current()).getNextStartedActivityForResult()) != null; ) started.add(0, r);
            for (IntentForResult r : started) {
                if (start(r.intent, r.requestCode)) moved = true;
                else if (r.requestCode >= 0) {
                    asker = stack.getFirst();
                    waiting = r;
                    System.out.println("   waits for an answer: pick FILE, or back");
                }
            }
            List<Entry> all = new ArrayList<>(stack);
            for (int i = 1; i < all.size(); i++) {
                Entry e = all.get(i), below = i + 1 < all.size() ? all.get(i + 1) : null;
                if (!e.act().isFinishing()) continue;
                // A screen that finished under a newer one still hands its result to the one that started it.
                if (below != null && e.requestCode() >= 0) {
                    shadowOf(below.act()).callOnActivityResult(e.requestCode(), shadowOf(e.act()).getResultCode(), shadowOf(e.act()).getResultIntent());
                }
                stack.remove(e);
                e.ctl().close();
                moved = true;
            }
            if (stack.getFirst().act().isFinishing()) { finishCurrent(); moved = true; }
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            System.out.println("toast: " + (text != null ? oneLine(text.toString()) : t.getView() != null ? texts(t.getView()) : ""));
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog d = dialogs.get(dialogsSeen);
            if (d.isShowing()) System.out.println("dialog " + d.getClass().getSimpleName() + ": " + texts(d.getWindow().getDecorView()));
        }
    }

    /** Starts the activity an intent names, honouring the usual flags and launch modes; false if it is not the app's. */
    private boolean start(Intent intent, int requestCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (Exception e) {
            // An intent that names no class of the app is only printed and returns false; on
            // Android another app's activity would open.
            System.out.println("-> started outside the app: " + intent);
            return false;
        }
        int mode = ActivityInfo.LAUNCH_MULTIPLE, flags = intent.getFlags();
        try {
            mode = app.getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (Exception ignored) {
        }
        Entry old = stack.stream().filter(e -> e.act().getClass() == cls).findFirst().orElse(null);
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP;
        // singleInstance counts as singleTask here and clears the activities above it in this one
        // stack, whereas Android gives a singleInstance activity a task of its own.
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().ctl().close();
        } else if (old != null && (clearTop || singleTop && old == stack.getFirst())) {
            List<Entry> above = new ArrayList<>();
            while (stack.getFirst() != old) above.add(stack.pop());
            if (singleTop || mode != ActivityInfo.LAUNCH_MULTIPLE) {
                System.out.println("-> new intent to " + cls.getName());
                if (old.act().isResumed()) {
                    old.ctl().pause().newIntent(intent).resume();
                } else {
                    above.get(0).ctl().pause();
                    old.ctl().restart().newIntent(intent).resume();
                }
                above.forEach(e -> e.ctl().close());
                return true;
            }
            above.forEach(e -> e.ctl().close());
            stack.pop().ctl().close();
        }
        Entry prev = stack.peekFirst();
        if (prev != null) prev.ctl().pause();
        System.out.println("-> " + cls.getName());
        ActivityController<? extends Activity> ctl;
        try {
            ctl = Robolectric.buildActivity(cls, intent).setup();
        } catch (RuntimeException e) {
            if (prev != null) prev.ctl().resume(); // the new screen crashed while starting: stay where we were
            throw e;
        }
        stack.push(new Entry(ctl, requestCode));
        if (prev != null) prev.ctl().stop();
        return true;
    }

    /** The current activity finished: the one under it comes back and gets the result it asked for. */
    private void finishCurrent() {
        Entry done = stack.pop();
        done.ctl().pause();
        Entry prev = stack.peekFirst();
        if (prev != null) {
            prev.ctl().restart();
            if (done.requestCode() >= 0) {
                shadowOf(prev.act()).callOnActivityResult(done.requestCode(),
                        shadowOf(done.act()).getResultCode(), shadowOf(done.act()).getResultIntent());
            }
            prev.ctl().resume();
            System.out.println("<- " + prev.act().getClass().getName());
        }
        done.ctl().close();
    }

    // ---- windows and views ----

    /** The current activity's window, then the windows over it (dialogs, pop-ups), bottom to top. */
    private List<View> windows() {
        View decor = current().getWindow().getDecorView();
        Object appToken = current().getWindow().getAttributes().token;
        List<View> list = new ArrayList<>(List.of(decor));
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        for (String name : wmg.getViewRootNames()) {
            View root = wmg.getRootView(name);
            if (root == null || root == decor || root.getVisibility() != View.VISIBLE
                    || !(root.getLayoutParams() instanceof WindowManager.LayoutParams lp)) continue;
            if (lp.token != null && (lp.token == appToken || lp.token == decor.getWindowToken())) list.add(root);
        }
        return list;
    }

    private static void collect(View v, List<View> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        into.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into);
    }

    private static int depth(View v) {
        int d = 0;
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) d++;
        return d;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return "-";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "-";
        }
    }

    /** A TextView's text, or its hint while empty; null for other views. */
    private static String shownText(View v) {
        if (!(v instanceof TextView tv)) return null;
        CharSequence t = tv.getText().length() == 0 && tv.getHint() != null ? tv.getHint() : tv.getText();
        return t.toString();
    }

    private static String oneLine(String s) {
        return s.replace("\n", "\\n");
    }

    private static String describe(View v) {
        String cls = v.getClass().getSimpleName().isEmpty() ? v.getClass().getName() : v.getClass().getSimpleName();
        StringBuilder sb = new StringBuilder(idName(v)).append(' ').append(cls);
        String text = shownText(v);
        if (text != null && !text.isEmpty()) {
            boolean hint = ((TextView) v).getText().length() == 0;
            sb.append(hint ? " hint \"" : " \"").append(oneLine(text)).append('"');
        }
        if (v instanceof Checkable c) sb.append(c.isChecked() ? " [x]" : " [ ]");
        return sb.toString();
    }

    /** The non-empty texts of a window's shown TextViews, joined. */
    private static String texts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        List<String> out = new ArrayList<>();
        for (View v : views) if (v instanceof TextView tv && tv.getText().length() > 0) out.add(oneLine(tv.getText().toString()));
        return String.join(" | ", out);
    }

    /** The shown view with id entry name key, top window first; ID#N: the Nth shown view with that id, in the order screen lists them. */
    private View byId(String key) {
        List<View> ws = windows(), views = new ArrayList<>();
        Matcher nth = NTH.matcher(key);
        boolean counted = nth.matches();
        if (!counted) Collections.reverse(ws);
        for (View w : ws) collect(w, views);
        int n = counted ? Integer.parseInt(nth.group(2)) : 1;
        for (View v : views) if ((counted ? nth.group(1) : key).equals(idName(v)) && --n == 0) return v;
        return null;
    }

    /** The shown view whose id entry name is key (or ID#N, see byId), else whose text equals key, else contains it; top window first. */
    private View find(String key, Class<? extends View> type) {
        View counted = NTH.matcher(key).matches() ? byId(key) : null;
        if (counted != null) return type.isInstance(counted) ? counted : null;
        List<View> ws = windows(), views = new ArrayList<>();
        Collections.reverse(ws);
        for (View w : ws) collect(w, views);
        for (int pass = 0; pass < 3; pass++) {
            for (View v : views) {
                String text = shownText(v);
                boolean hit = pass == 0 ? key.equals(idName(v))
                        : text != null && (pass == 1 ? text.equals(key) : !key.isEmpty() && text.contains(key));
                if (hit && type.isInstance(v)) return v;
            }
        }
        return null;
    }

    // ---- commands ----

    private void screen() {
        System.out.println(current().getClass().getName());
        for (View w : windows()) {
            List<View> views = new ArrayList<>();
            collect(w, views);
            int base = depth(w);
            for (View v : views) System.out.println("  ".repeat(depth(v) - base + 1) + describe(v));
        }
    }

    private void tap(String key) {
        View v = find(key, View.class);
        if (v == null) { System.out.println("no such view"); return; }
        if (v instanceof TextView tv && !key.equals(idName(v)) && tv.getText() instanceof Spanned s) {
            ClickableSpan link = null; // the link whose text is key, else the first that holds it
            for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class)) {
                String t = s.subSequence(s.getSpanStart(c), s.getSpanEnd(c)).toString();
                if (t.equals(key) || link == null && t.contains(key)) link = c;
            }
            if (link != null) {
                System.out.println("tapped link \"" + s.subSequence(s.getSpanStart(link), s.getSpanEnd(link)) + "\" in " + describe(v));
                link.onClick(v);
                return;
            }
        }
        for (View c = v; c != null; c = c.getParent() instanceof View p ? p : null) {
            if (c.isClickable()) {
                System.out.println("tapped " + describe(c) + (c.isEnabled() ? "" : " (disabled)"));
                // performClick bypasses touch dispatch, so OnTouchListeners and parents that
                // intercept touches never see this tap, unlike a finger on a device.
                if (c.isEnabled()) c.performClick();
                return;
            }
            if (c.getParent() instanceof AdapterView<?> list) {
                int pos = list.getPositionForView(c);
                System.out.println("tapped item " + pos + " of " + describe(list));
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        System.out.println("tapped " + describe(v) + " (not clickable)");
    }

    /** Long-presses the shown view with that id or text: its first long-clickable parent, or its row of a list. */
    private void longPress(String key) {
        View v = find(key, View.class);
        if (v == null) { System.out.println("no such view"); return; }
        for (View c = v; c != null; c = c.getParent() instanceof View p ? p : null) {
            if (c.isLongClickable()) {
                System.out.println("long-pressed " + describe(c) + (c.isEnabled() ? "" : " (disabled)"));
                if (c.isEnabled() && !c.performLongClick()) c.performClick(); // not taken: lifting the finger taps it
                return;
            }
            if (c.getParent() instanceof AdapterView<?> list && list.getOnItemLongClickListener() != null) {
                int pos = list.getPositionForView(c);
                System.out.println("long-pressed item " + pos + " of " + describe(list));
                long id = list.getItemIdAtPosition(pos);
                if (!list.getOnItemLongClickListener().onItemLongClick(list, c, pos, id)) list.performItemClick(c, pos, id);
                return;
            }
        }
        System.out.println("long-pressed " + describe(v) + " (not long-clickable)");
    }

    /** Types TEXT into the EditText ID, turns the wheel ID (a NumberPicker, or its input) to the entry that shows TEXT, or taps star TEXT of the rating bar ID. */
    private void type(String arg) {
        String[] w = arg.split(" ", 2);
        View v = find(w[0], EditText.class);
        if (v == null) v = find(w[0], NumberPicker.class);
        if (v == null) v = find(w[0], RatingBar.class);
        if (v == null) { System.out.println("no such view"); return; }
        if (v.getParent() instanceof NumberPicker p) v = p;
        if (v instanceof NumberPicker p) { turn(p, w.length > 1 ? w[1] : ""); return; }
        if (v instanceof RatingBar r) { rate(r, Integer.parseInt(w.length > 1 ? w[1] : "0")); return; }
        v.requestFocus();
        ((EditText) v).setText(w.length > 1 ? w[1] : "");
        System.out.println("typed into " + describe(v));
    }

    /** Turns the wheel as a finger would, one entry at a time to the one that shows text, so its listeners hear each step. */
    private static void turn(NumberPicker p, String text) {
        String[] shown = p.getDisplayedValues();
        int to = p.getMinValue();
        for (; to <= p.getMaxValue(); to++) {
            String t = shown != null ? shown[to - p.getMinValue()] : ReflectionHelpers.<String>callInstanceMethod(NumberPicker.class, p, "formatNumber", ClassParameter.from(int.class, to));
            if (t.equals(text)) break;
        }
        if (to > p.getMaxValue()) { System.out.println("no entry \"" + text + "\" on " + describe(p)); return; }
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, p, "onScrollStateChange", ClassParameter.from(int.class, NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL));
        for (int v = p.getValue(); v != to; ) {
            v += Integer.signum(to - v);
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, p, "setValueInternal", ClassParameter.from(int.class, v), ClassParameter.from(boolean.class, true));
        }
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, p, "onScrollStateChange", ClassParameter.from(int.class, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE));
        System.out.println("turned " + describe(p) + " to \"" + text + "\"");
    }

    /** Taps the rating bar's Nth star as a finger would: a press and a release at the middle of that star, so its touch and rating listeners hear it. */
    private static void rate(RatingBar r, int star) {
        int left = r.getPaddingLeft(), width = r.getWidth() - left - r.getPaddingRight();
        float x = left + (star - 0.5f) * width / r.getNumStars(), y = r.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            r.dispatchTouchEvent(e);
            e.recycle();
        }
        System.out.println("rated " + describe(r) + " " + (int) r.getRating() + " of " + r.getNumStars() + " stars");
    }

    /** Presses the keyboard's action key (search, unless the field names another) in the EditText ID. */
    private void enter(String id) {
        View v = find(id, EditText.class);
        if (v == null) { System.out.println("no such view"); return; }
        int action = ((EditText) v).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        ((EditText) v).onEditorAction(action == 0 ? android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH : action);
        System.out.println("entered in " + describe(v));
    }

    /** Swipes the shown pager (the one with id ID, else the first) on to its next page. */
    private void swipe(String key) {
        List<View> views = new ArrayList<>();
        for (View w : windows()) collect(w, views);
        for (View v : views) {
            if (v instanceof android.support.v4.view.ViewPager pager && (key.isEmpty() || key.equals(idName(v)))) {
                // The page changes without animation or drag, so a page-change listener never
                // hears the dragging or settling states that a finger's swipe produces on Android.
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                System.out.println("swiped " + describe(v) + " to page " + pager.getCurrentItem());
                return;
            }
        }
        System.out.println("no such pager");
    }

    /** Scrolls the shown scrollable view (the one with id ID, else the first that can go on; top window first) down by its height. */
    private void scroll(String key) {
        List<View> ws = windows(), views = new ArrayList<>();
        Collections.reverse(ws);
        for (View w : ws) collect(w, views);
        View id = key.isEmpty() ? null : byId(key);
        for (View v : views) {
            if (key.isEmpty() ? v.canScrollVertically(1) : v == id) {
                if (v instanceof android.widget.AbsListView list) list.scrollListBy(v.getHeight());
                else v.scrollBy(0, v.getHeight());
                System.out.println("scrolled " + describe(v) + (v.canScrollVertically(1) ? "" : " to its end"));
                return;
            }
        }
        System.out.println(key.isEmpty() ? "nothing to scroll" : "no such view");
    }

    /** Answers the gallery or camera the app waits on with the picture FILE: a pick returns its uri, the camera writes it to its output uri. */
    private void pick(String file) throws Exception {
        if (waiting == null) { System.out.println("no gallery or camera waits"); return; }
        Path picture = Path.of(file).toAbsolutePath();
        if (!Files.isRegularFile(picture)) { System.out.println("no such file"); return; }
        Uri out = waiting.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picked picture comes back as a file uri, while gallery apps on Android answer with
        // content uris.
        if (out == null) { answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture.toFile()))); return; }
        if ("file".equals(out.getScheme())) {
            Files.copy(picture, Path.of(out.getPath()), StandardCopyOption.REPLACE_EXISTING);
        } else {
            try (OutputStream o = current().getContentResolver().openOutputStream(out)) { Files.copy(picture, o); }
        }
        answer(Activity.RESULT_OK, null);
    }

    /** Hands the waiting screen the answer of the gallery or camera it started. */
    private void answer(int resultCode, Intent data) {
        System.out.println((resultCode == Activity.RESULT_OK ? "answered " : "cancelled ") + waiting.intent);
        IntentForResult r = waiting;
        waiting = null;
        if (stack.contains(asker)) shadowOf(asker.act()).callOnActivityResult(r.requestCode, resultCode, data);
    }

    /** Back cancels a gallery or camera the app waits on, else closes a dialog or pop-up over the activity, else goes to the activity. */
    private void back() {
        if (waiting != null) { answer(Activity.RESULT_CANCELED, null); return; }
        List<View> ws = windows();
        View top = ws.get(ws.size() - 1);
        if (top != ws.get(0)) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            System.out.println("back on " + top.getClass().getSimpleName());
        } else {
            current().onBackPressed();
            System.out.println("back on " + current().getClass().getName());
        }
    }

    /**
     * Lets time pass (main-looper clock along with real time) while background work runs: stops once no
     * Rx/OkHttp/image thread has been busy and nothing new appeared for 300 ms, after SECONDS if given,
     * at most after 10 s (or SECONDS).
     */
    private void waitIdle(String arg) throws Exception {
        long least = arg.isEmpty() ? 0 : (long) (Double.parseDouble(arg) * 1000), limit = Math.max(least, 10_000);
        long begin = System.currentTimeMillis(), quiet = begin;
        String seen = "";
        for (long now = begin; !stack.isEmpty() && now - begin < limit && (now - begin < least || now - quiet < 300);
                now = System.currentTimeMillis()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
            String state = stack.size() + "/" + (stack.isEmpty() ? 0 : System.identityHashCode(current())) + "/" + toastsSeen + "/" + dialogsSeen;
            if (busy() || !state.equals(seen)) quiet = System.currentTimeMillis();
            seen = state;
        }
        System.out.println("waited " + (System.currentTimeMillis() - begin) + " ms");
    }

    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if (t.getState() == Thread.State.RUNNABLE
                    && (n.startsWith("Rx") || n.startsWith("OkHttp") || n.startsWith("fifo-pool") || n.startsWith("glide"))) return true;
        }
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Draws the activity's window and the windows over it (dimmed behind dialogs) into a PNG. */
    private void shot(String file) throws Exception {
        List<View> ws = windows();
        View decor = ws.get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Rect screen = new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), at = new Rect();
        for (View w : ws) {
            at.set(0, 0, 0, 0);
            if (w != decor && w.getLayoutParams() instanceof WindowManager.LayoutParams lp) {
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor((int) (lp.dimAmount * 255) << 24);
                int g = Gravity.getAbsoluteGravity(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, View.LAYOUT_DIRECTION_LTR);
                Gravity.apply(g, w.getWidth(), w.getHeight(), screen, lp.x, lp.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream f = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("wrote " + file + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }
}
