package com.lanlalia.life_calculator_pkmn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Starts the app as the launcher does and plays the parts that Robolectric leaves to a test. */
public class AppHarness {

    public static ActivityController<DamageCalculatorActivity> controller;

    /** InitialisationActivity, then the board that it starts, laid out; later frames wait for the
     * clock, as on a device. */
    public static DamageCalculatorActivity start() {
        InitialisationActivity launcher = Robolectric.buildActivity(InitialisationActivity.class).setup().get();
        controller = Robolectric.buildActivity(DamageCalculatorActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        ShadowChoreographer.setPaused(true);
        return controller.get();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static TextView display(Monitor monitor) {
        return monitor.getView().findViewById(R.id.damage);
    }

    /** The view of the given id on the player's board, then on the opponent's. */
    public static ImageView[] onBothBoards(Activity board, int id) {
        return new ImageView[] { board.findViewById(R.id.player).findViewById(id),
                board.findViewById(R.id.player2).findViewById(id) };
    }

    /** Whether the view shows one of the saved images. */
    public static boolean shows(ImageView view, Context context, BitmapLabel... images) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        for (BitmapLabel image : images) {
            if (shown.sameAs(image.retrieveBitmap(context))) {
                return true;
            }
        }
        return false;
    }

    public static void click(Monitor monitor, int button, int times) {
        for (int i = 0; i < times; i++) {
            monitor.getView().findViewById(button).performClick();
        }
    }

    /** A finger's tap: down and up, so a view that is not clickable ignores it; the click waits a frame. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(20);
    }

    public static long lastScheduledTask() {
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis();
    }

    /** The drag system's part: starts the drag at the target, then drops the dragged view on it. */
    public static void drop(View dragged, View target) {
        for (int action : new int[] { DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP }) {
            target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(dragged).build());
        }
    }

    /** Picks an item by its title in the options menu that is open. */
    public static void chooseMenuItem(Activity activity, String title) {
        idle(100);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ArrayList<View> found = new ArrayList<>();
        windows.get(windows.size() - 1).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!(item.getParent() instanceof ListView)) {
            item = (View) item.getParent();
        }
        ListView menu = (ListView) item.getParent();
        menu.performItemClick(item, menu.getPositionForView(item), 0);
    }
}
