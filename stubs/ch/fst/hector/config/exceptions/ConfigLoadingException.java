// Stand-in for the host program's class of the same name.
package ch.fst.hector.config.exceptions;

public class ConfigLoadingException extends Exception {

   public ConfigLoadingException(Throwable cause) {
      super(cause);
   }
}
