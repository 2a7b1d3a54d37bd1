/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary) 2.x's ImmersionBar: only the members this app
 * calls, written from its callers (ToolBarActivity and BaseFragment).
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar for one activity window: the status bar is made transparent with the
 * content drawn behind it, optionally with dark status bar icons. Requests are recorded by the
 * builder-style methods and applied to the window by {@link #init()}.
 */
public class ImmersionBar {

    private Window mWindow;

    /**
     * Whether dark status bar icons were asked for.
     */
    private boolean mStatusBarDarkFont = false;
    /**
     * How much to darken the bar (0 to 1) where dark icons are not supported.
     */
    private float mStatusBarAlpha = 0f;

    private ImmersionBar(Activity activity) {
        this.mWindow = activity != null ? activity.getWindow() : null;
    }

    /**
     * Bar for the given activity's window.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Bar for the window of the activity the fragment is attached to. A fragment that is not
     * attached gives a bar whose {@link #init()} does nothing.
     */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment != null ? fragment.getActivity() : null);
    }

    /**
     * Records a request for dark status bar icons (true) or light ones (false). Where dark icons
     * are not supported (before API 23), the bar is darkened by alpha instead.
     *
     * @param isDarkFont whether the status bar icons should be dark
     * @param alpha      0 (no darkening) to 1 (black), used only where dark icons are unsupported
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        this.mStatusBarDarkFont = isDarkFont;
        this.mStatusBarAlpha = Math.max(0f, Math.min(1f, alpha));
        return this;
    }

    /**
     * Applies the recorded styling to the window: on API 21+ a transparent status bar with the
     * content laid out behind it (and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on API 23+ when dark icons
     * were asked for); on API 19 and 20 a translucent status bar.
     */
    @SuppressWarnings("deprecation")
    public void init() {
        if (mWindow == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        View decorView = mWindow.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int uiFlags = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int statusBarColor = Color.TRANSPARENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mStatusBarDarkFont) {
                    uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    uiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            } else if (mStatusBarDarkFont) {
                // Dark icons are not available: darken the bar so light icons stay readable.
                statusBarColor = Color.argb(Math.round(mStatusBarAlpha * 255), 0, 0, 0);
            }
            decorView.setSystemUiVisibility(uiFlags);
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(statusBarColor);
        } else {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Drops the references to the activity, fragment and window; the bar does nothing afterwards.
     */
    public void destroy() {
        mWindow = null;
    }

    /**
     * Makes room for the status bar above a title bar drawn behind it: the status bar height is
     * added to the view's top padding and, when the view has a fixed height in its layout params,
     * to that height too. Does nothing before API 19, where content is not drawn behind the bar.
     */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        if (statusBarHeight <= 0) {
            return;
        }
        // Read from the layout params rather than the measured size, so this works before the view
        // is laid out. WRAP_CONTENT / MATCH_PARENT heights take the extra padding by themselves.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * The framework's status bar height in pixels ("status_bar_height"), or 0 when it is absent.
     */
    private static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId == 0) {
            return 0;
        }
        try {
            return activity.getResources().getDimensionPixelSize(resId);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
