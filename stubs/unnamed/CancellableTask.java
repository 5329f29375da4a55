// Stand-in for the coroutine library's cancellable continuation type (CancellableTaskImpl is the one implementation).
package unnamed;

public interface CancellableTask extends Resumable {
}
