// Stand-in for the UI toolkit's mutable state under its LocationScreens name (SnapshotState is the implementation).
package unnamed;

public interface uf0 extends b21 { }
