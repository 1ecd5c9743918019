// Stand-in for the host program's class of the same name: only what the module's tab calls.
package ch.fst.hector.ui;

import ch.fst.hector.localization.Localizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;

public class UIFactory {

   public static GridLayout newGridLayout(int columns) {
      return new GridLayout(columns, false);
   }

   public static Group newGroup(Composite parent, String name) {
      Group group = new Group(parent, SWT.NONE);
      group.setText(name);
      return group;
   }

   public static String groupName(Localizer localizer, String key) {
      return localizer.getText(key);
   }

   public static String labelName(Localizer localizer, String key) {
      return localizer.getText(key) + ":";
   }

   /**
    * Adds a label and, beside it, a horizontal scale over min..max.
    */
   public static Scale newScale(Composite parent, String label, int min, int max) {
      new Label(parent, SWT.NONE).setText(label);
      Scale scale = new Scale(parent, SWT.HORIZONTAL);
      scale.setMaximum(max);
      scale.setMinimum(min);
      return scale;
   }
}
