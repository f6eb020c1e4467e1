/*
 * Diagnostic run that drives ActivityContent through build, create, start, resume and visible,
 * then lets the main looper run 300 ms of posted work. The stages run in order and the run stops
 * at the first throw. It prints the stage's name and, for the throw and each of its causes, the
 * first stack frame in one of the app's packages.
 */
package com.zalbefen.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts ActivityContent as Android would, one stage at a time, and prints how far it gets; asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityContent {
    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContent.class);
        // A one-slot array lets the stage lambdas set and share the controller built by the first
        // stage.
        ActivityController<?>[] c = new ActivityController<?>[1];
        // names[i] labels stages[i], so the two arrays must keep the same length and order.
        String[] names = {"build", "create", "start", "resume", "visible", "main looper +300 ms"};
        Runnable[] stages = {() -> c[0] = Robolectric.buildActivity(ActivityContent.class, intent),
            () -> c[0].create(), () -> c[0].start(), () -> c[0].resume(), () -> c[0].visible(),
            () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))};
        for (int i = 0; i < stages.length; i++) {
            try {
                stages[i].run();
                System.out.println("reached: " + names[i]);
            } catch (Throwable t) {
                System.out.println("stopped in " + names[i] + ": " + t);
                for (Throwable e = t; e != null; e = e.getCause()) {
                    for (StackTraceElement f : e.getStackTrace()) {
                        // These are the package prefixes of the app's own code; library and
                        // framework frames are skipped.
                        if (f.getClassName().matches("(app|com\\.zalbefen|kit|ui|util)\\..*")) {
                            System.out.println("  first app frame: " + f + (e == t ? "" : " (cause " + e + ")"));
                            break;
                        }
                    }
                }
                return;
            }
        }
    }
}
