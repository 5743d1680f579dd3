package com.lannozo.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import apistub.ApiStubServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the API stand-in in-process on a free port and points the app at it.
 */
public abstract class ServerTestBase {
    protected static ApiStubServer server;
    private static Throwable crash;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStubServer.start(0);
        System.setProperty("api.base.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** An exception that reaches the main thread's uncaught handler would end the app. */
    @Before
    public void catchCrashes() {
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    @After
    public void noCrash() {
        if (crash != null) {
            throw new AssertionError("the app crashed", crash);
        }
    }

    /** Points the app at an address where no server answers, so that requests fail. */
    protected static void serverDown() throws Exception {
        ApiStubServer stopped = ApiStubServer.start(0);
        stopped.stop();
        System.setProperty("api.base.url", stopped.getBaseUrl());
    }

    protected static void serverUp() {
        System.setProperty("api.base.url", server.getBaseUrl());
    }

    /**
     * Starts the activity with its requests held back, runs the step on it, closes it, and only
     * then lets the requests answer.
     */
    protected static <T extends Activity> void closeWhileLoading(Class<T> type, Intent intent, Consumer<T> step) {
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            step.accept(controller.get());
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaHooks.reset();
        }
    }

    /** Lets the main looper run the answers of background requests until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
