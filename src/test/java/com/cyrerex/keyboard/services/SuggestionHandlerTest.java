/*
 * Tests the SuggestionHandler service, which downloads the English and Arabic word tables over
 * HTTP into the Room database and then stops itself. serve copies the chosen JSON tables into a
 * temporary folder, starts AppServer on them, and points the static WebServiceClass.BASE_URL at
 * it. runService then creates the service and pumps the main looper until the service stops.
 * counts and the other DAO calls run on a separate thread, and tearDown closes and clears the
 * static database instance so each test starts from an empty database.
 */
package com.cyrerex.keyboard.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.KeyboardDao;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.KeyboardDatabase;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.ResultEnglish;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.WebServiceClass;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import server.AppServer;

/** The download of the word tables from the server stand-in, and when it stops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SuggestionHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppServer server;
    private KeyboardDao dao;

    @Before
    public void setUp() {
        // This is the same singleton database the service writes to, so rows inserted through this
        // DAO are visible to it.
        dao = KeyboardDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication()).dao();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // The closed instance is cleared so that the next test does not get it back from
        // getDatabaseInstance.
        KeyboardDatabase.instance.close();
        KeyboardDatabase.instance = null;
    }

    /** Serves only the given tables of the stand-in's data files. */
    private void serve(String... tables) throws Exception {
        // The TemporaryFolder rule deletes this folder after each test. A table that is not listed
        // is simply absent on the server.
        File dir = folder.newFolder();
        for (String table : tables) {
            Files.copy(new File(AppServer.DATA, table + ".json").toPath(), new File(dir, table + ".json").toPath());
        }
        // Port 0 is passed to AppServer, and getBaseUrl reports the address the service must use.
        server = new AppServer(0, dir);
        // BASE_URL is static and outlives a test, so every test sets its own before runService.
        WebServiceClass.BASE_URL = server.getBaseUrl();
    }

    /**
     * Counts the elements of a table's JSON array, which is the number of rows expected after a
     * full download of that table.
     */
    private static int words(String table) throws Exception {
        return new JSONArray(new String(Files.readAllBytes(new File(AppServer.DATA, table + ".json").toPath()),
                StandardCharsets.UTF_8)).length();
    }

    /** Starts the service as the application does and runs the main looper until it stops itself. */
    private void runService() throws Exception {
        SuggestionHandler service = Robolectric.buildService(SuggestionHandler.class).create().get();
        // Gives the download 30 seconds of wall-clock time before the test fails.
        long end = System.currentTimeMillis() + 30000;
        while (!shadowOf(service).isStoppedBySelf()) {
            assertTrue("still downloading", System.currentTimeMillis() < end);
            // idle runs the callbacks posted to the main thread, and the 10 ms sleep lets
            // background network and database threads move on between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The row counts of English and Arabic, read off the main thread as Room asks. */
    private String counts() throws Exception {
        // The query runs on a fresh single-thread executor, and the 10-second timeout keeps a
        // stuck query from hanging the test.
        return Executors.newSingleThreadExecutor()
                .submit(() -> dao.getDataCountEnglish() + " " + dao.getDataCountArabic()).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void fillsBothTablesFromTheServerThenStops() throws Exception {
        serve("language_eng", "language_arabic");
        runService();
        assertEquals(words("language_eng") + " " + words("language_arabic"), counts());
        // readLangArabic returns the number of rows holding the word, so 1 means the downloaded
        // word is stored once.
        assertEquals(1, (int) Executors.newSingleThreadExecutor().submit(() -> dao.readLangArabic("شكرا")).get());
    }

    @Test
    public void fiftyEnglishRowsAreEnoughToMoveOnToArabic() throws Exception {
        // Only the Arabic table is served. The 50 English rows inserted below must make the
        // service skip the English download.
        serve("language_arabic");
        List<ResultEnglish> fifty = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            fifty.add(new ResultEnglish("word" + i, "0"));
        }
        Executors.newSingleThreadExecutor().submit(() -> dao.insertLangEnglish(fifty)).get();
        runService();
        // No toast means the missing English table was never requested. The English count stays at
        // the 50 inserted rows.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("50 " + words("language_arabic"), counts());
    }

    @Test
    public void aTableTheServerLacksStopsTheDownload() throws Exception {
        serve();
        runService();
        // With neither table on the server, the service shows this toast and stops before storing
        // anything: "0 0".
        assertEquals("Db not responding", ShadowToast.getTextOfLatestToast());
        assertEquals("0 0", counts());
    }

    @Test
    public void networkErrorsAreRetriedFourTimesThenTheDownloadStops() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 on the loopback address lets the system pick a free port.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Every request is answered with status 500 and no body (length -1).
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        WebServiceClass.BASE_URL = "http://localhost:" + failing.getAddress().getPort() + "/";
        try {
            runService();
        } finally {
            // Stopped in a finally block so the server is shut down even when runService fails.
            failing.stop(0);
        }
        // Five requests means the first attempt plus four retries.
        assertEquals(5, requests.get());
    }
}
