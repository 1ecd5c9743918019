// Stand-in for the host program's class of the same name.
package ch.fst.hector.ui.configuration;

import org.eclipse.swt.widgets.Composite;

public abstract class ConfigurationTab {

   /**
    * Builds the tab's widgets in the parent and fills them from the configured object.
    */
   public abstract void show(Composite parent);
}
