/*
 * Serves a zipped copy of the bundled lunar database, bumped to version 2, from a local HTTP
 * server and checks that after openDownload the updater opens the new database. version() reads
 * the version row through checkVersion, and the test polls it until the swap is seen, then
 * restores the calendar.server property.
 */
package lib.calendar.db.helper;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import app.db.helper.DatabaseOpener;
import app.db.helper.LunarDatabase;
import app.db.helper.LunarDbTestSupport;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarDbUpdaterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives the version table's first row as text, such as {"versioncode":"1"}, from whichever
     * database checkVersion opens; a failure there becomes an AssertionError.
     */
    private String version() throws Exception {
        AtomicReference<LunarDatabase> db = new AtomicReference<>();
        CalendarDbUpdater.getInstance(context).checkVersion(new CalendarDbUpdater.UpdateCallback() {
            @Override
            public void onFail(Throwable error) {
                throw new AssertionError(error);
            }

            @Override
            public void onOpen(LunarDatabase lunarDatabase) {
                db.set(lunarDatabase);
            }
        });
        return LunarDbTestSupport.await(db::get).query("version", null, null).get(0);
    }

    @Test
    public void aNewerDatabaseIsDownloadedAndOpenedInstead() throws Exception {
        assertEquals("{\"versioncode\":\"1\"}", version());

        // The server's newer database: the same tables at version 2, zipped.
        File copy = new File(context.getCacheDir(), "lunar-v2.db");
        // The copy starts from the database file DatabaseOpener points at, so only the versioncode
        // differs between the two versions.
        Files.copy(new File(DatabaseOpener.getInstance(context).getDbPath()).toPath(), copy.toPath());
        SQLiteDatabase v2 = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues values = new ContentValues();
        values.put("versioncode", "2");
        v2.update("version", values, null, null);
        v2.close();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // A single entry named lunar.db holds the whole file.
        try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
            zip.putNextEntry(new ZipEntry("lunar.db"));
            zip.write(Files.readAllBytes(copy.toPath()));
        }

        // Requests go where the app's server setting sends them ("https://host/path" → SERVER/host/path).
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The context path is the download URL's host and path, as the rewrite described above
        // maps them onto the local server.
        server.createContext("/api.calendar.example/calendar/lunar.zip", exchange -> {
            byte[] body = zipped.toByteArray();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String saved = System.getProperty("calendar.server");
        // The previous value is saved so the finally block can put it back or clear it, leaving
        // other tests unaffected.
        System.setProperty("calendar.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            CalendarDbUpdater.getInstance(context).openDownload("https://api.calendar.example/calendar/lunar.zip");
            // Polls until the version row reads 2; an IllegalStateException while the database is
            // being swapped counts as not ready yet.
            String updated = LunarDbTestSupport.await(() -> {
                try {
                    String v = version();
                    return v.contains("\"2\"") ? v : null;
                } catch (IllegalStateException swappedMeanwhile) {
                    return null;
                }
            });
            assertEquals("{\"versioncode\":\"2\"}", updated);
        } finally {
            server.stop(0);
            if (saved == null) {
                System.clearProperty("calendar.server");
            } else {
                System.setProperty("calendar.server", saved);
            }
        }
    }
}
