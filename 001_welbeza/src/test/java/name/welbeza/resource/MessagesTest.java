package name.welbeza.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The text table is read once per class load, so each case loads Messages afresh under a home
 * folder of its own.
 */
class MessagesTest {

  private static Object textFromHome(final Path home, final String key) throws Exception {
    final String oldHome = System.getProperty("user.home");
    final URL classes = Messages.class.getProtectionDomain().getCodeSource().getLocation();
    System.setProperty("user.home", home.toString());
    try (URLClassLoader loader =
        new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader())) {
      // A failed load shows a modal dialog, which would block the test without the timeout.
      return assertTimeoutPreemptively(Duration.ofSeconds(20), () -> Class
          .forName(Messages.class.getName(), true, loader)
          .getMethod("getText", String.class).invoke(null, key));
    } finally {
      System.setProperty("user.home", oldHome);
    }
  }

  @Test
  void settingsWithoutALanguagePickTheCzechTable(@TempDir final Path home) throws Exception {
    Files.write(home.resolve("hakelsoft-t.ini"), "version=1\n".getBytes(StandardCharsets.UTF_8));
    assertEquals("Soubor", textFromHome(home, "C2GUI.souborMenu.text"));
  }
}
