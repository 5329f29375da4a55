// Stand-in for the UI toolkit's marker of remembered observers kept in place on deactivation.
package unnamed;

public interface RetainedListener {
}
