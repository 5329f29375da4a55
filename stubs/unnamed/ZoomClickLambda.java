// Stand-in for the compiled lambda of MapUtils.MapScreen's zoom buttons: kind 0 zooms in one level, kind 1 out.
package unnamed;

import kotlin.Unit;

public class ZoomClickLambda implements ActionLambda {
    public final int kind;
    public TileMapView mapView;

    public ZoomClickLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        if (kind == 0) mapView.getController().zoomIn();
        else mapView.getController().zoomOut();
        return Unit.INSTANCE;
    }
}
