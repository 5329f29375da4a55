// Stand-in for the map library's built-in zoom buttons: visibility (1 always, 2 never, 3 shown on touch, then
// faded out), enabled flags and taps.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public class ZoomButtonsController {
    public static final long FADE_DELAY_MILLIS = 3500L;
    public Object lock;
    public int visibility;
    public TileMapView mapView;
    public ZoomButtonsDisplay display;
    public ValueAnimator fadeAnimator;
    public FadeRunnable fadeRunnable;
    public ZoomButtonsListener listener;
    public boolean zoomInEnabled;
    public boolean zoomOutEnabled;
    public float alpha;

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        alpha = visibility == 1 ? 1.0F : 0.0F;
        mapView.invalidate();
    }

    /** A touch shows buttons of kind 3 again and restarts their fade-out. */
    public void activate() {
        if (visibility != 3) return;
        synchronized (lock) {
            fadeAnimator.cancel();
            alpha = 1.0F;
            mapView.removeCallbacks(fadeRunnable);
            mapView.postDelayed(fadeRunnable, FADE_DELAY_MILLIS);
        }
        mapView.invalidate();
    }

    public void draw(Canvas canvas) {
        if (alpha > 0.0F) display.draw(canvas, alpha, zoomInEnabled, zoomOutEnabled);
    }

    public boolean onSingleTap(float x, float y) {
        if (alpha <= 0.0F) return false;
        int button = display.hit(x, y);
        if (button == 0) return false;
        if (button > 0 && zoomInEnabled) listener.onZoom(true);
        if (button < 0 && zoomOutEnabled) listener.onZoom(false);
        return true;
    }
}
