// Stand-in for the map library's zoom button drawing: a "+" and a "−" button at the chosen edge of the view.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ZoomButtonsDisplay {
    public TileMapView mapView;
    public boolean horizontalLayout;
    /** 1 left, 2 centre, 3 right; vertically 1 top, 2 centre, 3 bottom. */
    public int horizontalPosition;
    public int verticalPosition;
    /** Margins as a fraction of the button size. */
    public float marginX;
    public float marginY;
    public Bitmap zoomInBitmap;
    public Bitmap zoomOutBitmap;

    public void refreshBitmaps() {
        int size = (int) (40 * mapView.getResources().getDisplayMetrics().density);
        zoomInBitmap = button(size, "+");
        zoomOutBitmap = button(size, "\u2212");
    }

    private static Bitmap button(int size, String sign) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(size / 2F, size / 2F, size / 2F, paint);
        paint.setColor(0xFF000000);
        paint.setTextSize(size * 0.7F);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(sign, size / 2F, size * 0.72F, paint);
        return bitmap;
    }

    /** The rectangle of the zoom-in (true) or zoom-out button. */
    public Rect bounds(boolean zoomIn) {
        int size = zoomInBitmap.getWidth();
        int width = horizontalLayout ? 2 * size : size;
        int height = horizontalLayout ? size : 2 * size;
        int left = place(horizontalPosition, mapView.getWidth(), width, (int) (marginX * size));
        int top = place(verticalPosition, mapView.getHeight(), height, (int) (marginY * size));
        if (!zoomIn) {
            if (horizontalLayout) left += size;
            else top += size;
        }
        return new Rect(left, top, left + size, top + size);
    }

    private static int place(int position, int total, int length, int margin) {
        if (position == 1) return margin;
        if (position == 3) return total - length - margin;
        return (total - length) / 2;
    }

    public void draw(Canvas canvas, float alpha, boolean zoomInEnabled, boolean zoomOutEnabled) {
        Paint paint = new Paint();
        paint.setAlpha((int) (255 * alpha * (zoomInEnabled ? 1F : 0.5F)));
        canvas.drawBitmap(zoomInBitmap, null, bounds(true), paint);
        paint.setAlpha((int) (255 * alpha * (zoomOutEnabled ? 1F : 0.5F)));
        canvas.drawBitmap(zoomOutBitmap, null, bounds(false), paint);
    }

    /** 1 for the zoom-in button, -1 for zoom-out, 0 elsewhere. */
    public int hit(float x, float y) {
        if (bounds(true).contains((int) x, (int) y)) return 1;
        return bounds(false).contains((int) x, (int) y) ? -1 : 0;
    }
}
