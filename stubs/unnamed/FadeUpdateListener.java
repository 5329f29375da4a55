// Stand-in for the map library's zoom button fade: the buttons' alpha follows the fade animation.
package unnamed;

import android.animation.ValueAnimator;

public class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public ZoomButtonsController controller;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        controller.alpha = 1.0F - animation.getAnimatedFraction();
        controller.mapView.invalidate();
    }
}
