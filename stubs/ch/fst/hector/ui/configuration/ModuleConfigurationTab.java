// Stand-in for the host program's class of the same name: only what the module's tab calls and
// overrides.
package ch.fst.hector.ui.configuration;

import ch.fst.hector.localization.Localizer;
import ch.fst.hector.module.Module;
import ch.fst.hector.ui.workspace.WorkSpace;

import org.eclipse.swt.widgets.Composite;

public abstract class ModuleConfigurationTab extends ConfigurationTab {

   private Module configuredModule;
   private Localizer localizer;

   public ModuleConfigurationTab(Module configuredModule, ConfigurationCenter configurationCenter, Localizer localizer, WorkSpace workSpace) {
      this.configuredModule = configuredModule;
      this.localizer = localizer;
   }

   public Localizer getLocalizer() {
      return localizer;
   }

   public Module getConfiguredObject() {
      return configuredModule;
   }

   protected abstract void constructModuleTab(Composite moduleConfigurationComposite);

   public abstract void resetTabUI();

   public abstract void loadModuleConfigInTab();

   public abstract void storeModuleConfigFromTab();

   @Override
   public void show(Composite parent) {
      constructModuleTab(parent);
      loadModuleConfigInTab();
   }
}
