// Stand-in for the UI toolkit's focus-search callback: given the found target, returns a Boolean.
package unnamed;

public interface FocusSearchScope extends ContentLambda {
}
