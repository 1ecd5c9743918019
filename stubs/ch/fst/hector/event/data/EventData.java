// Stand-in for the host program's class of the same name; the module receives no events.
package ch.fst.hector.event.data;

public class EventData {
}
