/*
 * Exposes a two-relay device with volume and brightness as a non-graphical module. Menu items and
 * registered action names lead to no-argument methods here, and each of those methods calls the
 * native SpelloLib wrapper held in one field. Volume and brightness are handled as percentages
 * from 0 to 100 in this class and converted to the device's own ranges, up to MAX_VOLUME and
 * MAX_BRIGHTNESS, on every set and get. No value is cached: each getter reads the device, and
 * storing the configuration copies those readings into SpelloControllerConfig.
 */
package ch.fst.spello;

import ch.fst.hector.Utils;
import ch.fst.hector.config.ModuleConfig;
import ch.fst.hector.config.exceptions.ConfigLoadingException;
import ch.fst.hector.config.exceptions.ConfigStoringException;
import ch.fst.hector.event.data.EventData;
import ch.fst.hector.module.NonGraphicalModule;
import ch.fst.hector.ui.configuration.ConfigurationCenter;
import ch.fst.hector.ui.configuration.ConfigurationTab;
import ch.fst.hector.ui.menu.InternalMenuBar;
import ch.fst.hector.ui.workspace.WorkSpace;

import org.apache.log4j.Logger;

public class SpelloController extends NonGraphicalModule {

   private static Logger logger = Logger.getLogger(SpelloController.class);
   /**
    * Single handle to the native device calls; creating it runs SpelloLib's static initializer,
    * which loads the native library, so constructing this module throws if that library cannot be
    * loaded.
    */
   private SpelloLib spelloLib = new SpelloLib();

   public SpelloController(String moduleFileName, String language) {
      super(moduleFileName, language);
   }

   @Override
   public ModuleConfig newModuleConfig() throws ConfigLoadingException {
      // getConfiguration below casts back to SpelloControllerConfig, which holds because this
      // factory returns that type.
      return new SpelloControllerConfig(getInternalName());
   }


   @Override
   protected void loadModuleConfiguration() throws ConfigLoadingException {
   }

   @Override
   protected void storeModuleConfiguration() throws ConfigStoringException {
      // Saves the current device state, read back through the getters below as percentages, not a
      // value kept in the module.
      this.getConfiguration().setBrightness(this.getBrightness());
      this.getConfiguration().setVolume(this.getVolume());
   }

   @Override
   protected void registerModuleEvents() {
   }


   @Override
   public ConfigurationTab newModuleConfigurationTab(ConfigurationCenter configurationCenter, WorkSpace workSpace) {
      // The tab is given this controller and calls its setters directly whenever a slider moves.
      return new SpelloControllerConfigurationTab(this, configurationCenter, getLocalizer(), workSpace);
   }

   @Override
   public void populateMenuBar(InternalMenuBar menubar) {
      // Each item is anchored to a path added earlier, so these calls must stay in this order; the
      // last argument is an action name from registerActions, and an empty name marks a submenu
      // header with no action.
      menubar.addMenuItemAfter("/edit", "/spello", getLocalizer(), 0, "");
      menubar.addMenuItemInto("/spello", "/spello/startRelay1", getLocalizer(), 0, "startRelay1");
      menubar.addMenuItemAfter("/spello/startRelay1", "/spello/stopRelay1", getLocalizer(), 0, "stopRelay1");
      menubar.addMenuItemWithSeparatorAfter("/spello/stopRelay1", "/spello/startRelay2", getLocalizer(), 0, "startRelay2");
      menubar.addMenuItemAfter("/spello/startRelay2", "/spello/stopRelay2", getLocalizer(), 0, "stopRelay2");
      menubar.addMenuItemWithSeparatorAfter("/spello/stopRelay2", "/spello/volume", getLocalizer(), 0, "");
      menubar.addMenuItemInto("/spello/volume", "/spello/volume/vol0", getLocalizer(), 0, "setVolume0");
      menubar.addMenuItemAfter("/spello/volume/vol0", "/spello/volume/vol20", getLocalizer(), 0, "setVolume20");
      menubar.addMenuItemAfter("/spello/volume/vol20", "/spello/volume/vol40", getLocalizer(), 0, "setVolume40");
      menubar.addMenuItemAfter("/spello/volume/vol40", "/spello/volume/vol60", getLocalizer(), 0, "setVolume60");
      menubar.addMenuItemAfter("/spello/volume/vol60", "/spello/volume/vol80", getLocalizer(), 0, "setVolume80");
      menubar.addMenuItemAfter("/spello/volume/vol80", "/spello/volume/vol100", getLocalizer(), 0, "setVolume100");
      // Anchored after the volume submenu header rather than its last child, so brightness becomes
      // a sibling submenu under /spello.
      menubar.addMenuItemAfter("/spello/volume", "/spello/brightness", getLocalizer(), 0, "");
      menubar.addMenuItemInto("/spello/brightness", "/spello/brightness/br0", getLocalizer(), 0, "setBrightness0");
      menubar.addMenuItemAfter("/spello/brightness/br0", "/spello/brightness/br20", getLocalizer(), 0, "setBrightness20");
      menubar.addMenuItemAfter("/spello/brightness/br20", "/spello/brightness/br40", getLocalizer(), 0, "setBrightness40");
      menubar.addMenuItemAfter("/spello/brightness/br40", "/spello/brightness/br60", getLocalizer(), 0, "setBrightness60");
      menubar.addMenuItemAfter("/spello/brightness/br60", "/spello/brightness/br80", getLocalizer(), 0, "setBrightness80");
      menubar.addMenuItemAfter("/spello/brightness/br80", "/spello/brightness/br100", getLocalizer(), 0, "setBrightness100");
   }

   @Override
   protected void registerActions() {
      // Each name matches a public no-argument method of this class; the toggle and
      // increase/decrease actions are registered but get no menu item.
      registerAction("startRelay1");
      registerAction("stopRelay1");
      registerAction("toggleRelay1");
      registerAction("startRelay2");
      registerAction("stopRelay2");
      registerAction("toggleRelay2");
      registerAction("setVolume0");
      registerAction("setVolume20");
      registerAction("setVolume40");
      registerAction("setVolume60");
      registerAction("setVolume80");
      registerAction("setVolume100");
      registerAction("increaseVolume");
      registerAction("decreaseVolume");
      registerAction("setBrightness0");
      registerAction("setBrightness20");
      registerAction("setBrightness40");
      registerAction("setBrightness60");
      registerAction("setBrightness80");
      registerAction("setBrightness100");
      registerAction("increaseBrightness");
      registerAction("decreaseBrightness");
   }

   @Override
   public void receive(String senderName, EventData data) {
   }

   @Override
   public SpelloControllerConfig getConfiguration() {
      // Narrowing cast relies on newModuleConfig having created a SpelloControllerConfig.
      return (SpelloControllerConfig) super.getConfiguration();
   }

   public void startRelay1() {
      spelloLib.setRelay(SpelloLib.FIRST_RELAY,true);
   }

   public void stopRelay1() {
      spelloLib.setRelay(SpelloLib.FIRST_RELAY,false);
   }

   public void toggleRelay1() {
      // Reads the relay's current state from the device and writes the opposite;
      // SpelloLib.setRelay then rewrites both relays, re-reading the other one first so that it
      // stays unchanged.
      spelloLib.setRelay(SpelloLib.FIRST_RELAY,!spelloLib.getRelay(SpelloLib.FIRST_RELAY));
   }

   public void startRelay2() {
      spelloLib.setRelay(SpelloLib.SECOND_RELAY,true);
   }

   public void stopRelay2() {
      spelloLib.setRelay(SpelloLib.SECOND_RELAY,false);
   }

   public void toggleRelay2() {
      spelloLib.setRelay(SpelloLib.SECOND_RELAY,!spelloLib.getRelay(SpelloLib.SECOND_RELAY));
   }

   public void increaseVolume() {
      // Steps by 10 percentage points from the device's current reading, and the sum passes
      // through Utils.limited with bounds 0 and 100 before it is set.
      this.setVolume(Utils.limited(getVolume()+10,0,100));
   }

   public void decreaseVolume() {
      this.setVolume(Utils.limited(getVolume()-10,0,100));
   }

   public void setVolume0() {
      this.setVolume(0);
   }

   public void setVolume20() {
      this.setVolume(20);
   }

   public void setVolume40() {
      this.setVolume(40);
   }

   public void setVolume60() {
      this.setVolume(60);
   }

   public void setVolume80() {
      this.setVolume(80);
   }

   public void setVolume100() {
      this.setVolume(100);
   }


   public void setVolume(int volume) {
      // Converts the percentage to the device scale 0..MAX_VOLUME (63), and the cast narrows the
      // result to int; the debug line logs both the device value and the percentage.
      int pVolume =  (int)Utils.relativeValue(volume, 0, spelloLib.MAX_VOLUME);
      if (logger.isDebugEnabled())
         logger.debug("Setting volume to: "+pVolume+"/"+spelloLib.MAX_VOLUME+" ("+volume+"%)");
      spelloLib.setVolume(pVolume);
      // Uses the percentage, not the converted value: 0 or below switches sound off, and any
      // positive percentage switches it on.
      spelloLib.setSound(volume>0);
   }

   public int getVolume() {
      // Converts the raw device volume back to a percentage, so callers see it on the same scale
      // that setVolume takes.
      return Utils.percentValue(spelloLib.getVolume(),0, spelloLib.MAX_VOLUME);
   }

   public void increaseBrightness() {
      this.setBrightness(Utils.limited(getBrightness()+10,0,100));
   }

   public void decreaseBrightness() {
      this.setBrightness(Utils.limited(getBrightness()-10,0,100));
   }

   public void setBrightness0() {
      this.setBrightness(0);
   }

   public void setBrightness20() {
      this.setBrightness(20);
   }

   public void setBrightness40() {
      this.setBrightness(40);
   }

   public void setBrightness60() {
      this.setBrightness(60);
   }

   public void setBrightness80() {
      this.setBrightness(80);
   }

   public void setBrightness100() {
      this.setBrightness(100);
   }

   public void setBrightness(int brightness) {
      // Same conversion as setVolume but onto 0..MAX_BRIGHTNESS (255); brightness has no separate
      // on/off switch.
      int rBrightness = (int) Utils.relativeValue(brightness, 0, spelloLib.MAX_BRIGHTNESS);
      if (logger.isDebugEnabled())
         logger.debug("Setting brightness to: "+rBrightness+"/"+spelloLib.MAX_BRIGHTNESS+" ("+brightness+"%)");
      spelloLib.setBrightness(rBrightness);
   }

   public int getBrightness() {
      // Reads the device each time, so the value reflects any change made outside this module as
      // well.
      return Utils.percentValue(spelloLib.getBrightness(), 0, spelloLib.MAX_BRIGHTNESS);
   }

}
