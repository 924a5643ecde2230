/*
 * Shared test setup: startBackend prepares the app's process state and starts a StubBackend, and
 * Backend wraps that as a JUnit rule for each test. waitUntil and settle pump the main looper with
 * real sleeps in between, so Volley replies and posted tasks get to run.
 */
package com.jaltenor.radhekrishna;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import backend.StubBackend;

import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The device's part under Robolectric: the stub backend at the app's base address, Picasso's
 * provider created as at start-up, one external storage folder, and the main looper run while
 * replies come in.
 */
public final class Host {

    /**
     * Resolved against the working directory, so tests must run from the folder that holds stubs.
     */
    public static final Path DATA = Paths.get("stubs/backend/data").toAbsolutePath().normalize();

    public static StubBackend startBackend(Path dataDir) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Each test has its own external storage folder; FileProvider keeps the first one it saw.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, hence setAccessible and get(null). Emptying it makes
        // the next URI lookup rebuild its roots from the current folder.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // Binds the stub to the port named in base_url, so the app's own addresses reach it
        // unchanged.
        return new StubBackend(URI.create(base).getPort(), dataDir);
    }

    /** The stub backend with its own data, up for each test of a class. */
    public static class Backend extends ExternalResource {
        StubBackend backend;

        @Override
        protected void before() throws Exception {
            // Each test gets a fresh backend and FileProvider cache, and after stops the backend
            // even when the test fails.
            backend = startBackend(DATA);
        }

        @Override
        protected void after() {
            backend.stop();
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // idle runs every task now due on the main looper, and the sleep lets background reply
            // threads deliver in between.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper for 1 s, long enough for a reply from this machine to arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
