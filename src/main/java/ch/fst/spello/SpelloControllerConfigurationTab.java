/*
 * Builds the module's configuration page with two sliders from 0 to 100 for volume and brightness,
 * acting on a SpelloController. Moving a slider calls the controller's setter at once, so the
 * device changes live and saving the tab has nothing to write. Loading the tab reads the current
 * device values back through the controller's getters. The sliders exist only after
 * constructModuleTab has run, and loadModuleConfigInTab depends on that.
 */
package ch.fst.spello;

import ch.fst.hector.localization.Localizer;
import ch.fst.hector.module.Module;
import ch.fst.hector.ui.UIFactory;
import ch.fst.hector.ui.configuration.ConfigurationCenter;
import ch.fst.hector.ui.configuration.ModuleConfigurationTab;
import ch.fst.hector.ui.workspace.WorkSpace;

import org.apache.log4j.Logger;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Scale;

public class SpelloControllerConfigurationTab extends ModuleConfigurationTab {

   static Logger logger = Logger.getLogger(SpelloControllerConfigurationTab.class);
   /**
    * Created in constructSpelloSettingGroup; null until the tab has been built.
    */
   private Scale volumeScale;
   private Scale brightnessScale;

   public SpelloControllerConfigurationTab(Module configuredModule, ConfigurationCenter configurationCenter, Localizer localizer, WorkSpace workSpace) {
      super(configuredModule, configurationCenter, localizer, workSpace);
   }

   protected void constructModuleTab(Composite moduleConfigurationComposite) {
      moduleConfigurationComposite.setLayout(UIFactory.newGridLayout(1));

      constructSpelloSettingGroup(moduleConfigurationComposite);
   }

   @Override
   public void resetTabUI() {
   }

   public void loadModuleConfigInTab() {
      // Reads the live device state through the controller, not the values stored in the config.
      volumeScale.setSelection(getSpelloControllerModule().getVolume());
      brightnessScale.setSelection(getSpelloControllerModule().getBrightness());
   }

   // Changes are applied directly by the scale listeners
   public void storeModuleConfigFromTab() {
   }

   private void constructSpelloSettingGroup(Composite parentComposite) {
      Group spelloGroup = UIFactory.newGroup(parentComposite, UIFactory.groupName(getLocalizer(), "settings"));
      spelloGroup.setLayout(UIFactory.newGridLayout(2));
      spelloGroup.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL|GridData.HORIZONTAL_ALIGN_CENTER));

      // The 0..100 range matches the percentage scale of the controller's setVolume and getVolume,
      // so selections pass through without conversion.
      volumeScale = UIFactory.newScale(spelloGroup, UIFactory.labelName(getLocalizer(), "volume"), 0, 100);
      // Fires on every selection change, so each slider step reaches the device immediately.
      volumeScale.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            changeVolume();
         }
      });

      brightnessScale = UIFactory.newScale(spelloGroup, UIFactory.labelName(getLocalizer(), "brightness"),0, 100);
      brightnessScale.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            changeBrightness();
         }
      });

   }




   private SpelloController getSpelloControllerModule() {
      // The cast assumes the configured object is a SpelloController, as when the controller's
      // newModuleConfigurationTab creates this tab with itself.
      return (SpelloController) getConfiguredObject();
   }

   private int getVolume() {
      return volumeScale.getSelection();
   }

   private int getBrightness() {
      return brightnessScale.getSelection();
   }

   /**
    * Sends the slider position as a percentage; the controller converts it to the device range.
    */
   void changeVolume() {
      getSpelloControllerModule().setVolume(this.getVolume());
   }

   void changeBrightness() {
      getSpelloControllerModule().setBrightness(this.getBrightness());
   }
}
