/*
 * Follows the manifest from launch to the calendar: the launcher activity is found through a
 * package manager query, given two seconds of looper time, and the activity it started is then
 * built from the intent it sent. After a further second the test prints the month heading, the
 * visible summary rows and the grid, seven cells to a line, then draws the decor view into a
 * bitmap and saves it as a PNG. It asserts nothing; output and screenshot are for a person to
 * read.
 */
package arka.hindu.calendar.panchang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as a phone would: the launcher activity that the manifest names,
 * then, 2 s later, the activity that it started. Prints what the calendar screen shows and writes
 * its screenshot to target/screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ActivityInfo launcher =
                app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        Activity splash = launch(main.setClassName(launcher.packageName, launcher.name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // If the splash started nothing, getNextStartedActivity gives null and launch() fails with
        // a NullPointerException.
        Activity screen = launch(shadowOf(splash).getNextStartedActivity());
        // The extra second lets posted work, such as the ad's arrival, reach the screen before it
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println(((TextView) screen.findViewById(R.id.currentMonth)).getText());
        for (int row : new int[]{R.id.curLayout, R.id.curLayout2, R.id.curLayout3}) {
            printTexts(screen.findViewById(row));
        }
        GridView grid = screen.findViewById(R.id.calendar);
        StringBuilder week = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            // Padding each cell to 28 characters keeps the days of a week lined up in columns.
            week.append(String.format("%-28s", texts(cell, R.id.calendar_day_gridcell, R.id.textMal,
                    R.id.textCell3)));
            // i % 7 == 6 closes a line after every seventh cell, one grid row.
            if (i % 7 == 6) {
                System.out.println(week);
                week.setLength(0);
            }
        }

        View root = screen.getWindow().getDecorView();
        // The decor view already has its size from setup()'s layout pass, which the configured
        // qualifiers fix.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory has to exist, otherwise FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String texts(View cell, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(((TextView) cell.findViewById(id)).getText()).append(' ');
        }
        // Line breaks inside a cell become spaces so one cell stays on one printed line.
        return out.toString().replace('\n', ' ');
    }

    /** Prints the texts of a shown summary row, one line a row. */
    private static void printTexts(View view) {
        // Hidden views, and everything inside them, are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.print(((TextView) view).getText().toString().replace('\n', ' ') + " | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
            // After its children, each group that has an id ends the printed line; groups without
            // an id run on into their parent's line.
            if (view.getParent() instanceof ViewGroup && view.getId() != View.NO_ID) {
                System.out.println();
            }
        }
    }
}
