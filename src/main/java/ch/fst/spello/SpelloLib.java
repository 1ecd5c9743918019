package ch.fst.spello;

public class SpelloLib {

   static
   {
      // Loading happens once when the class is initialised; if the native library is missing,
      // every use of this class fails.
      System.loadLibrary("SpelloLib");
   }

   /**
    * Raw device ranges; the controller converts percentages into these.
    */
   public static int MAX_VOLUME           = 63;
   public static int MAX_BRIGHTNESS       = 255;
   public static boolean FIRST_RELAY        = false;
   public static boolean SECOND_RELAY       = true;

   /**
    * Contactor ids alias the relay ids, so both names address the same outputs.
    */
   public static boolean FIRST_CONTACTOR   = FIRST_RELAY;
   public static boolean SECOND_CONTACTOR  = SECOND_RELAY;

   //get brightness
   public native int getBrightness ();
   //set brightness
   public native void setBrightness (int bright);
   //get if sound is on or off
   public native boolean getSound ();
   //set Sound on or off
   public native void setSound (boolean sndflag);
   //get volume
   public native int getVolume ();
   //set volume
   public native void setVolume (int volume);
   //get if Contactor is Set
   public native boolean getContactor (boolean cont);
   //get if Relay is Set
   public native boolean getRelay (boolean rel);
   //set the state of both relays
   public native void setRelays (boolean val1, boolean val2);
   //test
   public native long test (int val);

   // Sets one relay and keeps the current state of the other
   public void setRelay(boolean id,boolean state) {
      // The native side only sets both relays together, so the other relay's state is read back
      // first; FIRST_RELAY is false, so any other id selects the second relay.
      if (id==this.FIRST_CONTACTOR)
         this.setRelays(state,this.getRelay(this.SECOND_CONTACTOR));
      else
         this.setRelays(this.getRelay(this.FIRST_CONTACTOR),state);
   }
}
