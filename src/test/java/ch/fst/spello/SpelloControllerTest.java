package ch.fst.spello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.fst.hector.Start;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the module as the start joins it, against the device stand-in, which starts each test with
 * both relays off, the volume at 63/63 (100 %) and the brightness at 102/255 (40 %).
 */
public class SpelloControllerTest {

   /**
    * ModuleConfig adds .xml, so every test reads target/spello-test.xml and writes it again when
    * its window closes.
    */
   private static final String CONFIG_NAME = "target/spello-test";
   /**
    * One display serves the whole class: it is created before all tests and disposed after them.
    */
   private static Display display;
   /**
    * This is a separate instance from the module's, yet the asserts expect it to see the module's
    * changes, so the device state is shared.
    */
   private SpelloLib device = new SpelloLib();
   private SpelloController module;
   private Shell shell;

   @BeforeClass
   public static void createDisplay() {
      display = new Display();
   }

   @AfterClass
   public static void disposeDisplay() {
      display.dispose();
   }

   @Before
   public void open() throws Exception {
      // The levels are reset before the module is built, so the sliders and every expected step
      // start from known values.
      device.setRelays(false, false);
      device.setVolume(63);
      device.setBrightness(102);
      module = new SpelloController(CONFIG_NAME, "en");
      shell = new Shell(display);
      Start.open(module, shell);
   }

   @After
   public void close() {
      // closingTheWindowStoresTheLevelsAsPercentages disposes the shell itself; disposing also
      // runs the listener from Start that stores the configuration.
      if (!shell.isDisposed())
         shell.dispose();
   }

   /**
    * Walks down from the menu bar by item text, and the stub localizer makes each text equal to
    * its key; a text that is not found throws NoSuchElementException, and no texts at all leaves
    * item null.
    */
   private void select(String... texts) {
      Menu menu = shell.getMenuBar();
      MenuItem item = null;
      for (String text : texts) {
         item = Arrays.stream(menu.getItems()).filter(i -> i.getText().equals(text)).findFirst().get();
         menu = item.getMenu();
      }
      // Sends a selection as a click would, and InternalMenuBar turns that selection into
      // fireAction.
      item.notifyListeners(SWT.Selection, new Event());
   }

   private Scale slider(int index) {
      // Each slider follows its label, as UIFactory.newScale adds them, so slider i is child 2i+1
      // of the tab's composite.
      return (Scale) ((Composite) shell.getChildren()[0]).getChildren()[2 * index + 1];
   }

   private void move(Scale slider, int percent) {
      // SWT fires no event on setSelection, so the listener is notified by hand.
      slider.setSelection(percent);
      slider.notifyListeners(SWT.Selection, new Event());
   }

   @Test
   public void relaysSwitchOneAtATime() {
      select("spello", "startRelay1");
      assertTrue(device.getRelay(SpelloLib.FIRST_RELAY));
      assertFalse(device.getRelay(SpelloLib.SECOND_RELAY));
      select("spello", "startRelay2");
      select("spello", "stopRelay1");
      assertFalse(device.getRelay(SpelloLib.FIRST_RELAY));
      assertTrue(device.getRelay(SpelloLib.SECOND_RELAY));
      module.fireAction("toggleRelay1");
      module.fireAction("toggleRelay2");
      assertTrue(device.getRelay(SpelloLib.FIRST_RELAY));
      assertFalse(device.getRelay(SpelloLib.SECOND_RELAY));
      select("spello", "stopRelay2");
      assertTrue(device.getRelay(SpelloLib.FIRST_CONTACTOR));
   }

   @Test
   public void volumeMenuAndSteps() {
      select("spello", "volume", "vol0");
      assertEquals(0, device.getVolume());
      assertFalse(device.getSound());
      module.fireAction("increaseVolume");
      // The asserted steps match 10 % of 63 with the fraction dropped: 6.3 gives 6, and from 63,
      // 90 % is 56.7, giving 56.
      assertEquals(6, device.getVolume());
      assertTrue(device.getSound());
      select("spello", "volume", "vol100");
      module.fireAction("decreaseVolume");
      assertEquals(56, device.getVolume());
   }

   @Test
   public void brightnessMenuAndSteps() {
      select("spello", "brightness", "br80");
      // 80 % of 255 is 204; 90 % is 229.5 and 70 % is 178.5, which become 229 and 178.
      assertEquals(204, device.getBrightness());
      module.fireAction("increaseBrightness");
      assertEquals(229, device.getBrightness());
      module.fireAction("decreaseBrightness");
      module.fireAction("decreaseBrightness");
      assertEquals(178, device.getBrightness());
   }

   @Test
   public void stepsStopAtTheEndsOfTheRange() {
      module.fireAction("increaseVolume");
      assertEquals(63, device.getVolume());
      module.fireAction("setVolume0");
      module.fireAction("decreaseVolume");
      assertEquals(0, device.getVolume());
      assertFalse(device.getSound());
      module.fireAction("setBrightness100");
      module.fireAction("increaseBrightness");
      assertEquals(255, device.getBrightness());
      module.fireAction("setBrightness0");
      module.fireAction("decreaseBrightness");
      assertEquals(0, device.getBrightness());
   }

   @Test
   public void slidersStartAtTheDeviceAndSetItAtOnce() {
      // 63/63 gives 100 and 102/255 gives 40 percent.
      assertEquals(100, slider(0).getSelection());
      assertEquals(40, slider(1).getSelection());
      move(slider(0), 0);
      assertEquals(0, device.getVolume());
      assertFalse(device.getSound());
      move(slider(1), 60);
      // 60 % of 255 is 153.
      assertEquals(153, device.getBrightness());
   }

   @Test
   public void closingTheWindowStoresTheLevelsAsPercentages() throws Exception {
      module.fireAction("setBrightness20");
      shell.dispose();
      SpelloController reloaded = new SpelloController(CONFIG_NAME, "en");
      // getConfiguration stays null until initialize builds and loads the configuration.
      reloaded.initialize();
      assertEquals(100, reloaded.getConfiguration().getVolume());
      // The stored value is 20, not 51, because the level is kept as a percentage; the volume
      // keeps the 100 % set in open.
      assertEquals(20, reloaded.getConfiguration().getBrightness());
   }
}
