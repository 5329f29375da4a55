// Stand-in for the Kotlin runtime's coroutine stack frame: a frame that knows its caller's frame.
package unnamed;

public interface SourceNode {
    SourceNode getSource();
}
