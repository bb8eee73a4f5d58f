package screen;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Sizes views given in pixels of the 1080x1920 design for this screen.
 */
public class ViewSizeHelper {
    public final DisplayMetrics metrics;

    public ViewSizeHelper(Activity activity) {
        metrics = activity.getResources().getDisplayMetrics();
    }

    /**
     * Widths and left/right margins scale with the screen width, heights and top/bottom margins
     * with its height; the gravity applies inside a LinearLayout.
     */
    public void setImageSize(View view, int width, int height, int left, int top, int right, int bottom, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplying before dividing keeps precision in integer math. For example, 540 on a
        // 720-pixel-wide screen gives 720*540/1080 = 360.
        params.width = metrics.widthPixels * width / 1080;
        // For example, 225 on a 1280-pixel-tall screen gives 1280*225/1920 = 150.
        params.height = metrics.heightPixels * height / 1920;
        // Params without margin support keep their size but drop the margins.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(metrics.widthPixels * left / 1080,
                    metrics.heightPixels * top / 1920, metrics.widthPixels * right / 1080,
                    metrics.heightPixels * bottom / 1920);
        }
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        }
        // Setting the params back is what makes the view lay out again with the new size.
        view.setLayoutParams(params);
    }
}
