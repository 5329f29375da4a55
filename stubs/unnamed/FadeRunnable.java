// Stand-in for the map library's delayed start of the zoom button fade-out.
package unnamed;

public class FadeRunnable implements Runnable {
    public final int kind;
    public ZoomButtonsController controller;

    public FadeRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.fadeAnimator.start();
    }
}
