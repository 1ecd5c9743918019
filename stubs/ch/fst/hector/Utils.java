// Stand-in for the host program's class of the same name: only what the module calls.
package ch.fst.hector;

public class Utils {

   public static int limited(int value, int min, int max) {
      return Math.max(min, Math.min(max, value));
   }

   /**
    * Maps a 0..100 percentage onto min..max.
    */
   public static double relativeValue(int percent, int min, int max) {
      return min + (max - min) * percent / 100.0;
   }

   /**
    * Maps a level in min..max back onto a rounded 0..100 percentage.
    */
   public static int percentValue(int value, int min, int max) {
      return (int) Math.round((value - min) * 100.0 / (max - min));
   }
}
