/*
 * Tests AppUtils methods that need only the application context or plain values. They run under
 * Robolectric so AppCompat and resources are available. The TemporaryFolder rule gives each test
 * its own empty directory, which is deleted afterwards.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** AppUtils jobs that need no activity: night mode, columns, file names and downloads. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final AppUtils utils = new AppUtils();

    @Test
    public void setNightModeTest() {
        // Indexes 0, 1 and 2 map to no, yes and follow-system night mode. Each is read back from
        // AppCompatDelegate's process-wide default.
        utils.setNightMode(0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        utils.setNightMode(1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        utils.setNightMode(2);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    @Config(qualifiers = "w500dp-h800dp-xxhdpi")
    public void getColumnCountTest() {
        // 1500 px at density 3 is 500 dp; 500 / 180 truncates to 2.
        assertEquals(2, utils.getColumnCount(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void getFileNameTest() throws Exception {
        // Only the last path segment becomes the name. The query ?t=1 must not end up in it.
        assertEquals("track.mp3", utils.getFileNameFromUrl("https://example.com/media/track.mp3?t=1"));
        assertEquals("book.zip", utils.getFileName(new URL("http://example.com/files/book.zip")));
        // A string with no scheme is rejected with MalformedURLException.
        assertThrows(MalformedURLException.class, () -> utils.getFileNameFromUrl("example.com/track.mp3"));
    }

    @Test
    public void isDownloadedTest() throws Exception {
        File dir = tmp.getRoot();
        String url = "https://example.com/audio/verse.mp3";
        assertFalse(utils.isDownloaded(dir, url));
        File file = new File(dir, "verse.mp3");
        assertTrue(file.createNewFile());
        // A file with the right name but zero length still counts as not downloaded. The check
        // passes only after one byte has been written.
        assertFalse(utils.isDownloaded(dir, url));
        Files.write(file.toPath(), new byte[] {1});
        assertTrue(utils.isDownloaded(dir, url));
        // A bare file name is not a URL, so it throws MalformedURLException here as well.
        assertThrows(MalformedURLException.class, () -> utils.isDownloaded(dir, "verse.mp3"));
    }
}
