// Stand-in for the host program's class of the same name: it has no translation files, so the
// text of a key is the key itself.
package ch.fst.hector.localization;

public class Localizer {

   public String getText(String key) {
      return key;
   }
}
