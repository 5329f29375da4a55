// Stand-in for the UI toolkit's mutable state interface under its LocationScreens name.
package unnamed;

public interface b21 extends MutableState { }
