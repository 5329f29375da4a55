// Stand-in for the compiled lambdas of MapUtils.MapScreen around its map view: kind 0 is the dispose effect
// (leaving detaches the view), kind 1 the AndroidView factory (the remembered view).
package unnamed;

public class MapViewLambda implements ContentLambda {
    public final int kind;
    public TileMapView mapView;

    public MapViewLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 1) return mapView;
        TileMapView view = mapView;
        return (DisposableEffectResult) view::onDetach;
    }
}
