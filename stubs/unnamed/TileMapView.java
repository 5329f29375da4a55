// Stand-in for the map library's map view: an Android view that draws its tiles and marker dots plainly (no map
// renderer), with zoom limits, a controller, drag and taps.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TileMapView extends View {
    public static final double MAX_LATITUDE = 85.05112877980659;
    public double zoomLevel;
    public Double minZoomLevel;
    public Double maxZoomLevel;
    public GeoCoordinate center = new GeoCoordinate(0.0, 0.0);
    public int tileSizePixels = 256;
    public boolean multiTouchControls;
    public AtomicBoolean isAnimating;
    public PointF multiTouchScaleInitPoint;
    public GeoCoordinate multiTouchScaleGeoPoint;
    public float mapOrientation;
    public boolean tilesScaledToDpi;
    public float tilesScaleFactor;
    public Point layoutPoint;
    public Point rotateScalePoint;
    public LinkedList onFirstLayoutListeners;
    public boolean layoutOccurred;
    public boolean horizontalMapRepetitionEnabled;
    public boolean verticalMapRepetitionEnabled;
    public ArrayList mapListeners;
    public MapViewRepository repository;
    public Rect invalidateRect;
    public boolean destroyModeOnDetach;
    public boolean flingEnabled;
    public boolean flingPaused;
    public Handler tileRequestCompleteHandler;
    public MapController controller;
    public ZoomButtonsController zoomController;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    public TileProviderBase tileProvider;
    public TilesLayer tilesOverlay;
    public OverlayManager overlayManager;
    private ScaleGestureDetector scaleDetector;
    private float pinchScale = 1.0F;

    public TileMapView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public MapControllerApi getController() {
        return controller;
    }

    /** The overlays above the tiles (the markers). */
    public List getOverlays() {
        return overlayManager.overlays;
    }

    public double getMinZoomLevel() {
        return minZoomLevel != null ? minZoomLevel : tileProvider.tileSource.minZoom;
    }

    public void setMinZoomLevel(Double zoom) {
        minZoomLevel = zoom;
    }

    public double getMaxZoomLevel() {
        return maxZoomLevel != null ? maxZoomLevel : tileProvider.tileSource.maxZoom;
    }

    /** Clamps the zoom to the limits, stores it and updates the zoom buttons. */
    public double setZoomLevelInternal(double zoom) {
        zoomLevel = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), zoom));
        if (zoomController != null) {
            zoomController.zoomInEnabled = zoomLevel < getMaxZoomLevel();
            zoomController.zoomOutEnabled = zoomLevel > getMinZoomLevel();
        }
        invalidate();
        return zoomLevel;
    }

    public void setTileSource(MapTileSource source) {
        tileProvider.tileSource = source;
        tileProvider.clearTileCache();
        updateTileSizeForDensity(source);
        setZoomLevelInternal(zoomLevel);
    }

    public void updateTileSizeForDensity(MapTileSource source) {
        float density = tilesScaledToDpi ? getResources().getDisplayMetrics().density : 1.0F;
        tileSizePixels = (int) (source.tileSize * density * tilesScaleFactor);
    }

    public void setMultiTouchControls(boolean enabled) {
        multiTouchControls = enabled;
    }

    /** Built-in zoom buttons show on touch and fade out (3), or never show (2). */
    public void setBuiltInZoomControls(boolean enabled) {
        zoomController.setVisibility(enabled ? 3 : 2);
    }

    public void setHorizontalMapRepetitionEnabled(boolean enabled) {
        horizontalMapRepetitionEnabled = enabled;
        tilesOverlay.horizontalWrap = enabled;
        invalidate();
    }

    public void setVerticalMapRepetitionEnabled(boolean enabled) {
        verticalMapRepetitionEnabled = enabled;
        tilesOverlay.verticalWrap = enabled;
        invalidate();
    }

    /** Stops tile loading, closes the info windows and the zoom button fade. */
    public void onDetach() {
        if (zoomController != null) removeCallbacks(zoomController.fadeRunnable);
        repository.onDetach();
        tileProvider.detach();
    }

    /** Web Mercator: the world is 2^zoom tiles wide and high. */
    public double worldX(double longitude) {
        // Only the whole part of the zoom level counts in this stub, unlike the library, whose map
        // size also grows with fractional zoom levels.
        return (longitude + 180.0) / 360.0 * (1 << (int) zoomLevel) * tileSizePixels;
    }

    public double worldY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1.0 - Math.log(Math.tan(phi) + 1.0 / Math.cos(phi)) / Math.PI) / 2.0 * (1 << (int) zoomLevel) * tileSizePixels;
    }

    public PointF toPixels(GeoCoordinate point) {
        double world = (double) (1 << (int) zoomLevel) * tileSizePixels;
        double dx = worldX(point.longitude) - worldX(center.longitude);
        if (horizontalMapRepetitionEnabled) dx -= Math.rint(dx / world) * world;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + worldY(point.latitude) - worldY(center.latitude)));
    }

    /** Moves the centre by a distance in pixels. */
    public void scrollByPixels(float dx, float dy) {
        double world = (double) (1 << (int) zoomLevel) * tileSizePixels;
        double y = Math.max(0, Math.min(world, worldY(center.latitude) + dy));
        double longitude = (worldX(center.longitude) + dx) / world * 360.0 - 180.0;
        if (horizontalMapRepetitionEnabled) longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y / world))));
        center = new GeoCoordinate(latitude, Math.max(-180.0, Math.min(180.0, longitude)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (overlayManager == null) return;
        overlayManager.draw(canvas, this);
        if (zoomController != null) zoomController.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector == null) return super.onTouchEvent(event);
        if (zoomController != null) zoomController.activate();
        if (multiTouchControls) {
            if (scaleDetector == null) scaleDetector = new ScaleGestureDetector(getContext(), new PinchListener());
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress()) return true;
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A pinch zooms by whole levels when it ends: each doubling of the finger distance is one level. */
    private final class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            pinchScale *= detector.getScaleFactor();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // In this stub the map keeps its scale while the fingers move and the zoom can only
            // land on a whole level, unlike the library, which scales the map during the pinch and
            // can keep a fractional zoom.
            setZoomLevelInternal(zoomLevel + Math.round(Math.log(pinchScale) / Math.log(2)));
            pinchScale = 1.0F;
        }
    }
}
