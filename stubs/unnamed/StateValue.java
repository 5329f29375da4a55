// Stand-in for the UI toolkit's state type under its MapUtils name.
package unnamed;

public interface StateValue extends MutableState { }
