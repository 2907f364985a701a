package util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Drives the calculators' windows on the event thread, the way a user's actions reach them.
 */
public final class SwingDriver {

  /** One step on the event thread; assertions inside it fail the test. */
  public interface Step {
    void run() throws Exception;
  }

  private SwingDriver() {
  }

  public static void onEdt(final Step step) throws Exception {
    final FutureTask<Void> task = new FutureTask<>(() -> {
      step.run();
      return null;
    });
    SwingUtilities.invokeLater(task);
    try {
      task.get();
    } catch (final ExecutionException ex) {
      if (ex.getCause() instanceof Error) {
        throw (Error) ex.getCause();
      }
      throw (Exception) ex.getCause();
    }
  }

  /** Runs the program's own launcher on the event thread and returns the window it shows. */
  public static <T extends Frame> T start(final Runnable launcher, final Class<T> type)
      throws Exception {
    onEdt(launcher::run);
    return shown(type);
  }

  /** The window of that type that is on screen once the queued events have run. */
  public static <T extends Frame> T shown(final Class<T> type) throws Exception {
    onEdt(() -> { });
    for (final Frame frame : Frame.getFrames()) {
      if (type.isInstance(frame) && frame.isShowing()) {
        return type.cast(frame);
      }
    }
    return fail("no " + type.getSimpleName() + " on screen");
  }

  public static void disposeAll() throws Exception {
    onEdt(() -> {
      for (final Frame frame : Frame.getFrames()) {
        frame.dispose();
      }
    });
  }

  /** The File menu's item at that index (0 Print, 1 separator, 2 Exit). */
  public static JMenuItem menuItem(final Container root, final int index) {
    return findMenu(root).getItem(index);
  }

  private static JMenu findMenu(final Container container) {
    for (final Component child : container.getComponents()) {
      if (child instanceof JMenu) {
        return (JMenu) child;
      }
      if (child instanceof Container) {
        final JMenu menu = findMenu((Container) child);
        if (menu != null) {
          return menu;
        }
      }
    }
    return null;
  }

  /** Texts of the File menu's title and of its Print and Exit items. */
  public static List<String> menuTexts(final Container root) {
    final JMenu menu = findMenu(root);
    return Arrays.asList(menu.getText(), menu.getItem(0).getText(), menu.getItem(2).getText());
  }

  public static List<Object> items(final JComboBox<?> combo) {
    final List<Object> items = new ArrayList<>();
    for (int i = 0; i < combo.getItemCount(); i++) {
      items.add(combo.getItemAt(i));
    }
    return items;
  }

  /** Moves the pointer onto or off a component. */
  public static void hover(final Component component, final int mouseEventId) {
    component.dispatchEvent(new MouseEvent(component, mouseEventId,
        System.currentTimeMillis(), 0, 1, 1, 0, false));
  }

  /** Runs the print step and returns the text of the one report file it wrote. */
  public static String printedReport(final String prefix, final Step print) throws Exception {
    final List<File> before = reports(prefix);
    onEdt(print);
    final List<File> written = reports(prefix);
    written.removeAll(before);
    assertEquals(1, written.size(), "report files written");
    return new String(Files.readAllBytes(written.get(0).toPath()), StandardCharsets.UTF_8);
  }

  private static List<File> reports(final String prefix) {
    final File[] files = new File(System.getProperty("java.io.tmpdir"))
        .listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(".html"));
    return new ArrayList<>(Arrays.asList(files));
  }
}
