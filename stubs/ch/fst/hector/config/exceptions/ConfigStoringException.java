// Stand-in for the host program's class of the same name.
package ch.fst.hector.config.exceptions;

public class ConfigStoringException extends Exception {

   public ConfigStoringException(Throwable cause) {
      super(cause);
   }
}
