/*
 * Tests the DAO queries the keyboard uses on a fresh Room database for each test. Inserts and
 * counts run on one worker thread through off, and the search queries return futures that are
 * awaited with a timeout. tearDown closes and clears the singleton database and shuts the worker
 * down.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The queries the keyboard runs on the word tables, through Room's generated DAO. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyboardDaoTest {

    /**
     * A single worker thread runs every DAO call the test passes to off.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private KeyboardDao dao;

    @Before
    public void setUp() {
        dao = KeyboardDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication()).dao();
    }

    @After
    public void tearDown() {
        KeyboardDatabase.instance.close();
        KeyboardDatabase.instance = null;
        worker.shutdown();
    }

    /** Room refuses the main thread, as the keyboard does: its calls run on a worker. */
    private <T> T off(Callable<T> call) throws Exception {
        // Waits up to 10 seconds. An exception thrown by the call fails the test as an
        // ExecutionException.
        return worker.submit(call).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void prefixSearchGivesAtMostFourWordsOfTheLanguagesTable() throws Exception {
        off(() -> {
            // Five of the six English words start with "the", and "other" contains it only in the
            // middle. The search must return exactly 4 words, all starting with the prefix; which
            // 4 is not checked.
            dao.insertLangEnglish(Arrays.asList(new ResultEnglish("the", "5"), new ResultEnglish("then", "4"),
                    new ResultEnglish("they", "3"), new ResultEnglish("there", "2"),
                    new ResultEnglish("them", "1"), new ResultEnglish("other", "1")));
            dao.insertLangArabic(Arrays.asList(new ResultArabic("شكرا", "2"), new ResultArabic("شمس", "1"),
                    new ResultArabic("في", "1")));
            return null;
        });

        // The search already returns a future, so it is called on the test thread and only
        // awaited.
        List<String> english = dao.getSearchResultEnglish("the").get(10, TimeUnit.SECONDS);
        assertEquals(4, english.size());
        assertTrue(english.toString(), english.stream().allMatch(w -> w.startsWith("the")));
        // "ش" starts two of the three Arabic words. Sets are compared so that the order of results
        // does not matter.
        List<String> arabic = dao.getSearchResultArabic("ش").get(10, TimeUnit.SECONDS);
        assertEquals(new HashSet<>(Arrays.asList("شكرا", "شمس")), new HashSet<>(arabic));
    }

    @Test
    public void aPickedWordIsLookedUpByItselfAndStoredOnce() throws Exception {
        off(() -> {
            dao.insertLangEnglish(Arrays.asList(new ResultEnglish("the", "1")));
            dao.insertLangArabic(Arrays.asList(new ResultArabic("شكرا", "1")));
            return null;
        });
        // A word that is absent gives a count of 0.
        assertEquals(0, (int) off(() -> dao.readLangEnglish("hello")));
        assertEquals(0, (int) off(() -> dao.readLangArabic("مرحبا")));

        off(() -> {
            // "hello" is inserted twice but ends up as one row. The English total is then 2: "the"
            // plus "hello".
            dao.insertEnglish(new ResultEnglish("hello", "0"));
            dao.insertEnglish(new ResultEnglish("hello", "0"));
            dao.insertArabic(new ResultArabic("مرحبا", "0"));
            return null;
        });

        assertEquals(1, (int) off(() -> dao.readLangEnglish("hello")));
        assertEquals(1, (int) off(() -> dao.readLangArabic("مرحبا")));
        assertEquals(2, (int) off(() -> dao.getDataCountEnglish()));
        // The search for "he" does not return "the", so it matches only at the start of a word.
        assertEquals(Arrays.asList("hello"), dao.getSearchResultEnglish("he").get(10, TimeUnit.SECONDS));
    }
}
