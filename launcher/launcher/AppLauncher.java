/*
 * Starts ApiStubServer and points the app's API clients at it through the api.base.url property,
 * then builds IndexActivity under Robolectric. It then runs the main looper for a while so that
 * answers posted back from io threads reach the views. Finally it walks the decor view and draws
 * it into a PNG.
 */
package launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannozo.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import apistub.ApiStubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the API stand-in, then IndexActivity. It prints
 * the texts the screen shows and saves a screenshot as target/index-activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ApiStubServer server = ApiStubServer.start(0);
        // Must come before buildActivity, because setup() runs IndexActivity.initViews, whose
        // refresh calls build clients via ApiServiceFactory.create, which reads this property on
        // each call.
        System.setProperty("api.base.url", server.getBaseUrl());
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // 100 rounds of 30 ms give about 3 s. Each idle() runs the tasks queued on the main
        // looper, such as results delivered by observeOn(mainThread).
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // Uses the decor view's laid-out size. createBitmap throws if either side is 0.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/index-activity.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/index-activity.png");
        server.stop();
    }

    /**
     * Depth-first. A view that is not shown (itself or any ancestor not visible) is skipped with
     * its whole subtree, so hidden tab pages print nothing.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
