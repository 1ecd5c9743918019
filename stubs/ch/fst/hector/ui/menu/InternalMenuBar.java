// Stand-in for the host program's class of the same name: a window's SWT menu bar, holding the
// host's /edit menu, into which modules add items by path. An item with an action fires it on the
// module when selected; an item with the action "" is a submenu.
package ch.fst.hector.ui.menu;

import ch.fst.hector.localization.Localizer;
import ch.fst.hector.module.Module;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

public class InternalMenuBar {

   private Module module;
   private Map<String, MenuItem> items = new HashMap<String, MenuItem>();

   public InternalMenuBar(Shell shell, Module module) {
      this.module = module;
      Menu bar = new Menu(shell, SWT.BAR);
      shell.setMenuBar(bar);
      addItem(bar, 0, "/edit", module.getLocalizer(), "");
   }

   public void addMenuItemInto(String parentPath, String path, Localizer localizer, int style, String action) {
      addItem(items.get(parentPath).getMenu(), 0, path, localizer, action);
   }

   public void addMenuItemAfter(String anchorPath, String path, Localizer localizer, int style, String action) {
      MenuItem anchor = items.get(anchorPath);
      addItem(anchor.getParent(), anchor.getParent().indexOf(anchor) + 1, path, localizer, action);
   }

   public void addMenuItemWithSeparatorAfter(String anchorPath, String path, Localizer localizer, int style, String action) {
      addMenuItemAfter(anchorPath, path, localizer, style, action);
      MenuItem item = items.get(path);
      new MenuItem(item.getParent(), SWT.SEPARATOR, item.getParent().indexOf(item));
   }

   private void addItem(Menu menu, int index, String path, Localizer localizer, String action) {
      MenuItem item = new MenuItem(menu, action.isEmpty() ? SWT.CASCADE : SWT.PUSH, index);
      item.setText(localizer.getText(path.substring(path.lastIndexOf('/') + 1)));
      if (action.isEmpty())
         item.setMenu(new Menu(menu));
      else
         item.addListener(SWT.Selection, e -> module.fireAction(action));
      items.put(path, item);
   }
}
