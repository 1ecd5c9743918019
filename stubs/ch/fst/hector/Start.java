// Stand-in for the host program's start: loads the Spello module, shows its menu and its
// configuration tab in one window, fires the actions named on the command line, and stores the
// module's configuration when the window is closed.
package ch.fst.hector;

import ch.fst.hector.config.exceptions.ConfigLoadingException;
import ch.fst.hector.config.exceptions.ConfigStoringException;
import ch.fst.hector.module.Module;
import ch.fst.hector.ui.configuration.ConfigurationCenter;
import ch.fst.hector.ui.menu.InternalMenuBar;
import ch.fst.hector.ui.workspace.WorkSpace;
import ch.fst.spello.SpelloController;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class Start {

   private static Logger logger = Logger.getLogger(Start.class);

   public static void open(Module module, Shell shell, String... actions) throws ConfigLoadingException {
      module.initialize();
      module.populateMenuBar(new InternalMenuBar(shell, module));
      for (String action : actions)
         module.fireAction(action);
      module.newModuleConfigurationTab(new ConfigurationCenter(), new WorkSpace()).show(shell);
      shell.addDisposeListener(e -> {
         try {
            module.storeConfiguration();
         } catch (ConfigStoringException ex) {
            logger.error("Could not store the configuration of " + module.getInternalName(), ex);
         }
      });
   }

   public static void main(String[] args) throws ConfigLoadingException {
      BasicConfigurator.configure();
      Display display = new Display();
      Shell shell = new Shell(display);
      shell.setLayout(new FillLayout());
      open(new SpelloController("spello", "en"), shell, args);
      shell.pack();
      shell.open();
      while (!shell.isDisposed())
         if (!display.readAndDispatch())
            display.sleep();
      display.dispose();
   }
}
