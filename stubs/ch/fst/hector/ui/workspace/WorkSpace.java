// Stand-in for the host program's class of the same name; the module only hands it on.
package ch.fst.hector.ui.workspace;

public class WorkSpace {
}
