// Stand-in for the Zoomy library (not served by any registry here): pinch to scale the target view,
// which springs back to its size when the gesture ends.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class Zoomy {

    public static class Builder {

        private final Activity activity;
        private View target;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public void register() {
            View view = target;
            ScaleGestureDetector detector = new ScaleGestureDetector(activity,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector d) {
                            float scale = Math.max(1f, Math.min(view.getScaleX() * d.getScaleFactor(), 5f));
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            return true;
                        }

                        @Override
                        public void onScaleEnd(ScaleGestureDetector d) {
                            view.setScaleX(1f);
                            view.setScaleY(1f);
                        }
                    });
            view.setOnTouchListener((v, event) -> {
                // Keeps a scrolling parent from taking over a two-finger gesture.
                if (event.getPointerCount() > 1 && v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                detector.onTouchEvent(event);
                return true;
            });
        }
    }
}
