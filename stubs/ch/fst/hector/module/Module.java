// Stand-in for the host program's class of the same name: the hooks a module overrides, what it
// calls, and the host's side (initialize, fireAction, storeConfiguration) that the start uses.
package ch.fst.hector.module;

import ch.fst.hector.config.ModuleConfig;
import ch.fst.hector.config.exceptions.ConfigLoadingException;
import ch.fst.hector.config.exceptions.ConfigStoringException;
import ch.fst.hector.event.data.EventData;
import ch.fst.hector.localization.Localizer;
import ch.fst.hector.ui.configuration.ConfigurationCenter;
import ch.fst.hector.ui.configuration.ConfigurationTab;
import ch.fst.hector.ui.menu.InternalMenuBar;
import ch.fst.hector.ui.workspace.WorkSpace;

import java.util.HashSet;
import java.util.Set;

public abstract class Module {

   private String internalName;
   private Localizer localizer = new Localizer();
   private Set<String> actions = new HashSet<String>();
   private ModuleConfig configuration;

   public Module(String moduleFileName, String language) {
      internalName = moduleFileName;
   }

   public abstract ModuleConfig newModuleConfig() throws ConfigLoadingException;

   protected abstract void loadModuleConfiguration() throws ConfigLoadingException;

   protected abstract void storeModuleConfiguration() throws ConfigStoringException;

   protected abstract void registerModuleEvents();

   public abstract ConfigurationTab newModuleConfigurationTab(ConfigurationCenter configurationCenter, WorkSpace workSpace);

   public abstract void populateMenuBar(InternalMenuBar menubar);

   protected abstract void registerActions();

   public abstract void receive(String senderName, EventData data);

   public ModuleConfig getConfiguration() {
      return configuration;
   }

   public String getInternalName() {
      return internalName;
   }

   public Localizer getLocalizer() {
      return localizer;
   }

   protected void registerAction(String name) {
      actions.add(name);
   }

   public void initialize() throws ConfigLoadingException {
      configuration = newModuleConfig();
      loadModuleConfiguration();
      registerModuleEvents();
      registerActions();
   }

   /**
    * Fires a registered action by calling the module's public method of that name.
    */
   public void fireAction(String name) {
      if (!actions.contains(name))
         throw new IllegalArgumentException("No action registered as " + name);
      try {
         getClass().getMethod(name).invoke(this);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   public void storeConfiguration() throws ConfigStoringException {
      storeModuleConfiguration();
      configuration.store();
   }
}
