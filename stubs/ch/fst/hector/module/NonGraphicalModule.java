// Stand-in for the host program's class of the same name.
package ch.fst.hector.module;

public abstract class NonGraphicalModule extends Module {

   public NonGraphicalModule(String moduleFileName, String language) {
      super(moduleFileName, language);
   }
}
