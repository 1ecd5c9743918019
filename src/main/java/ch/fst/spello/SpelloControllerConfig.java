/*
 * Keeps the module's brightness and volume as integers in two child nodes of the config root,
 * named by the two static fields. Every getter and setter looks its node up with
 * getChildNodeOrCreate, so a missing node is created on first access instead of failing.
 */
package ch.fst.spello;

import ch.fst.hector.config.ModuleConfig;
import ch.fst.hector.config.exceptions.ConfigLoadingException;

public class SpelloControllerConfig extends ModuleConfig {
   private static String brightnessNodeName = "brightness";
   private static String volumeNodeName = "volume";

   public SpelloControllerConfig(String configName) throws ConfigLoadingException {
      super(configName);
   }

   public int getBrightness() {
      return getIntValue(getChildNodeOrCreate(getRootNode(), brightnessNodeName));
   }

   public void setBrightness(int brightness) {
      // Writes the value in decimal, as getIntValue reads it back.
      setNodeText(getChildNodeOrCreate(getRootNode(), brightnessNodeName), Integer.toString(brightness));
   }

   public int getVolume() {
      return getIntValue(getChildNodeOrCreate(getRootNode(), volumeNodeName));
   }

   public void setVolume(int volume) {
      setNodeText(getChildNodeOrCreate(getRootNode(), volumeNodeName), Integer.toString(volume));
   }
}
